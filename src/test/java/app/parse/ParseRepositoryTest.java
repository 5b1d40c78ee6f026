/*
 * Calls ParseRepository's static entry points and PosterViewModel the way the app does, then reads
 * the results back from the Parse server or from AppStore. Before each test, app.Host.startProcess
 * runs. counter rethrows query failures as AssertionError so it can be used inside the polled
 * conditions.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.Host;
import app.data.model.GameVersions;
import app.data.store.AppStore;
import app.model.item.BasicItem;
import app.model.item.SpannedItem;
import app.viewmodel.PosterViewModel;

/** The data-level jobs, driven as their callers drive them: counters, versions once, a poster's item. */
@RunWith(RobolectricTestRunner.class)
public class ParseRepositoryTest {

    @Before
    public void freshStore() throws Exception {
        app.Host.startProcess();
    }

    private static int counter(String table, String id, String key) {
        try {
            // Fetches the row by id each time, so the value read is the server's current count and
            // not a cached copy.
            return ParseQuery.getQuery(table).get(id).getInt(key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void countersRiseOnTheServer() throws Exception {
        ParseObject map = ParseQuery.getQuery("Maps").orderByAscending("createdAt").getFirst();
        int views = map.getInt("views"), downloads = map.getInt("downloads");
        // The three increments are sent without waiting; views must then rise by exactly 2 and
        // downloads by 1, so no increment may be lost or applied twice.
        ParseRepository.incrementCounter("Maps", map.getObjectId(), "views");
        ParseRepository.incrementCounter("Maps", map.getObjectId(), "views");
        ParseRepository.incrementCounter("Maps", map.getObjectId(), "downloads");
        Host.until("views + 2", () -> counter("Maps", map.getObjectId(), "views") == views + 2);
        Host.until("downloads + 1", () -> counter("Maps", map.getObjectId(), "downloads") == downloads + 1);
    }

    @Test
    public void versionsLoadOnce() {
        // The refreshing flag is true as soon as the call returns and false once versions arrive;
        // index 0 is "all versions" and index 6 is "1.21".
        ParseRepository.fetchVersionsIfMissing();
        assertTrue(AppStore.getInstance().getRefreshing().getValue());
        Host.until("versions", () -> AppStore.getInstance().getVersions().getValue() != null);
        GameVersions versions = AppStore.getInstance().getVersions().getValue();
        assertEquals("all versions", versions.getVersionList().get(0));
        assertEquals("1.21", versions.getVersionList().get(6));
        assertFalse(AppStore.getInstance().getRefreshing().getValue());

        // With versions already present, the second call leaves refreshing false and keeps the
        // same GameVersions instance.
        ParseRepository.fetchVersionsIfMissing();
        assertFalse(AppStore.getInstance().getRefreshing().getValue());
        assertSame(versions, AppStore.getInstance().getVersions().getValue());
    }

    @Test
    public void aPosterNamingAnItemFetchesThatItem() throws Exception {
        ParseRepository.fetchBanners();
        Host.until("banners", () -> AppStore.getInstance().getBanners().getValue() != null);
        // The banner at index 2 names the Maps table, and its summary holds the id of the item the
        // click fetches.
        BasicItem poster = (BasicItem) AppStore.getInstance().getBanners().getValue().get(2);
        assertEquals("Maps", poster.getName());
        int clicks = counter("PostersModsInstaller", poster.getId(), "clicks");
        PosterViewModel viewModel = new PosterViewModel();
        viewModel.setItem(poster);
        // handleClick fetches that item into getItemLiveData, leaves refreshing false, and raises
        // the poster's clicks by one.
        viewModel.handleClick(RuntimeEnvironment.getApplication());
        Host.until("item", () -> viewModel.getItemLiveData().getValue() != null);
        SpannedItem item = (SpannedItem) viewModel.getItemLiveData().getValue();
        assertEquals(poster.getSummary(), item.getId());
        assertTrue(item.getName().endsWith("Map 1"));
        assertFalse(AppStore.getInstance().getRefreshing().getValue());
        Host.until("poster click counted", () -> counter("PostersModsInstaller", poster.getId(), "clicks") == clicks + 1);
    }
}
