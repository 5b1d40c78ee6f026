/*
 * Stores the index of the chosen dialog item as the owner's mode without closing the dialog.
 * StorageConfirmListener later reads that mode when the dialog is confirmed.
 */
package app.viewmodel;

import android.content.DialogInterface;

class SelectedIndexListener implements DialogInterface.OnClickListener {

    final SkinViewModel owner;

    SelectedIndexListener(SkinViewModel skinViewModel) {
        this.owner = skinViewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.mode = which;
    }
}
