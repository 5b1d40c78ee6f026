/*
 * Runs the detail screen's action button through download and hand-off for maps and mods, with
 * Robolectric's package manager adding or leaving out the apps that receive the file. download
 * opens a detail activity for a content type, grants storage permissions, clicks the button and
 * waits for the label that marks a finished download. tap clicks again and returns the intent that
 * click started, or null. The activity and binding fields carry the current screen between these
 * helpers, so download must run before tap, and a second download replaces both fields.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.model.ContentType;
import app.databinding2.HeaderTabsBaseBinding;
import d.a.a.a.download.Detail;
import mcpe.mods.modsforminecraft.lari.R;

/** The downloaded file goes to the game (packs) or to a launcher (mods). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherHandOffTest {

    /**
     * Package name of the launcher the mods tests install; its import and launcher activity names
     * are built from it.
     */
    private static final String BLOCK = "net.zhuoweizhang.mcpelauncher";

    private FragmentActivity activity;
    private HeaderTabsBaseBinding binding;

    private void download(ContentType type, String done) throws Exception {
        activity = Detail.open(Detail.item(type));
        binding = Detail.binding(activity);
        // Storage permissions are granted before the first click, which starts the download.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        binding.actionButton.performClick();
        // The wait ends when the button's text equals the given done label.
        Detail.until(done, () -> binding.actionButton.getText().toString().equals(done));
    }

    private Intent tap() {
        binding.actionButton.performClick();
        Detail.until("idle", () -> true);
        // getNextStartedActivity takes the oldest recorded intent, or returns null when the click
        // started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startTheGameOpensThePackWithTheGameOrAsksToInstallIt() throws Exception {
        download(ContentType.MAPS, "Start the game");
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // instead of being recorded, so with no game tap returns null and the app shows the
        // download_mcpe toast.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_mcpe), ShadowToast.getTextOfLatestToast());

        // Once the game package is installed and its main activity has a VIEW filter for any MIME
        // type, the same tap resolves: the intent names that package and carries a content URI
        // from the app's provider ending in the downloaded file name.
        Detail.install("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity", 1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"), filter);
        Intent game = tap();
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("com.mojang.minecraftpe", game.getPackage());
        Uri data = game.getData();
        assertEquals("content", data.getScheme());
        assertEquals("mcpe.mods.modsforminecraft.lari.provider", data.getAuthority());
        assertEquals(true, data.getLastPathSegment().endsWith("maps-sample.mcworld"));
    }

    @Test
    public void importGoesToBlockLauncherAloneThenLaunchesIt() throws Exception {
        download(ContentType.MODS, "Import to Launcher");
        assertNull(tap()); // no launcher: the error state
        // With no launcher installed, the tap leaves the button on the error label.
        assertEquals("Error! Try Again?", binding.actionButton.getText().toString());

        Detail.install(BLOCK, BLOCK + ".api.ImportScriptActivity", 60);
        Detail.install(BLOCK, BLOCK + ".LauncherAppActivity", 60);
        // From the error state a click downloads again, and the test waits for the import label
        // before tapping.
        binding.actionButton.performClick(); // try again: downloads anew
        Detail.until("import", () -> binding.actionButton.getText().toString().equals("Import to Launcher"));
        // Import sends the IMPORT_SCRIPT action directly to the import activity with a provider
        // URI. The button then turns to "Start the game", and its next tap starts the launcher
        // activity.
        Intent imported = tap();
        assertEquals("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT", imported.getAction());
        assertEquals(new ComponentName(BLOCK, BLOCK + ".api.ImportScriptActivity"), imported.getComponent());
        assertEquals("mcpe.mods.modsforminecraft.lari.provider", imported.getData().getAuthority());
        assertEquals("Start the game", binding.actionButton.getText().toString());
        assertEquals(new ComponentName(BLOCK, BLOCK + ".LauncherAppActivity"), tap().getComponent());
    }

    @Test
    public void withMasterTheUserChoosesTheLauncher() throws Exception {
        download(ContentType.MODS, "Import to Launcher");
        // With a second launcher package installed, the tap starts nothing and shows a chooser
        // dialog whose list has BLOCK's launcher first.
        Detail.install("com.groundhog.mcpemaster", "com.groundhog.mcpemaster.activity.base.ImportActivity", 1);
        assertNull(tap());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals("BlockLauncher", list.getAdapter().getItem(0).toString());
        assertEquals("Master for Minecraft - Launcher", list.getAdapter().getItem(1).toString());
        // Choosing the second entry and confirming sends SET_TEXTUREPACK to that launcher, with
        // one entry in the "scripts" extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Detail.until("idle", () -> true);
        Intent master = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.groundhog.mcpemaster.action.SET_TEXTUREPACK", master.getAction());
        assertEquals(1, master.getStringArrayListExtra("scripts").size());
        assertEquals("Start the game", binding.actionButton.getText().toString());

        // The next mod: the preselected BlockLauncher, accepted untouched, is also the one launched.
        download(ContentType.MODS, "Import to Launcher");
        Detail.install(BLOCK, BLOCK + ".api.ImportScriptActivity", 60);
        Detail.install(BLOCK, BLOCK + ".LauncherAppActivity", 60);
        // With both launchers installed, the dialog appears again; confirming it without a choice
        // sends IMPORT_SCRIPT, and the next tap starts BLOCK's launcher activity.
        assertNull(tap());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Detail.until("idle", () -> true);
        assertEquals("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(new ComponentName(BLOCK, BLOCK + ".LauncherAppActivity"), tap().getComponent());
    }
}
