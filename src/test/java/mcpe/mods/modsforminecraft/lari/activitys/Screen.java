package mcpe.mods.modsforminecraft.lari.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the user sees and does on the screens: launch from the launcher, find texts, follow started activities. */
final class Screen {

    private Screen() {
    }

    /** Launches the manifest's launcher activity as the launcher does. */
    static StartActivity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return (StartActivity) Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Builds the activity that {@code from} started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, next).setup().get();
    }

    /** The first shown view with this text, or null. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text where the user would: on the nearest view that takes clicks. */
    static void tap(View root, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: lay out what just opened
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Launches the start screen, waits for the types and taps one; returns the screen it opens. */
    static MainActivity open(String type) throws Exception {
        StartActivity start = launch();
        app.Host.until("types", () -> ((ViewGroup) start.findViewById(mcpe.mods.modsforminecraft.lari.R.id.chooser)).getChildCount() == 6);
        tap(start.findViewById(mcpe.mods.modsforminecraft.lari.R.id.chooser), type);
        return follow(start);
    }

    /** The showing dialog that shows this text, or null. */
    static Dialog dialog(String text) {
        return dialog(text, true);
    }

    /** The dialog (showing, or shown at any time) that shows this text, or null. */
    static Dialog dialog(String text, boolean showing) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ((dialog.isShowing() || !showing) && text(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
