/*
 * Receives the Parse query result for StartActivity: on success it hands the list to showItems,
 * and on any exception it runs checkInternet, which prompts only when offline.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import com.parse.FindCallback;
import com.parse.ParseException;

import app.data.model.CategoryItem;

import java.util.List;

class StartQueryCallback implements FindCallback<CategoryItem> {
    final StartActivity activity;

    StartQueryCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<CategoryItem> result, ParseException e) {
        if (e == null) {
            activity.showItems(result);
        } else {
            activity.checkInternet();
        }
    }
}
