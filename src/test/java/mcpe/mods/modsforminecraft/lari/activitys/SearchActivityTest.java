/*
 * Drives search end to end: opens the Maps list, clicks the search menu item and builds
 * SearchActivity from the intent MainActivity started, then submits queries in turn. An empty
 * query must load nothing and show no toast, and "map" must load matches in pages. Recreation must
 * keep both the loaded matches and the query, and "zzz" must empty the list and toast that nothing
 * was found.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.Host;
import mcpe.mods.modsforminecraft.lari.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    /**
     * Returns the first SearchView under view, or null while none has been added yet, so the test
     * can wait for the field instead of assuming it exists right after setup.
     */
    static SearchView field(View view) {
        List<SearchView> fields = Host.all(view, SearchView.class);
        return fields.isEmpty() ? null : fields.get(0);
    }

    @Test
    public void searchShowsPagedMatchesOfTheTypeAndKeepsThemOnRecreation() throws Exception {
        Host.startProcess();
        MainActivity main = Screen.open("Maps");
        shadowOf(main).clickMenuItem(R.id.action_search);
        // The activity is built from the very intent MainActivity started, so it receives what a
        // real menu tap would pass.
        ActivityController<SearchActivity> controller =
                Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        SearchActivity search = controller.get();
        Host.until("search field", () -> field(search.getWindow().getDecorView()) != null);
        RecyclerView results = search.findViewById(R.id.recyclerList);

        // Earlier toasts are cleared so that the null check below can only fail on a toast caused
        // by the empty query.
        ShadowToast.reset();
        field(search.getWindow().getDecorView()).setQuery("", true);
        ShadowLooper.idleMainLooper();
        assertEquals(0, MainActivityTest.loaded(results));
        assertNull(ShadowToast.getTextOfLatestToast());

        field(search.getWindow().getDecorView()).setQuery("map", true);
        Host.until("first page", () -> MainActivityTest.loaded(results) == 20);
        assertNotNull(Screen.text(results, "Desert Map 25"));
        // Matches arrive in pages: the first holds 20, and scrolling to the last loaded item must
        // grow the list to 25.
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        Host.until("second page", () -> MainActivityTest.loaded(results) == 25);

        SearchActivity again = controller.recreate().get();
        RecyclerView kept = again.findViewById(R.id.recyclerList);
        Host.until("kept", () -> MainActivityTest.loaded(kept) == 25);
        assertEquals("map", field(again.getWindow().getDecorView()).getQuery().toString());

        field(again.getWindow().getDecorView()).setQuery("zzz", true);
        Host.until("nothing found", () -> "Nothing found!".equals(ShadowToast.getTextOfLatestToast())
                && MainActivityTest.loaded(kept) == 0);
    }
}
