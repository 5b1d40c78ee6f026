package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import app.data.filter.SearchFilter;
import app.data.store.AppStore;
import app.launcher.Analytics;
import app.model.item.BannerModel;
import app.ui.list.ListKeys;

import java.util.HashMap;
import java.util.List;

import mcpe.mods.modsforminecraft.lari.views.LayoutKind;

/**
 * List state here is local, while the filter, search text and loading state belong to the shared
 * store.
 */
public class ListViewModel extends ViewModel {

    private AppStore repository;

    private r<List<BannerModel>> listLiveData;
    private r<Integer> countLiveData;

    private r<Boolean> loadingLiveData;

    private HashMap<String, r> categoryMap;

    public ListViewModel() {

        listLiveData = new r<>();
        countLiveData = new r<>();
        repository = AppStore.getInstance2();
        loadingLiveData = AppStore.getInstance2().getRefreshing();
        // Only the list and page-count live data are reachable through the category map keys.
        categoryMap = new HashMap<>(4);
        categoryMap.put(ListKeys.currentList, listLiveData);
        categoryMap.put(ListKeys.currentListPages, countLiveData);

    }

    public void setQuery(final String query) {

        repository.setSearchText(query);
    }

    public void setList(List<BannerModel> listData) {

        // Sets the value directly, so this must run on the main thread.
        listLiveData.b(listData);
    }

    /**
     * Returns an empty label and logs a message when no filter is set yet.
     */
    public String getClassName2() {

        if (repository.getFilter().a() != null) {
            return repository.getFilter().a().getContentType().getLabel();
        }

        Analytics.logMessage(this, "getClassName() : (getItemQuery == null)");
        return "";
    }

    public LiveData<SearchFilter> getItemQuery() {

        return repository.getFilter();
    }

    /**
     * Falls back to a linear layout until a filter exists.
     */
    public LayoutKind getLayoutType() {

        if (repository.getFilter().a() != null) {
            return repository.getFilter().a().getContentType().getLayout();
        }
        return LayoutKind.LinearLayoutManager;
    }

    public r<List<BannerModel>> getListLiveData() {

        return listLiveData;
    }

    public r<Boolean> getLoadingLiveData() {

        return loadingLiveData;
    }

    public r<String> getSearchText() {
        return repository.getSearchText();

    }

    public r<Integer> getCountLiveData() {
        return countLiveData;
    }

    public HashMap<String, r> getCategoryMap() {
        return categoryMap;
    }

    /**
     * Clears the search by storing an empty string, not null.
     */
    public void clearQuery() {
        repository.setSearchText("");
    }


}
