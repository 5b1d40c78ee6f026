/*
 * Checks the type screen's banner pager, filters and paged list against the local server's data.
 * list finds the recycler inside the list container. loaded counts the adapter's non-null items,
 * so tests can wait on exact totals such as 20. The tests in turn check the banner count, dots,
 * scroller and auto-advance. They then check that a tab filter and a version choice reload the
 * list, including after a recreate, and finally where each of five banners leads when tapped.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.Host;
import app.data.store.AppStore;
import app.model.item.BannerModel;
import app.ui.pager.LoopingFragmentPagerAdapter;
import app.ui.transform.scroll.FixedSpeedScroller;
import mcpe.mods.modsforminecraft.lari.R;
import ui.adapters.PagingAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.listCont).findViewById(R.id.recycler);
    }

    /**
     * Null entries are skipped, so an item list of [a, null, b] counts as 2.
     */
    static int loaded(RecyclerView list) {
        int n = 0;
        for (Object item : ((PagingAdapter<?>) list.getAdapter()).getItems()) {
            n += item == null ? 0 : 1;
        }
        return n;
    }

    @Test
    public void aTypeShowsLoopingBannersWithDotsAndTimerTheFiltersAndThePagedList() throws Exception {
        Host.startProcess();
        MainActivity main = Screen.open("Maps");
        assertEquals("Maps", main.getSupportActionBar().getTitle());
        ViewPager pager = main.findViewById(R.id.viewPagerBanner);
        // Both are awaited together: the pager's adapter must be set and the first 20 items must
        // be loaded.
        Host.until("banners and list", () -> pager.getAdapter() != null && loaded(list(main)) == 20);
        // The looping adapter's real count is the number of banners, 5, and the indicator holds
        // one dot per banner.
        assertEquals(5, ((LoopingFragmentPagerAdapter) pager.getAdapter()).getRealCount());
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.bannerIndicatorView)).getChildCount());
        // The pager's scroller field is private, so reflection reads it to check that the custom
        // scroller was installed.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager) instanceof FixedSpeedScroller);
        View tabs = main.findViewById(R.id.dynamic_fragment_frame_layout);
        assertNotNull(Screen.text(tabs, "all types"));
        assertNotNull(Screen.text(tabs, "newest"));
        assertNotNull("newest first", Screen.text(list(main), "Desert Map 25"));

        // The page must move on by exactly one from where it stood, with no touch.
        int first = pager.getCurrentItem();
        Host.until("auto-scroll", () -> pager.getCurrentItem() == first + 1);
    }

    @Test
    public void aFilterChoiceAndAVersionChoiceReloadTheList() throws Exception {
        Host.startProcess();
        MainActivity opened = Screen.open("Maps");
        Host.until("list", () -> loaded(list(opened)) == 20);
        // The wait for 20 items is repeated on the recreated activity before any filter is tapped.
        MainActivity main = Host.recreate(opened); // a rotation: the list is restored and a new filter still reloads it
        Host.until("restored list", () -> loaded(list(main)) == 20);
        View tabs = main.findViewById(R.id.dynamic_fragment_frame_layout);
        // The second tap only finds "parkour" after the first tap has shown it. Nine parkour maps
        // are then expected.
        Screen.tap(tabs, "all types");
        Screen.tap(tabs, "parkour");
        Host.until("parkour maps", () -> loaded(list(main)) == 9);

        // The version menu is used only after the store holds a version list.
        Host.until("versions", () -> AppStore.getInstance().getVersions().getValue() != null);
        shadowOf(main).clickMenuItem(R.id.action_version);
        // Idling lets the dialog show before Screen.dialog looks for a showing one.
        ShadowLooper.idleMainLooper();
        Dialog versions = Screen.dialog("1.16");
        Screen.tap(versions.getWindow().getDecorView(), "1.16");
        assertFalse(versions.isShowing());
        // Filter and version narrow the list together: 9 parkour maps become 1 for 1.16.
        Host.until("parkour maps for 1.16", () -> loaded(list(main)) == 1);
        assertNotNull(Screen.text(list(main), "Ocean Map 6"));
    }

    @Test
    public void aTappedBannerOpensItsLinkItsStorePageOrItsItem() throws Exception {
        Host.startProcess();
        MainActivity main = Screen.open("Maps");
        ViewPager pager = main.findViewById(R.id.viewPagerBanner);
        Host.until("banners", () -> pager.getAdapter() != null);
        Set<String> opened = new HashSet<>();
        // The first round taps the banner already shown (offset 0). Each later round moves on one
        // page without animation, so five rounds visit five consecutive pages.
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(pager.getCurrentItem() + (i == 0 ? 0 : 1), false);
            ShadowLooper.idleMainLooper();
            ((LoopingFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                    .getView().findViewById(R.id.banner_container).performClick();
            Host.until("banner " + i + " opens", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent intent = shadowOf(main).getNextStartedActivity();
            BannerModel item = intent.getParcelableExtra("detailItem");
            // Each tap becomes a key. A detail item gives the started class's simple name and the
            // item's view type, for example "DetailActivity 1". Otherwise the key is the intent's
            // action and data. Being a set, the five keys must be distinct and must equal
            // expected.
            opened.add(item == null ? intent.getAction() + " " + intent.getDataString()
                    : intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + item.getViewType());
        }
        Set<String> expected = new HashSet<>();
        // The site link is the server address with "parse/" removed.
        expected.add(Intent.ACTION_VIEW + " " + System.getProperty("parse.server").replace("parse/", ""));
        expected.add(Intent.ACTION_VIEW + " market://details?id=com.mojang.minecraftpe");
        expected.add("DetailActivity 0");
        expected.add("DetailActivity 1");
        expected.add("DetailActivity 3");
        assertEquals(expected, opened);

        // With activity checks on, a start whose intent no activity resolves is not recorded, so
        // the link tap must leave the queue empty.
        shadowOf(main.getApplication()).checkActivities(true); // a link no app opens: the tap does nothing
        int links = 0;
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            ShadowLooper.idleMainLooper();
            View page = ((LoopingFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            if (Screen.text(page, "Visit the site") != null) {
                links++;
                page.findViewById(R.id.banner_container).performClick();
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
        // Exactly one of the five pages shows "Visit the site".
        assertEquals(1, links);
    }
}
