package mcpe.mods.modsforminecraft.lari.activitys;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * After each ad event handled by onAdClosed(), the listener requests a new interstitial, so an ad
 * is ready for the next showAd call.
 */
class AdReloadListener extends AdListener {
    final BaseActivity activity;

    AdReloadListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
