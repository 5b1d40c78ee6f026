package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.DialogInterface;

import app.launcher.AppUtils;

/**
 * The app is marked as rated, so checkRated stops showing the rate dialog.
 */
class RateCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    RateCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.setAppRated(activity.getApplicationContext());
        dialog.dismiss();
    }
}
