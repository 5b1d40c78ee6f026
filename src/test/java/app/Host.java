package app;

import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.store.AppStore;

/** The host's part that Robolectric leaves out (a new process, time for the local server), and what a user sees and opens. */
public final class Host {

    private Host() {
    }

    /**
     * Starts the app's process as Android does: its static state is new (the store singleton
     * outlives a Robolectric test's activities otherwise) and the manifest's content providers
     * are created before the app runs.
     */
    public static void startProcess() throws Exception {
        // The singleton is cleared so the next getInstance builds a new store, as in a fresh
        // process.
        Field store = AppStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(info.name);
            // Each provider is created with its manifest info, before any activity is launched.
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    /** Lets the main looper run while the local Parse server answers, until the condition holds. */
    public static void until(String what, BooleanSupplier condition) {
        // Give up after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // This runs the work queued on the main looper, such as callbacks posted after server
            // replies.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The pause lets background threads make progress between checks.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the manifest's launcher activity as the launcher does. */
    public static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so it is shown.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    /** Builds the activity that {@code from} started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /** Recreates a started activity as Android does on a rotation; returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) throws Exception {
        // This reads ShadowActivity's controller field by reflection, so the activity must have
        // been built through an ActivityController.
        Field controller = ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        return ((ActivityController<T>) controller.get(shadowOf(activity))).recreate().get();
    }

    /** The shown views of a type in a view tree, in drawing order. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        // Depth-first: a parent comes before its children, and children keep their order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The shown texts of a view tree. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : all(view, TextView.class)) {
            // Empty texts are left out.
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }
}
