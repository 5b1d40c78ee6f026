/*
 * Handles the category query started by ParseRepository.loadCategory. On success it caches the
 * whole list in AppStore, so later loads skip the query, then selects the category matching its
 * target. Failures go only to Crashlytics.
 */
package app.parse;

import com.crashlytics.android.Crashlytics;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.data.store.AppStore;
import app.data.model.CategoryItem;
import app.data.model.ContentType;

public final class CategoryListCallback implements FindCallback<CategoryItem> {

    private final ContentType target;

    public CategoryListCallback(ContentType target) {
        this.target = target;
    }

    @Override public void done(List<CategoryItem> list, ParseException e) {
        if (e == null) {
            AppStore.getInstance().setCategories(list);
            ParseRepository.selectCategory(list, target);
        } else {
            Crashlytics.logException(e);
        }
    }
}
