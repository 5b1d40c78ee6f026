/*
 * Tests the start screen under Robolectric. It checks a Loading… dialog while the six content
 * types fill the chooser grid, and a privacy dialog that stays away once agreed and whose Exit
 * button ends the process. It also checks a retry dialog after a load fails offline, and a Back
 * press that shows a toast and a rate dialog before a second Back finishes. Each test calls
 * Host.startProcess first, and clearing the APP_PREFERENCES store brings the privacy and rate
 * prompts back.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import app.Host;
import app.launcher.AppUtils;
import mcpe.mods.modsforminecraft.lari.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    static RecyclerView grid(StartActivity activity) {
        return activity.findViewById(R.id.chooser);
    }

    @Test
    public void showsProgressThenTheSixTypesWithIconsAndThePolicyUntilAgreed() throws Exception {
        Host.startProcess();
        StartActivity activity = Screen.launch();
        assertNotNull("progress while loading", Screen.dialog("Loading…", false));
        // Waits for both six cells and the loading dialog to be gone, so the label checks below
        // see a finished load.
        Host.until("six types", () -> grid(activity).getChildCount() == 6 && Screen.dialog("Loading…") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // time for the image loader's batch
        Host.until("icons", () -> ((ImageView) grid(activity).getChildAt(5).findViewById(R.id.chooserImageView)).getDrawable() != null);
        String[] labels = {"Maps", "Mods", "Addons", "Server", "Textures", "Skin"};
        for (int i = 0; i < 6; i++) {
            assertNotNull(labels[i], Screen.text(grid(activity).getChildAt(i), labels[i]));
        }

        // Agreeing must close the dialog, persist the choice and keep the dialog away on a fresh
        // launch.
        Screen.dialog("Accept").findViewById(R.id.agree_policy_button).performClick();
        assertNull(Screen.dialog("Accept"));
        assertTrue(AppUtils.isPrivacyAccepted(app));
        Screen.launch();
        assertNull("agreed stays agreed", Screen.dialog("Accept"));

        // Clearing the preferences forgets the agreement, so this launch shows the policy dialog
        // again.
        app.getSharedPreferences("APP_PREFERENCES", 0).edit().clear().commit();
        Screen.launch();
        SecurityManager previous = System.getSecurityManager();
        // System.exit would end the test JVM, so this manager turns it into a SecurityException
        // carrying the status. The empty checkPermission allows everything else, and the finally
        // block restores the previous manager even when the assertion fails.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Screen.dialog("Exit").findViewById(R.id.cancel_policy_button).performClick();
            fail("Exit must end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void aFailedLoadOfflineOffersTryAgainWhichLoadsAgain() throws Exception {
        Host.startProcess();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected for the app's connectivity checks; the proxy
        // settings below make the requests themselves fail too.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The network is down: every new connection goes to a closed port (after the server drops idle ones).
        Thread.sleep(6000);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("http.nonProxyHosts", "");
        final StartActivity activity;
        try {
            activity = Screen.launch();
            Thread.sleep(14000); // the Parse client retries a failed connection four times first
            Host.until("offline dialog", () -> Screen.dialog(app.getString(R.string.check_inet)) != null);
        } finally {
            // Cleared in finally so that later connections, including Try Again below, reach the
            // server directly again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        AlertDialog dialog = (AlertDialog) Screen.dialog(app.getString(R.string.check_inet));
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Try Again", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Nothing loaded offline, so the grid stays empty behind the dialog.
        assertEquals(0, grid(activity).getChildCount());

        // With the network reported connected and the proxy cleared, Try Again must load all six
        // types.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until("loaded again", () -> grid(activity).getChildCount() == 6);
    }

    @Test
    public void backArmsExitWithTheRateDialogAndTheSecondBackExits() throws Exception {
        Host.startProcess();
        StartActivity activity = Screen.launch();
        activity.onBackPressed();
        assertEquals("Press Back Button again to exit", ShadowToast.getTextOfLatestToast());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Mods Installer", Screen.text(rate.getWindow().getDecorView(), "Rate Mods Installer").getText().toString());
        // The neutral button closes the dialog without marking the app rated; the toast has armed
        // exit, so the next Back finishes the activity.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isShowing());
        assertFalse(AppUtils.isAppRated(app));
        activity.onBackPressed();
        assertTrue("second Back exits", activity.isFinishing());

        // On a fresh launch, Cancel in the rate dialog records the app as rated.
        Screen.launch().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("Cancel marks rated", AppUtils.isAppRated(app));
        // Reset so the latest dialog can only come from the next launch; once rated, either no
        // dialog shows or it lacks the rate title.
        ShadowDialog.reset();
        Screen.launch().onBackPressed();
        assertTrue("no rate dialog once rated", ShadowDialog.getLatestDialog() == null
                || Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Rate Mods Installer") == null);

        // Clearing the preferences drops the rated flag; the positive button then starts a VIEW
        // intent for this package's market details page and marks the app rated.
        app.getSharedPreferences("APP_PREFERENCES", 0).edit().clear().commit();
        activity = Screen.launch();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(AppUtils.isAppRated(app));
    }
}
