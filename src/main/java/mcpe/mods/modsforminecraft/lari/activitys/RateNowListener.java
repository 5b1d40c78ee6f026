package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.launcher.AppUtils;

/**
 * Opens the app's store page and marks the app as rated, so the rate dialog is not shown again.
 */
class RateNowListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    RateNowListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.setAppRated(activity.getApplicationContext());
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
