/*
 * Only closes the dialog on a button press. The stored owner is never read here.
 */
package app.viewmodel;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SkinViewModel owner;

    DismissClickListener(SkinViewModel skinViewModel) {
        this.owner = skinViewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
