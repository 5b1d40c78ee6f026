// Stand-in for Firebase Analytics, which is not served: events are logged through android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private FirebaseAnalytics() {
    }

    /**
     * Not a singleton, unlike Firebase.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
