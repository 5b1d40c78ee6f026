/*
 * Checks how a detail screen is reached from a list and what it shows. detailOf launches the start
 * screen, picks a type, waits for loaded items and laid-out rows, taps the first row and follows
 * it to the started DetailActivity. shown returns the fragment in the detail container, and row
 * finds a list row by its holder class. One test checks that each type gets its own fragment and
 * content, the image pager, and Back after a recreate. The other taps both kinds of
 * recommended-app row and checks the store intent and the server's counters.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import app.Host;
import app.data.store.AppStore;
import app.ui.fragment.DetailsFragment;
import app.ui.fragment.ServerFragment;
import app.ui.fragment.SkinFragment;
import app.ui.pager.FragmentListPagerAdapter;
import mcpe.mods.modsforminecraft.lari.R;
import ui.holders.RecommendedListHolder;
import ui.holders.RecommendedSquareHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {

    /** Opens the type from the start screen and taps its first listed item. */
    static DetailActivity detailOf(String type) throws Exception {
        MainActivity main = Screen.open(type);
        // Both conditions are needed: the adapter must hold items, and a row must be laid out
        // before getChildAt(0) can be clicked.
        Host.until(type + " list", () -> MainActivityTest.loaded(MainActivityTest.list(main)) > 0
                && MainActivityTest.list(main).getChildCount() > 0);
        MainActivityTest.list(main).getChildAt(0).performClick();
        return Host.follow(main);
    }

    static Fragment shown(DetailActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.detail_activity_container);
    }

    /** The first row of a list on screen held by a holder of this type. */
    static View row(View view, Class<?> holder) {
        // Lists are searched in the order Host.all yields them, and rows in child order. Null
        // means no row matched yet, which is why callers poll on it.
        for (RecyclerView list : Host.all(view, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }


    @Test
    public void anItemOpensTheDetailOfItsKindAndBackClosesIt() throws Exception {
        Host.startProcess();
        DetailActivity maps = detailOf("Maps");
        assertTrue(shown(maps) instanceof DetailsFragment);
        Host.until("map detail", () -> Screen.text(shown(maps).getView(), "Desert Map 25") != null);
        // The expected page count comes from the stored object's images array, so the pager must
        // have exactly one page per entry.
        JSONArray images = ParseQuery.getQuery("Maps").whereEqualTo("name", "Desert Map 25").getFirst().getJSONArray("images");
        ViewPager pager = shown(maps).getView().findViewById(R.id.images_viewpager);
        assertEquals("a page per image", images.length(), pager.getAdapter().getCount());
        // The page fragment's view can still be null before the pager creates it. The image counts
        // as drawn only once it is a bitmap 320 pixels wide.
        Host.until("first image drawn", () -> {
            View page = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(0).getView();
            Drawable image = page == null ? null : ((ImageView) page.findViewById(R.id.image_container)).getDrawable();
            return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 320;
        });
        DetailActivity rotated = Host.recreate(maps); // after a rotation Back still goes to the router, which pauses downloads
        rotated.onBackPressed();
        // The effect of Back is observed through the shared store, whose loading value reads TRUE
        // afterwards.
        assertEquals(Boolean.TRUE, AppStore.getInstance().getLoading().getValue());
        assertTrue("nothing left: closes", rotated.isFinishing());

        // The same process continues: Skin and Server each start again from the start screen and
        // expect their own fragment class.
        DetailActivity skin = detailOf("Skin");
        assertTrue(shown(skin) instanceof SkinFragment);
        Host.until("skin detail", () -> Screen.text(shown(skin).getView(), "Jungle Skin 24") != null);

        DetailActivity server = detailOf("Server");
        assertTrue(shown(server) instanceof ServerFragment);
        Host.until("server detail", () -> Screen.text(shown(server).getView(), "Ocean Craft") != null);
    }

    @Test
    public void aRecommendedAppOpensItsStorePageAndCountsViewsAndClicks() throws Exception {
        Host.startProcess();
        DetailActivity maps = detailOf("Maps");
        Host.until("recommended apps", () -> row(shown(maps).getView(), RecommendedListHolder.class) != null
                && row(shown(maps).getView(), RecommendedSquareHolder.class) != null);
        // Each app is snapshotted by appId before any tap, so its click count can be compared with
        // its value from before this test.
        Map<String, ParseObject> before = new HashMap<>();
        for (ParseObject app : ParseQuery.getQuery("RecommendedApps").find()) {
            before.put(app.getString("appId"), app);
        }

        // Square rows are tapped first, then list rows. Each tap must start one activity, which
        // getNextStartedActivity removes from the queue.
        for (Class<?> holder : new Class<?>[] {RecommendedSquareHolder.class, RecommendedListHolder.class}) {
            row(shown(maps).getView(), holder).performClick();
            Intent opened = shadowOf(maps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            String appId = opened.getDataString().replace("market://details?id=", "");
            assertTrue(opened.getDataString(), opened.getDataString().startsWith("market://details?id=com.example.")
                    || opened.getDataString().startsWith("http://127.0.0.1"));
            ParseObject app = before.get(appId);
            // Views only have to be above zero, while clicks must be exactly one more than in the
            // snapshot.
            Host.until("counters of " + appId, () -> {
                try {
                    ParseObject after = ParseQuery.getQuery("RecommendedApps").get(app.getObjectId());
                    return after.getInt("views") > 0 && after.getInt("clicks") == app.getInt("clicks") + 1;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
    }
}
