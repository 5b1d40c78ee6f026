package mcpe.mods.modsforminecraft.lari.activitys;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import app.Host;

import static org.robolectric.Shadows.shadowOf;

/** What the user sees and does on the screens: launch from the launcher, find texts, follow started activities. */
final class Screen {

    private Screen() {
    }

    /** Launches the manifest's launcher activity as the launcher does. */
    static StartActivity launch() throws Exception {
        return (StartActivity) Host.launch();
    }

    /** The first shown view with this text, or null. */
    static TextView text(View view, String text) {
        for (TextView shown : Host.all(view, TextView.class)) {
            // contentEquals compares the whole text of any CharSequence, styled text included, so
            // partial matches are not found.
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** Taps the shown text where the user would: on the nearest view that takes clicks. */
    static void tap(View root, String text) {
        // Idling first lays out views that just opened. Idling after the click runs the work it
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: lay out what just opened
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        // If no ancestor has a listener, the top view is clicked, which does nothing and raises no
        // error.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Launches the start screen, waits for the types and taps one; returns the screen it opens. */
    static MainActivity open(String type) throws Exception {
        StartActivity start = launch();
        // Six is the number of types on the start screen. Tapping before they all appear could
        // miss the wanted one.
        app.Host.until("types", () -> ((ViewGroup) start.findViewById(mcpe.mods.modsforminecraft.lari.R.id.chooser)).getChildCount() == 6);
        tap(start.findViewById(mcpe.mods.modsforminecraft.lari.R.id.chooser), type);
        return Host.follow(start);
    }

    /** The showing dialog that shows this text, or null. */
    static Dialog dialog(String text) {
        return dialog(text, true);
    }

    /** The dialog (showing, or shown at any time) that shows this text, or null. */
    static Dialog dialog(String text, boolean showing) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // With showing false, dismissed dialogs match too, which catches a dialog that closed
            // before the check.
            if ((dialog.isShowing() || !showing) && text(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
