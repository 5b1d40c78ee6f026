/*
 * Sends diagnostics to Crashlytics and events to Firebase Analytics through static helpers. Until
 * init sets the initialized flag, logMessage drops its messages and logError writes only to the
 * Android log. Each message is prefixed with the simple class name taken from the caller's context
 * argument. The Firebase instance is created lazily on the first logEvent, and logEvent does not
 * depend on init.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.PrintWriter;
import java.io.StringWriter;

import io.fabric.sdk.android.Fabric;

public class Analytics {

    private static final String TAG = "ModsInstaller";

    private static boolean initialized;

    private static FirebaseAnalytics firebaseAnalytics;

    private static String formatMessage(Object context, String message) {
        // A Class argument is used as it is, so static code can pass its own class; any other
        // object gives its runtime class. For example, passing the string "ParseRecyclerQue"
        // produces "String: done  ".
        final Class theClass = (context instanceof Class) ? (Class) context : context.getClass();
        return theClass.getSimpleName() + ": " + message;
    }

    public static void logMessage(Object context, String msg) {
        if (!initialized) {
            return;
        }
        Crashlytics.log(Log.DEBUG, TAG, formatMessage(context, msg));
    }

    /**
     * Synchronized so that concurrent first calls create and cache only one instance.
     */
    private synchronized static FirebaseAnalytics getAnalytics(Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        return firebaseAnalytics;
    }

    public static void init(Context context) {
        Fabric.with(context, new Crashlytics());
        initialized = true;
    }

    public static void logError(Object context, Throwable error) {
        StringWriter stringWriter = new StringWriter(4096);
        PrintWriter messageWriter = new PrintWriter(stringWriter);
        error.printStackTrace(messageWriter);
        String message = stringWriter.toString();
        Log.e(TAG, formatMessage(context, message));

        // The stack trace reaches Logcat even before init; only the Crashlytics report waits for
        // it.
        if (!initialized) {
            return;
        }
        Crashlytics.logException(error);
    }

    public static void logEvent(Context context, AnalyticsEvent event, Bundle params) {
        getAnalytics(context).logEvent(event.eventName,
                                                                                   params);
    }

    public enum AnalyticsEvent {
        MCPE_VERSION("mcpe_installed_version"),
        VIEW_ITEM_LIST("view_item_list"),
        SELECT_CONTENT("select_content"),
        DOWNLOAD_ERROR("downloaded_error"),
        SEARCH("search");

        public final String eventName;

        AnalyticsEvent(String eventName) {
            this.eventName = eventName;
        }
    }
}
