/*
 * Drives the app under Robolectric from process start through the category screen, a category's
 * paged list and an item's detail screen, then checks what the adapters and the shared AppStore
 * hold. The static helpers build on one another: start launches the app and waits for six category
 * children, and maps clicks the view showing "Maps" and waits for 20 list items. Each test begins
 * from one of these two helpers. Views are found by their shown text and by adapter type, not by
 * id, so the helpers depend on the labels and on HomeAdapter being the content list's adapter.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Host;
import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.data.model.content.ServerItem;
import app.data.store.AppStore;
import app.model.item.BannerModel;
import app.model.item.BasicItem;
import app.model.item.DetailItem;
import app.model.item.ListItem;
import app.model.item.SpannedItem;
import app.model.item.TextItem;
import app.parse.catalog.MapsCategory;
import app.ui.pager.LoopingFragmentPagerAdapter;
import ui.adapters.HomeAdapter;

/** The content jobs as the program joins them: start screen, banners, paged list and recommended list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentFlowTest {

    /**
     * Finds the first TextView under root whose text equals the given string, then climbs its
     * parents until one has a click listener, because the label itself need not be the clickable
     * view. A missing label throws the AssertionError; a label with no clickable ancestor ends in
     * an exception instead of a return.
     */
    static View clickable(View root, String text) {
        for (TextView view : Host.all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View v = view;
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Returns the RecyclerView whose adapter is a HomeAdapter, which tells the content list apart
     * from other RecyclerViews such as the category list; returns null while no such list is
     * attached.
     */
    static RecyclerView list(Activity activity) {
        for (RecyclerView view : Host.all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (view.getAdapter() instanceof HomeAdapter) return view;
        }
        return null;
    }

    /**
     * Returns an empty list instead of null while the list is missing, so a polled condition such
     * as items(main).size() == 20 can run before the screen has built its RecyclerView.
     */
    static List<BannerModel> items(Activity activity) {
        RecyclerView view = list(activity);
        return view == null ? new ArrayList<>() : ((HomeAdapter) view.getAdapter()).getItems();
    }

    /**
     * Host.follow(from) gives the activity started from the given one; the cast confirms it is the
     * expected screen and throws ClassCastException otherwise.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return type.cast(Host.follow(from));
    }

    static Activity start() throws Exception {
        Host.startProcess();
        Activity activity = Host.launch();
        // The condition takes the first RecyclerView in the window, which must be the categories
        // list, and treats six shown children as the loaded state.
        Host.until("categories", () -> Host.all(activity.getWindow().getDecorView(), RecyclerView.class)
                .get(0).getChildCount() == 6);
        return activity;
    }

    /** Opens the screen of Maps from the start screen; its list shows the first page. */
    static Activity maps() throws Exception {
        Activity start = start();
        clickable(start.getWindow().getDecorView(), "Maps").performClick();
        Activity main = next(start, mcpe.mods.modsforminecraft.lari.activitys.MainActivity.class);
        // The first page is taken to hold 20 items; the paging test relies on this size.
        Host.until("first page", () -> items(main).size() == 20);
        return main;
    }

    @Test
    public void appStartsSavesItsUserAndShowsTheCategories() throws Exception {
        Activity start = start();
        // The anonymous user has an object id only after it is saved, so this wait covers the save
        // round trip; the create checks then confirm that "Maps" and "Server" rows map to their
        // registered subclasses.
        Host.until("anonymous user saved", () -> ParseUser.getCurrentUser().getObjectId() != null);
        assertTrue(ParseAnonymousUtils.isLinked(ParseUser.getCurrentUser()));
        assertTrue(ParseObject.create("Maps") instanceof MapsCategory);
        assertTrue(ParseObject.create("Server") instanceof ServerItem);

        // The started intent is only recorded, not run, so its extras can be read: the content
        // type, and a CategoryItem whose first category and sort names the category screen will
        // offer.
        clickable(start.getWindow().getDecorView(), "Server").performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ContentType.SERVERS, intent.getSerializableExtra("modelType"));
        CategoryItem config = intent.getParcelableExtra("configModel");
        assertEquals("Server", config.getType());
        assertEquals("all types", config.getCategories().get(0));
        assertEquals(Arrays.asList("newest", "popular", "most viewed", "a-z"), config.getNames());
    }

    @Test
    public void bannersLoadInPositionOrder() throws Exception {
        Activity main = maps();
        // Banners reach AppStore asynchronously; the loop collects each banner's name and link,
        // and the expected order Url, App, Maps, Skin, Server is the order of the stored
        // positions.
        Host.until("banners", () -> AppStore.getInstance().getBanners().getValue() != null);
        List<String> types = new ArrayList<>(), texts = new ArrayList<>();
        for (BannerModel banner : AppStore.getInstance().getBanners().getValue()) {
            types.add(((BasicItem) banner).getName());
            texts.add(((BasicItem) banner).getLink());
            assertTrue(((BasicItem) banner).getAuthor().startsWith("http"));
        }
        assertEquals(Arrays.asList("Url", "App", "Maps", "Skin", "Server"), types);
        assertEquals(Arrays.asList("Visit the site", "", "Map of the week", "New skin", "Join a server"), texts);
        // The pager gets its adapter after the banners arrive; the real count must equal the five
        // banners.
        ViewPager pager = Host.all(main.getWindow().getDecorView(), ViewPager.class).get(0);
        Host.until("pager", () -> pager.getAdapter() != null);
        assertEquals(5, ((LoopingFragmentPagerAdapter) pager.getAdapter()).getRealCount());
    }

    @Test
    public void listLoadsItsFirstPageAndTheNextOnScroll() throws Exception {
        Activity main = maps();
        // The list is newest first: the first row ends in "Map 25", so the data holds 25 maps and
        // the first page shows 20 of them.
        assertTrue(items(main).get(0).getName().endsWith("Map 25"));
        // Scrolling far past the end brings up the last row and the next page; 25 rows afterwards
        // means the second page held the remaining 5, and the last row, index 24, is the oldest,
        // "Map 1".
        list(main).scrollBy(0, 100000);
        Host.until("second page", () -> items(main).size() == 25);
        assertTrue(items(main).get(24).getName().endsWith("Map 1"));
    }

    @Test
    public void recommendedListLoadsUnderAnItem() throws Exception {
        Activity main = maps();
        // Clicking the first list row opens the detail screen; the recommended list counts as
        // loaded once it has more than four rows.
        list(main).getChildAt(0).performClick();
        Activity detail = next(main, mcpe.mods.modsforminecraft.lari.activitys.DetailActivity.class);
        Host.until("recommended list", () -> items(detail).size() > 4);
        List<BannerModel> items = items(detail);
        // Expected rows: a header, a nested row of three apps with view type 5, a single app card
        // with view type 6, a second header, then a SpannedItem from the category's own items.
        assertEquals("Recommended apps", ((TextItem) items.get(0)).getText());
        assertEquals(3, ((ListItem) items.get(1)).getItems().size());
        assertEquals(5, ((ListItem) items.get(1)).getItems().get(0).getViewType());
        assertEquals("Block Builder", ((DetailItem) items.get(2)).getName());
        assertEquals(6, items.get(2).getViewType());
        assertEquals("You may also like", ((TextItem) items.get(3)).getText());
        assertTrue(items.get(4) instanceof SpannedItem);
        assertNotNull(((DetailItem) items.get(2)).getNotes());
    }
}
