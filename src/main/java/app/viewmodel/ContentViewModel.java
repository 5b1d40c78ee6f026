/*
 * Backs the main screen by reading banners and categories from the shared AppStore singleton and
 * starting a banner fetch through ParseRepository when none are loaded yet. A category and name
 * selection becomes a new SearchFilter written back to the store, so the store stays the single
 * place where the current query lives. The view model also wires the banner ViewPager to a looping
 * adapter, a dots indicator and an auto-scroll timer, and adds the model list fragment to the
 * layout. The timer is attached to the pager only inside setupPager.
 */
package app.viewmodel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.data.filter.QueryType;
import app.data.filter.SearchFilter;
import app.data.model.CategoryItem;
import app.data.store.AppStore;
import app.databinding2.MainBinding;
import app.launcher.Analytics;
import app.launcher.AppUtils;
import app.launcher.AutoScroller;
import app.model.item.BannerModel;
import app.parse.ParseRepository;
import app.ui.fragment.ModelListFragment;
import app.ui.pager.DotsIndicator;
import app.ui.pager.LoopingFragmentPagerAdapter;

import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class ContentViewModel extends ViewModel {
    /**
     * Created once per view model and attached to the banner pager in setupPager.
     */
    private DotsIndicator indicator;

    // Repository proxy
    private AppStore repository;


    // Auto start timer
    private AutoScroller timer = new AutoScroller(15000L, 5000L);

    /**
     * Takes the singleton store and triggers a fetch only when the banner LiveData has no value,
     * so recreating this view model after banners have arrived does not fetch them again.
     */
    public ContentViewModel() {
        this.repository = AppStore.getInstance();
        // Preload our content
        if (this.repository.getBanners().getValue() == null)
            ParseRepository.fetchBanners();
        this.indicator = new DotsIndicator();
    }

    /**
     * Replaces the store's filter with one that keeps the current content type and version but
     * takes the category at categoryIndex and the name at nameIndex. For example, with categories
     * [A, B] and names [x, y], selectItem(1, 0) yields a filter with category B and name x.
     * Nothing happens when no category is loaded or the store returns no filter LiveData.
     */
    public void selectItem(int categoryIndex, int nameIndex) {
        LiveData<CategoryItem> live = this.repository.getCategory();
        // Out-of-range indices throw from List.get.
        if (live.getValue() != null && this.repository.getFilter() != null) {
            String cat = live.getValue().getCategories().get(categoryIndex);
            String name = live.getValue().getNames().get(nameIndex);
            SearchFilter filter = null;
            // When the filter LiveData holds no value there is no content type or version to copy,
            // so the selection is only logged and the store is left unchanged.
            if (this.repository.getFilter().getValue() != null)
                filter = new SearchFilter(
                    this.repository.getFilter().getValue().getContentType(),
                    cat,
                    name,
                    this.repository.getFilter().getValue().getVersion()
                );
            else
                Analytics.logMessage(this, "onItemSelected : itemQueryModel == null");
            if (filter != null)
                this.repository.setFilter(filter);
        }
    }

    /**
     * Both getters hand out the store's own LiveData, so observers see updates from any code that
     * writes to the store.
     */
    public MutableLiveData<List<BannerModel>> getItems() {
        return this.repository.getBanners();
    }

    public MutableLiveData<CategoryItem> getQuery() {
        return this.repository.getCategory();
    }

    public void startTimer() {
        if (this.timer != null)
            this.timer.start();
    }

    public void stopTimer() {
        if (this.timer != null)
            this.timer.stop();
    }

    /**
     * Adds a new vertical model list into the listCont container on each call; add is used rather
     * than replace, so repeated calls stack fragments.
     */
    public void showListFragment(FragmentManager fm) {
        ModelListFragment fragment = ModelListFragment.newInstance(QueryType.MODEL, RecyclerView.VERTICAL);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.listCont, fragment);
        ft.commit();
    }

    public void setupPager(MainBinding binding, LoopingFragmentPagerAdapter adapter) {
        // Only the first call with a non-null adapter and binding configures the pager. Once an
        // adapter is set, later calls change nothing, so the indicator and the timer are attached
        // only once.
        if (adapter != null && binding != null && binding.viewPager.getAdapter() == null) {
            AppUtils.setScrollerDuration(
                    binding.viewPager,
                    binding.getRoot().getContext(),
                    500
            );
            binding.viewPager.setPageTransformer(
                    true,
                    AppUtils.randomPageTransformer()
            );
            // Keeps one page on each side of the current one alive offscreen.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setAdapter(adapter);
            this.indicator.attach(binding.bannerIndicatorView, binding.viewPager, R.drawable.page_indicator);
            // Dots are sized from the adapter's getRealCount, not from the pager's page count.
            this.indicator.setDotCount(adapter.getRealCount());
            this.indicator.refresh();
            this.timer.attach(binding.viewPager);
        }
    }
}
