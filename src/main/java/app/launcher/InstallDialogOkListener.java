package app.launcher;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

import d.a.a.a.download.StateCallback;

/**
 * OK handler of the launcher choice dialog: installs with the checked item and reports it.
 */
final class InstallDialogOkListener implements DialogInterface.OnClickListener {

    final Context context;
    final File file;
    final StateCallback callback;

    InstallDialogOkListener(Context context, File file, StateCallback callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Reads the checked position from the dialog list itself, so a default selection that was
        // never clicked is still honoured.
        int which = ((androidx.appcompat.app.AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        LauncherInstaller.installByChoice(context, file, which);
        // Reports the index installed with, so the later launch opens the same launcher.
        callback.onPageSelected(which);
    }
}
