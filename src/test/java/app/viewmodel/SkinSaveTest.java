/*
 * Drives a skin's detail screen through its load button in two ways and then checks the files on
 * the emulated external storage. Each test opens the first skin through Detail. The game helper
 * then waits for the skin, makes the game's package launchable, writes an options file that names
 * the default skin and grants storage; the folder it returns is what both tests inspect. The first
 * test keeps the chooser's default entry and the second picks its second entry. Both wait for the
 * button to read "Start the game", then tap it again to launch the game.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.data.model.ContentType;
import app.databinding2.SkinsBinding;
import d.a.a.a.download.Detail;

/** A skin's detail shows the skin; saving it to the game's folder makes it the game's custom skin and opens the game; the download holder keeps it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinSaveTest {

    /**
     * Item 0 stays selected, so OK saves into the game folder. The later assertions depend on
     * that: custom.png appears and the single line of options.txt changes from Standard_Steve to
     * Standard_Custom.
     */
    @Test
    public void savesTheSkinAsTheGamesCustomSkinAndOpensTheGame() throws Exception {
        FragmentActivity activity = Detail.open(Detail.item(ContentType.SKINS));
        SkinsBinding binding = Detail.binding(activity);
        File game = game(activity, binding);

        binding.loadButton.performClick();
        // The chooser is taken from Robolectric's record of the last shown dialog, so it must be
        // the dialog that the click just above opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The order of the entries matters, because the other test selects the download holder by
        // index 1.
        assertEquals("Minecraft PE", list.getAdapter().getItem(0).toString());
        assertEquals("Download holder", list.getAdapter().getItem(1).toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Detail.until also advances the main looper's clock, and the download's delayed callbacks
        // need that before the button text changes.
        Detail.until("the download", () -> binding.loadButton.getText().toString().equals("Start the game"));

        binding.loadButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        Detail.until("the game", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(new File(game, "custom.png").exists());
        assertEquals("game_skintypefull:Standard_Custom\n", new String(Files.readAllBytes(new File(game, "options.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadHolderKeepsTheSkinInTheDownloadsFolder() throws Exception {
        FragmentActivity activity = Detail.open(Detail.item(ContentType.SKINS));
        SkinsBinding binding = Detail.binding(activity);
        File game = game(activity, binding);

        binding.loadButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Position 1 is selected before OK is pressed. The view is built from the adapter only so
        // that performItemClick has a view to pass.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Detail.until("the download", () -> binding.loadButton.getText().toString().equals("Start the game"));
        // No activity has started yet: saving to the holder does not open the game.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Detail points external storage and its public folders at one temporary directory and
        // clears Download and games before each test, so any file here comes from this run.
        String[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ModsInstaller/Skins").list();
        assertEquals(1, saved.length);
        // Exactly one PNG is kept under a name other than custom.png, and nothing is written into
        // the game folder.
        assertTrue(saved[0], saved[0].endsWith(".png") && !saved[0].equals("custom.png"));
        assertFalse(new File(game, "custom.png").exists());

        binding.loadButton.performClick(); // the game opens with its options untouched
        Detail.until("the game", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The options file still holds the exact line that game() wrote.
        assertEquals("game_skintypefull:Standard_Steve\n", new String(Files.readAllBytes(new File(game, "options.txt").toPath()), StandardCharsets.UTF_8));
    }

    /** Waits for the skin; the game installed with its options file; storage granted. */
    private static File game(FragmentActivity activity, SkinsBinding binding) throws Exception {
        // The skin counts as loaded once the progress bar turns INVISIBLE. The MAIN/LAUNCHER
        // filter lets a launcher query for the game's package resolve to the installed activity.
        Detail.until("the skin", () -> binding.progressBar.getVisibility() == View.INVISIBLE);
        Detail.install("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity", 1);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"), launcher);
        File game = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe");
        game.mkdirs();
        Files.write(new File(game, "options.txt").toPath(), "game_skintypefull:Standard_Steve\n".getBytes(StandardCharsets.UTF_8));
        // Storage permissions are granted on the application's shadow, so permission checks in the
        // app report them as granted without a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return game;
    }
}
