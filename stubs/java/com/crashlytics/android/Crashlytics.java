// Stand-in for Crashlytics, which is not served: it logs through android.util.Log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        // Logged only, never reported.
        Log.e(TAG, "non-fatal", throwable);
    }
}
