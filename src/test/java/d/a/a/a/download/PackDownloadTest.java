/*
 * Checks a map's Download button from a refused start, through a full download, to Restart. The
 * downloads counter is read from the server before the screen opens, and at each stage the action
 * button's text and background colour are asserted. With no permission granted, the click leaves
 * the button at Download and creates no Packs folder. After permission is granted, the progress
 * panel appears, the file lands in the downloads folder and the counter rises by exactly one.
 * Restart then deletes the file and resets the button.
 */
package d.a.a.a.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.data.model.ContentType;
import app.databinding2.HeaderTabsBaseBinding;
import app.model.item.BannerModel;
import mcpe.mods.modsforminecraft.lari.R;

/** A map's detail: Download asks for storage, downloads the pack with the progress panel , counts it; Restart starts over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackDownloadTest {

    @Test
    public void downloadsThePackOnceStorageIsGrantedAndRestartsOver() throws Exception {
        BannerModel item = Detail.item(ContentType.MAPS);
        // The count is read before the screen opens, so the later +1 can only come from this
        // test's download.
        int before = Detail.counter("Maps", item.getId());
        FragmentActivity activity = Detail.open(item);
        HeaderTabsBaseBinding binding = Detail.binding(activity);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ModsInstaller/Packs");

        // No storage permission has been granted yet in this process, which stands in for the
        // user's refusal.
        binding.actionButton.performClick(); // the user refuses storage: nothing starts
        // The condition is already true, but Detail.until's supplier idles the main looper before
        // it answers, so work that the click posted runs before the asserts.
        Detail.until("idle", () -> true);
        assertEquals("Download", binding.actionButton.getText().toString());
        assertEquals(Color.parseColor("#E46164"), ((ColorDrawable) binding.actionButton.getBackground()).getColor());
        assertFalse(dir.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        binding.actionButton.performClick();
        Detail.until("the panel", () -> activity.findViewById(R.id.progress_toggle) != null);
        Detail.until("the download", () -> binding.actionButton.getText().toString().equals("Start the game"));
        assertEquals(Color.parseColor("#008972"), ((ColorDrawable) binding.actionButton.getBackground()).getColor());
        assertEquals(View.VISIBLE, binding.actionButton.getVisibility());
        // Detail.open cleared the downloads folder, so the first entry is this download.
        File file = dir.listFiles()[0];
        assertTrue(file.getName(), file.getName().endsWith("maps-sample.mcworld"));
        assertEquals("100 %", text(activity, R.id.progress_percent)); // the panel's last values: the whole file, its size
        // The size is the exact byte count followed by B, for example "2048 B" for a 2048-byte
        // file. The speed only has to be whole KB/s.
        assertEquals(file.length() + " B", text(activity, R.id.progress_size));
        assertTrue(text(activity, R.id.progress_speed).matches("[0-9]+ KB/s"));
        // The counter can update after the button changes, so it is polled. The query's checked
        // exception is rethrown as an AssertionError because a BooleanSupplier cannot throw it.
        Detail.until("the downloads counter", () -> {
            try {
                return Detail.counter("Maps", item.getId()) == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Restart sits on the progress panel rather than in the binding, so it is found through
        // the activity.
        activity.findViewById(R.id.progress_restart).performClick();
        Detail.until("idle", () -> true);
        assertEquals("Download", binding.actionButton.getText().toString());
        assertEquals(Color.parseColor("#E46164"), ((ColorDrawable) binding.actionButton.getBackground()).getColor());
        assertFalse(file.exists());
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
