/*
 * Records the row the user ticks in the launcher choice dialog into
 * LauncherInstaller.selectedIndex.
 */
package app.launcher;

import android.content.DialogInterface;

final class InstallChoiceListener implements DialogInterface.OnClickListener {

    @Override public void onClick(DialogInterface dialog, int which) {
        LauncherInstaller.selectedIndex = which;
    }
}
