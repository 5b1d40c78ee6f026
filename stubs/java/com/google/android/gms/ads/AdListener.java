// Stand-in for Google Mobile Ads, which is not served: no ad ever loads, so only the failure
// callback is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
