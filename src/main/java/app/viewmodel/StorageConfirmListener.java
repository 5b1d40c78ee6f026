/*
 * On confirmation, applies the mode chosen in the dialog, starts binding the skin download for the
 * owner's item link, and closes the dialog.
 */
package app.viewmodel;

import android.content.DialogInterface;
import android.os.Environment;

import app.databinding2.SkinsBinding;

class StorageConfirmListener implements DialogInterface.OnClickListener {
    final SkinsBinding binding;
    final SkinViewModel owner;

    StorageConfirmListener(SkinViewModel skinViewModel, SkinsBinding skinsBinding) {
        this.owner = skinViewModel;
        this.binding = skinsBinding;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 points downloads at the game's data folder. Any other mode keeps whatever
        // directory the owner already has.
        if (this.owner.mode == 0) {
            this.owner.setDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/minecraftpe/");
        }
        // Binding starts after the directory is set, so the download uses the chosen folder.
        this.owner.bind(this.binding, this.owner.item.getLink());
        dialog.dismiss();
    }
}
