/*
 * Try Again handler of the no-internet dialog; it hands off to the owning activity's retry, which
 * each subclass defines.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    RetryClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
