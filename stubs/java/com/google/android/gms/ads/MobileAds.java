// Stand-in for Google Mobile Ads, which is not served: no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Starts no SDK, unlike Google's.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "Ads stand-in set up for " + applicationCode + "; no ad will load.");
    }
}
