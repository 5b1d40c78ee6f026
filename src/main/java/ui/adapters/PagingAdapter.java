/*
 * Keeps a RecyclerView's items in an AsyncListDiffer and pulls more from ParseRepository as the
 * user nears the end. The scroll listener calls loadNextPage only while no load is running and no
 * page is pending. setItems clears the loading flag, and onPageLoaded or restoreState move the
 * counters that decide whether a page is pending. Requests carry a skip offset and the shared
 * cache map.
 */
package ui.adapters;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.filter.QueryType;
import app.model.item.BannerModel;
import app.parse.ParseRepository;
import app.ui.list.ListKeys;

import java.util.HashMap;
import java.util.List;

public abstract class PagingAdapter<U extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<U> {

    /**
     * Starts true so scrolling loads nothing before the first setItems; loadNextPage and reset set
     * it again until the next list arrives.
     */
    private boolean loading = true;
    private boolean hasPendingPage = false;
    private final QueryType dataSource;

    private final HashMap<String, MutableLiveData> cache;

    private int loadedCount = 1;
    private int page = 1;

    private final AsyncListDiffer<BannerModel> differ;
    private static final DiffUtil.ItemCallback<BannerModel> DIFF_CALLBACK =
            new DiffCallback();


    public PagingAdapter(HashMap<String, MutableLiveData> cache, QueryType dataSource) {
        this.cache = cache;
        this.dataSource = dataSource;
        this.differ = new AsyncListDiffer<BannerModel>(this, DIFF_CALLBACK);
    }

    // A page is pending while the page counter is ahead of the loaded count
    private boolean updateHasPending() {
        hasPendingPage = page > loadedCount;
        return hasPendingPage;
    }


    /**
     * Example: page 1 and count 1, then onPageLoaded(2) gives page 2 and count 2, so nothing is
     * pending; a second onPageLoaded(2) gives page 3 above count 2, so scroll loads stop.
     */
    public void onPageLoaded(int count) {
        loadedCount = count;
        page++;
        updateHasPending();
    }


    public void restoreState(int page, int count) {
        this.page = page;
        this.loadedCount = count;
        updateHasPending();
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void loadNextPage() {

        loading = true;

        // A null entry is not a real item and is left out of the offset: 21 entries including one
        // null give a skip of 20.
        int skip = differ.getCurrentList().contains(null) ?
                differ.getCurrentList().size() - 1 :
                differ.getCurrentList().size();

        ParseRepository.loadByType(dataSource, skip, cache);
    }

    public void reset() {
        loading = true;
        page = 1;
        loadedCount = 1;

        // A fresh LiveData goes under the current-list key before reloading from offset 0; cache
        // must be non-null here.
        MutableLiveData liveData = new MutableLiveData<>();
        cache.put(ListKeys.currentListUpdating, liveData);

        ParseRepository.loadByType(
                dataSource,
                0, cache);
    }

    public void setItems(List<BannerModel> models) {

        // An empty list puts the page back to 1; the differ computes the diff off the main thread.
        if (models.isEmpty()) page = 1;

        differ.submitList(models);
        loading = false;
    }

    public int getPage() {
        return page;
    }


    public List<BannerModel> getItems() {
        return differ.getCurrentList();
    }

    public void attachScrollListener(RecyclerView recyclerView) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new ScrollListener(layoutManager));
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {

        LinearLayoutManager layoutManager;

        public ScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();


            // Example: 10 items, 4 visible from position 6, gives 6 + 4 = 10 and loads the next
            // page; a negative first position means nothing is laid out yet.
            if (!loading && !hasPendingPage &&
                    (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {

                loadNextPage();
            }
        }
    }
}
