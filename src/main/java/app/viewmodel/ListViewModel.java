/*
 * Holds the list screen's item list and page count, and forwards search text, filter and loading
 * state from the shared AppStore. The list and count are local to each view model, while the
 * filter, search text and loading flag are the store's shared objects. The content type in the
 * current filter decides the screen title and the layout manager, with fallbacks when no filter is
 * set.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.filter.SearchFilter;
import app.data.store.AppStore;
import app.launcher.Analytics;
import app.model.item.BannerModel;
import app.ui.list.ListKeys;

import java.util.HashMap;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.views.LayoutKind;

public class ListViewModel extends ViewModel {

    private AppStore repository;

    private MutableLiveData<List<BannerModel>> listLiveData;
    private MutableLiveData<Integer> countLiveData;

    private MutableLiveData<Boolean> loadingLiveData;

    private HashMap<String, MutableLiveData> listCache;

    public ListViewModel() {

        listLiveData = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
        repository = AppStore.getInstance();
        loadingLiveData = AppStore.getInstance().getRefreshing();
        // Only the list and page-count live data are reachable through the list cache keys.
        listCache = new HashMap<>(4);
        listCache.put(ListKeys.currentList, listLiveData);
        listCache.put(ListKeys.currentListPages, countLiveData);

    }

    /**
     * Sets the store's search text, which is a separate value from the query held inside
     * SearchFilter.
     */
    public void setQuery(final String query) {

        repository.setSearchText(query);
    }

    /**
     * setValue must be called on the main thread. Use postValue semantics elsewhere if this is
     * ever called from a worker.
     */
    public void setList(List<BannerModel> listData) {

        listLiveData.setValue(listData);
    }

    public String getClassName() {

        // With no filter yet, the title falls back to "" after logging.
        if (repository.getFilter().getValue() != null) {
            return repository.getFilter().getValue().getContentType().getLabel();
        }

        Analytics.logMessage(this, "getClassName() : (getItemQuery == null)");
        return "";
    }

    public LiveData<SearchFilter> getItemQuery() {

        return repository.getFilter();
    }

    public LayoutKind getLayoutType() {

        if (repository.getFilter().getValue() != null) {
            return repository.getFilter().getValue().getContentType().getLayout();
        }
        // Default when no filter is set, so the list can still be laid out before the store has
        // one.
        return LayoutKind.LinearLayoutManager;
    }

    public MutableLiveData<List<BannerModel>> getListLiveData() {

        return listLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {

        return loadingLiveData;
    }

    public MutableLiveData<String> getSearchText() {
        return repository.getSearchText();

    }

    public MutableLiveData<Integer> getCountLiveData() {
        return countLiveData;
    }

    public HashMap<String, MutableLiveData> getListCache() {
        return listCache;
    }

    /**
     * Clears search by storing "" rather than null.
     */
    public void clearQuery() {
        repository.setSearchText("");
    }


}
