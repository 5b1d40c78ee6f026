/*
 * Process-wide store holding the app's shared UI state, mostly as MutableLiveData: banners,
 * selected category, game versions, search text, current filter and loading and refreshing flags.
 * Screens get the one instance through getInstance and observe or set these values. Changing the
 * filter or content type also asks ParseRepository to load the categories for that content type.
 * reset swaps in fresh category and filter holders and clears the search text.
 */
package app.data.store;

import androidx.lifecycle.MutableLiveData;

import app.data.filter.SearchFilter;
import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.data.model.GameVersions;
import app.model.item.BannerModel;
import app.parse.ParseRepository;

import java.io.Serializable;
import java.util.List;

/** Application singleton data store. */
public class AppStore implements Serializable {

    /**
     * Volatile so the double-checked lock in getInstance never publishes a half-built store.
     */
    private static volatile AppStore instance = null;

    /**
     * Each LiveData holder is created once in the constructor; only reset replaces any of them.
     */
    private MutableLiveData<List<BannerModel>> banners;

    private MutableLiveData<CategoryItem> category;

    private MutableLiveData<GameVersions> versions;

    private MutableLiveData<String> searchText;

    private MutableLiveData<SearchFilter> filter;

    /**
     * A plain list rather than LiveData, so setting it notifies no one; it stays null until
     * setCategories is called.
     */
    private List<CategoryItem> categories;

    private MutableLiveData<Boolean> loading;

    private MutableLiveData<Boolean> refreshing;

    /**
     * Throws if an instance already exists, so a second construction through reflection fails once
     * the singleton is built.
     */
    private AppStore() {
        // Prevent from the reflection api.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        this.banners = new MutableLiveData<>();
        this.category = new MutableLiveData<>();
        this.versions = new MutableLiveData<>();
        this.searchText = new MutableLiveData<>();
        this.filter = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
    }

    /**
     * The outer null check avoids locking after creation. The inner check under the class lock
     * stops two threads that both saw null from each building a store.
     */
    public static AppStore getInstance() {
        if (instance == null) {
            synchronized (AppStore.class) {
                if (instance == null) {
                    instance = new AppStore();
                }
            }
        }
        return instance;
    }

    public MutableLiveData<List<BannerModel>> getBanners() {
        return banners;
    }

    public MutableLiveData<CategoryItem> getCategory() {
        return category;
    }

    public MutableLiveData<SearchFilter> getFilter() {
        return filter;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    public MutableLiveData<GameVersions> getVersions() {
        return versions;
    }

    /**
     * Skips the update when the current filter has the same hash code as the new one. For example,
     * reselecting identical choices triggers no reload and no observer callback. newFilter must be
     * non-null. The category load is requested before observers see the new filter.
     * LiveData.setValue must run on the main thread.
     */
    public void setFilter(SearchFilter newFilter) {
        if (this.filter.getValue() != null && this.filter.getValue().hashCode() == newFilter.hashCode()) {
            return;
        }

        // Loads categories for the new filter's content type.
        ParseRepository.loadCategory(newFilter.getContentType());

        this.filter.setValue(newFilter);
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    /**
     * Replaces the filter with defaults for the given type: "all types", "newest", "all versions".
     * Unlike setFilter, it has no duplicate check, so it always notifies observers and reloads
     * categories.
     */
    public void selectContentType(ContentType contentType) {
        this.filter.setValue(new SearchFilter(contentType, "all types", "newest", "all versions"));

        // The value was just set, so this check always passes here.
        if (this.filter.getValue() != null) {
            ParseRepository.loadCategory(filter.getValue().getContentType());
        }
    }

    public void setSearchText(String text) {
        this.searchText.setValue(text);
    }

    /**
     * category and filter become new LiveData objects, so observers attached to the old ones see
     * no further changes. Callers must fetch the new holders through the getters. searchText keeps
     * its object, and its observers receive "".
     */
    public void reset() {
        this.category = new MutableLiveData<>();

        this.searchText.setValue("");

        this.filter = new MutableLiveData<>();
    }
}
