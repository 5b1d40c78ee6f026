/*
 * Opens the detail screen of one server row and checks its texts and its action button against the
 * row read directly from the "Server" table. The first click, with no game installed, only shows a
 * toast. After the game package and a VIEW filter for the link's scheme are added, the second
 * click starts the add-server link. The row's downloads counter must end up two higher, one for
 * each click.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.model.ContentType;
import app.databinding2.ServerDetailBinding;
import app.model.item.DescribedItem;
import d.a.a.a.download.Detail;
import d.a.a.a.download.DownloadViewModel;
import mcpe.mods.modsforminecraft.lari.R;

/** A server's detail shows its fields; Join counts a download and sends the game the add-server link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerJoinTest {

    @Test
    public void showsTheServerAndJoinsItThroughTheGame() throws Exception {
        DescribedItem item = (DescribedItem) Detail.item(ContentType.SERVERS);
        com.parse.ParseObject row = ParseQuery.getQuery("Server").get(item.getId());
        int before = row.getInt("downloads");
        FragmentActivity activity = Detail.open(item);
        List<String> texts = app.Host.texts(activity.getWindow().getDecorView());
        // The stored address is host:port, and the screen must show host and port as separate
        // texts, along with current/max players.
        String[] address = row.getString("address").split(":");
        assertTrue(texts.toString(), texts.contains(row.getString("name")) && texts.contains(address[0])
                && texts.contains(address[1]) && texts.contains(row.getInt("currentPlayers") + "/" + row.getInt("maxPlayers")));
        ServerDetailBinding binding = Detail.binding(activity);
        // The view model is taken from the fragment in detail_activity_container, so it is the
        // instance that fragment's screen uses.
        RecommendedDetailViewModel viewModel = ViewModelProviders.of(activity.getSupportFragmentManager()
                .findFragmentById(R.id.detail_activity_container)).get(RecommendedDetailViewModel.class);
        assertEquals(DownloadViewModel.DownloadState.START, viewModel.getState()); // a download would start afresh
        viewModel.observe(activity);

        // With checkActivities on, a link that no activity can take starts nothing, and the
        // download_mcpe toast is shown instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        binding.actionButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.download_mcpe), ShadowToast.getTextOfLatestToast());

        Detail.install("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity", 1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("minecraft");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"), filter);
        binding.actionButton.performClick();
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        // The link gives the host as the server name, then host:port as the address.
        assertEquals("minecraft://?addExternalServer=" + address[0] + "|" + address[0] + ":" + address[1], join.getDataString());
        // The target before + 2 means the click that only showed a toast still counted a download.
        Detail.until("the downloads counter", () -> {
            try {
                return Detail.counter("Server", item.getId()) == before + 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
