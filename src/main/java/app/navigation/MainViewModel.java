/*
 * Exposes the AppStore singleton's versions, loading flag and search filter to the main screen,
 * and mounts the tabs fragment. Filter changes build a new SearchFilter and hand it to the store
 * rather than editing the current one. Every instance shares the same store, so changes made here
 * are seen by other view models that read it, such as ListViewModel.
 */
package app.navigation;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import app.data.filter.SearchFilter;
import app.data.model.ContentType;
import app.data.model.GameVersions;
import app.data.store.AppStore;
import d.a.a.a.download.BackPressViewModel;
import app.launcher.Analytics;
import app.ui.fragment.TabsFragment;

import mcpe.mods.modsforminecraft.lari.R;

public class MainViewModel extends BackPressViewModel {

    private AppStore repository;
    private MutableLiveData<Boolean> loadingState;

    public MainViewModel() {
        repository = AppStore.getInstance();

        // The store's own LiveData object is kept, so observers of getLoadingState see every
        // refresh change the store makes.
        loadingState = repository.getRefreshing();
    }


    public MutableLiveData<GameVersions> getVersions() {
        return repository.getVersions();
    }


    public void setFilter(final ContentType contentType) {
        repository.selectContentType(contentType);
    }

    public void showDynamicFragment(FragmentManager fragmentManager) {
        TabsFragment fragment = TabsFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.dynamic_fragment_frame_layout, fragment);
        transaction.commit();
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }


    public void refresh() {
        // getInstance returns the same store the constructor cached, so this resets the shared
        // repository.
        AppStore.getInstance().reset();
    }


    /**
     * Nothing happens until the store holds a filter. The new filter copies content type, type and
     * sort and changes only the query string.
     */
    public void setQuery(final String query) {
        MutableLiveData<SearchFilter> filterData = repository.getFilter();
        SearchFilter searchFilter = filterData.getValue();

        if (searchFilter == null) {
            return;
        }

        SearchFilter newValue = new SearchFilter(searchFilter.getContentType(), searchFilter.getType(), searchFilter.getSort(), query);

        repository.setFilter(newValue);
    }

    public void setupActionBar(ActionBar actionBar) {

        if (actionBar != null) {
            // The title comes from the selected content type's label and is left unchanged when no
            // filter is set. The up button is enabled either way.
            if (repository.getFilter().getValue() != null) {
                actionBar.setTitle(repository.getFilter().getValue().getContentType().getLabel());
            }
            Analytics.logMessage(this, "getItemQuery == null");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

}
