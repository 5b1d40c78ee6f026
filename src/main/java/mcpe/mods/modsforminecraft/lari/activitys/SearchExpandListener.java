package mcpe.mods.modsforminecraft.lari.activitys;

import android.view.MenuItem;

/**
 * The search field stays open; collapsing it leaves the search screen.
 */
class SearchExpandListener implements MenuItem.OnActionExpandListener {
    final SearchActivity activity;

    SearchExpandListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Closing the search field leaves the screen through back handling. Returning true lets
        // the collapse go ahead.
        activity.onBackPressed();
        return true;
    }
}
