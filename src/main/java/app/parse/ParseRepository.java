/*
 * Entry point for loading app data from the Parse backend: content pages through cloud functions,
 * single items, banners, categories, game versions and counters. Replies go to the callback
 * classes of this package, which write into AppStore LiveData or into the caller's liveDataMap.
 * The model, search, item and versions requests set AppStore's refreshing flag, and their
 * callbacks clear it again. Paged results from all three list functions go through
 * processPagedResult.
 */
package app.parse;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseCloud;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.List;

import ui.adapters.BackgroundTask;
import app.data.store.AppStore;
import app.data.filter.QueryType;
import app.data.filter.SearchFilter;
import app.model.item.BannerModel;
import app.model.item.BasicItem;
import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.data.model.GameVersions;
import app.data.model.PosterModel;
import app.launcher.Analytics;

public class ParseRepository {

    /**
     * Builds the getModel parameters from the filter plus the caller's skip count; ModelCallback
     * receives the reply with the same liveDataMap.
     */
    private static void fetchModel(SearchFilter searchFilter, int skipCount, HashMap<String, MutableLiveData> liveData) {
        Analytics.logMessage("ParseRecyclerQue", "getModel  ");
        showLoading();
        HashMap<String, Object> query = new HashMap<>();
        query.put("classType", searchFilter.getContentLabel());
        query.put("tabTag", searchFilter.getType());
        query.put("sortTag", searchFilter.getSort());
        query.put("skipCount", skipCount);
        query.put("mcVersion", searchFilter.getVersion());
        ParseCloud.callFunctionInBackground("getModel", query, new ModelCallback(liveData));
    }

    public static void fetchBanners() {
        ParseQuery<PosterModel> query = ParseQuery.getQuery(PosterModel.class);
        query.orderByAscending("position");
        query.findInBackground(PosterListCallback.INSTANCE);
    }

    /**
     * Both helpers use setValue, so they must be called on the main thread.
     */
    static void hideLoading() {
        AppStore.getInstance().getRefreshing().setValue(false);
    }

    private static void showLoading() {
        AppStore.getInstance().getRefreshing().setValue(true);
    }

    static void finishLoading() {
        hideLoading();
    }

    /**
     * A null list is ignored. Otherwise the first category whose type equals the target's label is
     * published; when none matches, the selected category stays unchanged.
     */
    static void selectCategory(List<CategoryItem> categories, ContentType target) {
        if (categories == null) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem categoryItem = categories.get(i);
            if (categoryItem.getType().contentEquals(target.getLabel())) {
                AppStore.getInstance().getCategory().setValue(categoryItem);
                break;
            }
        }
    }

    /**
     * The item's name serves as the Parse class and its summary as the object id to fetch.
     */
    public static void fetchItem(BasicItem basicItem, MutableLiveData<BannerModel> liveData) {
        showLoading();
        ParseQuery.getQuery(basicItem.getName())
                .getInBackground(basicItem.getSummary(), new LiveDataGetCallback(liveData));
    }

    /**
     * Same parameters as fetchModel, but sent to getRecommendedModel and without setting the
     * loading flag.
     */
    public static void fetchRecommended(SearchFilter searchFilter, int skipCount,
                                        HashMap<String, MutableLiveData> liveData) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("classType", searchFilter.getContentLabel());
        query.put("tabTag", searchFilter.getType());
        query.put("sortTag", searchFilter.getSort());
        query.put("skipCount", skipCount);
        query.put("mcVersion", searchFilter.getVersion());
        ParseCloud.callFunctionInBackground("getRecommendedModel", query, new RecommendedCallback(
                liveData));
    }

    /**
     * The class comes from the content type of AppStore's current filter, so that filter must hold
     * a value.
     */
    private static void searchFullText(String text, int skipCount,
                                       HashMap<String, MutableLiveData> liveData) {
        showLoading();
        AppStore mStore = AppStore.getInstance();
        HashMap<String, Object> query = new HashMap<>();
        query.put("classType", mStore.getFilter().getValue().getContentType()
                .getLabel());
        query.put("skipCount", skipCount);
        query.put("queryString", text);
        ParseCloud.callFunctionInBackground("fullTextSearch", query,
                new SearchCallback(liveData));
    }

    /**
     * The list is queried only while AppStore has none cached; once CategoryListCallback stores
     * it, later calls select from memory.
     */
    public static void loadCategory(ContentType target) {
        List<CategoryItem> categoryItems = AppStore.getInstance().getCategories();
        if (categoryItems == null) {
            ParseQuery.getQuery(CategoryItem.class)
                    .findInBackground(new CategoryListCallback(target));
        } else {
            selectCategory(categoryItems, target);
        }
    }

    /**
     * Called with no callback, so neither the result nor an error is observed.
     */
    public static void incrementCounter(String tableName, String objectId, String key) {
        HashMap<String, Object> query = new HashMap<>();
        query.put("classType", tableName);
        query.put("incrementKey", key);
        query.put("objId", objectId);
        ParseCloud.callFunctionInBackground("increment", query);
    }

    /**
     * The query runs only while AppStore holds no versions.
     */
    public static void fetchVersionsIfMissing() {
        GameVersions gameVersions = AppStore.getInstance().getVersions().getValue();
        if (gameVersions == null) {
            showLoading();
            ParseQuery.getQuery(GameVersions.class).getFirstInBackground(new GameVersionsCallback());
        }
    }

    /**
     * A reply missing totalPages or resultList is dropped and the list stays as it is. Otherwise
     * merging happens in PageMergeCallback on a BackgroundTask.
     */
    static void processPagedResult(HashMap<String, Object> resultHashMap, HashMap<String, MutableLiveData> liveDataMap) {
        if (resultHashMap == null || resultHashMap.get("totalPages") == null
                || resultHashMap.get("resultList") == null) {
            return;
        }
        new BackgroundTask(new PageMergeCallback(liveDataMap, resultHashMap)).execute();
    }

    public static void loadByType(QueryType queryType, int skip, HashMap<String, MutableLiveData> liveDataMap) {
        AppStore mStore = AppStore.getInstance();

        switch (queryType) {
            case MODEL:
                SearchFilter searchFilter = mStore.getFilter().getValue();
                fetchModel(searchFilter, skip, liveDataMap);
                break;
            case SEARCHABLE:
                // The search text LiveData must hold a value; empty text starts no request.
                if (!mStore.getSearchText().getValue().isEmpty()) {
                    searchFullText(mStore.getSearchText().getValue(), skip, liveDataMap);
                }
                break;
            case RECOMMENDED:
                SearchFilter filter = mStore.getFilter().getValue();
                fetchRecommended(filter, skip, liveDataMap);
                break;
            // Any other query type loads nothing.
            default:
                break;
        }
    }
}
