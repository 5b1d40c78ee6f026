/*
 * Click handler for the no-internet dialog's Cancel button; its body is empty, so clicking only
 * closes the dialog.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CancelClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
