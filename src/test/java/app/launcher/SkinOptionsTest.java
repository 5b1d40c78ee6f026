/*
 * Writes an options file into the game folder on external storage, runs
 * AppUtils.fixSkinTypeInOptions, and compares the file's exact text, covering both an existing
 * skin-type line and a missing file.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Saving a skin to the game's folder switches the game's options to the custom skin. */
@RunWith(RobolectricTestRunner.class)
public class SkinOptionsTest {

    /**
     * Creates the folder chain so options.txt can be written; the file itself may or may not exist
     * yet.
     */
    private File options() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe");
        dir.mkdirs();
        return new File(dir, "options.txt");
    }

    @Test
    public void replacesTheFirstDefaultSkinTypeOrWritesADefaultLine() throws Exception {
        File options = options();
        // Only the skin-type line changes, with Standard_Steve becoming Standard_Custom; the other
        // line and the trailing newline stay as written.
        Files.write(options.toPath(), "gfx:1\ngame_skintypefull:Standard_Steve\n".getBytes(StandardCharsets.UTF_8));
        AppUtils.fixSkinTypeInOptions(RuntimeEnvironment.getApplication());
        assertEquals("gfx:1\ngame_skintypefull:Standard_Custom\n", new String(Files.readAllBytes(options.toPath()), StandardCharsets.UTF_8));

        // With the file deleted, the call creates it with that single line and no trailing
        // newline.
        options.delete();
        AppUtils.fixSkinTypeInOptions(RuntimeEnvironment.getApplication());
        assertEquals("game_skintypefull:Standard_Custom", new String(Files.readAllBytes(options.toPath()), StandardCharsets.UTF_8));
    }
}
