/*
 * Handles Later in the rate dialog by only dismissing it, leaving the app unrated so checkRated
 * asks again.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    RateLaterListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
