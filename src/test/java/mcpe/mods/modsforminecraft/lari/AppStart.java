/*
 * Runs the app from its launcher activity for about five seconds and prints what the first screen
 * shows. Each of the 50 rounds sleeps 100 ms of real time, so work off the main thread such as
 * server replies can arrive, and then idles the main looper's clock by the same 100 ms so posted
 * callbacks run. Afterwards it prints every text in the window, and in a still-showing dialog if
 * there is one. It then draws the window into a PNG under target/screenshots.
 */
package mcpe.mods.modsforminecraft.lari;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: launches the manifest's launcher activity with the real application, lets the
 * local server answer, prints the texts on the first screen and saves a screenshot. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        app.Host.startProcess();
        Activity activity = app.Host.launch();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the host's clock runs too
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the root's laid-out size. Drawing it relies on the native graphics mode
        // set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        for (String text : app.Host.texts(view)) {
            System.out.println("  " + text);
        }
    }
}
