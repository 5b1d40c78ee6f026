package app.data.store;

import androidx.lifecycle.r;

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
     * Volatile so the double-checked lock in getInstance2 never publishes a half-built store.
     */
    private static volatile AppStore instance = null;

    private r<List<BannerModel>> banners;

    private r<CategoryItem> category;

    private r<GameVersions> versions;

    private r<String> searchText;

    private r<SearchFilter> filter;

    private List<CategoryItem> categories;

    private r<Boolean> loading;

    private r<Boolean> refreshing;

    private AppStore() {
        // Prevent from the reflection api.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        this.banners = new r<>();
        this.category = new r<>();
        this.versions = new r<>();
        this.searchText = new r<>();
        this.filter = new r<>();
        this.loading = new r<>();
        this.refreshing = new r<>();
    }

    public static AppStore getInstance2() {
        // First check skips locking on the common path; second check inside the lock stops two
        // threads both creating.
        if (instance == null) {
            synchronized (AppStore.class) {
                if (instance == null) {
                    instance = new AppStore();
                }
            }
        }
        return instance;
    }

    public r<List<BannerModel>> getBanners() {
        return banners;
    }

    public r<CategoryItem> getCategory() {
        return category;
    }

    public r<SearchFilter> getFilter() {
        return filter;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public r<Boolean> getLoading() {
        return loading;
    }

    public r<Boolean> getRefreshing() {
        return refreshing;
    }

    public r<String> getSearchText() {
        return searchText;
    }

    public r<GameVersions> getVersions() {
        return versions;
    }

    public void setFilter(SearchFilter newFilter) {
        // Compares hash codes only, so a different filter with an equal hash is ignored; a null
        // newFilter throws here.
        if (this.filter.a() != null && this.filter.a().hashCode() == newFilter.hashCode()) {
            return;
        }

        // Category loading starts before the new filter is published to observers.
        ParseRepository.loadCategory(newFilter.getContentType());

        this.filter.b(newFilter);
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }

    public void selectContentType(ContentType contentType) {
        // Resets every sub-filter to its default text for the chosen content type.
        this.filter.b(new SearchFilter(contentType, "all types", "newest", "all versions"));

        if (this.filter.a() != null) {
            ParseRepository.loadCategory(filter.a().getContentType());
        }
    }

    public void setSearchText(String text) {
        this.searchText.b(text);
    }

    /**
     * Replaces category and filter holders, so observers attached to the old ones stop receiving
     * updates; searchText keeps its holder and is cleared instead.
     */
    public void reset() {
        this.category = new r<>();

        this.searchText.b("");

        this.filter = new r<>();
    }
}
