/*
 * Download screen view model for a skin. It gives the DownloadViewModel base a skin-specific
 * subfolder and a vertical recommended list, and it reports the content type from the store's
 * current filter. The mode field decides what happens once the file is ready: either the file is
 * renamed to custom.png and OptionsLoadTask runs, or the game is opened through AppLauncher.
 * showSaveDialog offers two save targets through a dialog whose listeners receive this view model;
 * once the progress stub is inflated, it calls bind directly with the item's author value as the
 * URL.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SkinsBinding;
import app.data.model.ContentType;
import app.data.store.AppStore;
import d.a.a.a.download.DownloadViewModel;
import app.launcher.AppLauncher;
import app.model.item.BannerModel;
import app.model.item.SkinItem;

import java.io.File;

import mcpe.mods.modsforminecraft.lari.R;

public class SkinViewModel extends DownloadViewModel {

    private AppStore repository;
    /**
     * Zero, the default, means rename and load options in onFileReady; any other value opens the
     * game.
     */
    int mode = 0;
    SkinItem item;


    public SkinViewModel(Application application, BannerModel item) {
        // Skins download under the public Downloads folder plus this subpath, and the recommended
        // list is vertical.
        super(application, item, "/ModsInstaller/Skins/", RecyclerView.VERTICAL);
        // The passed BannerModel must be a SkinItem, otherwise construction throws
        // ClassCastException.
        this.item = (SkinItem)item;
        this.repository = AppStore.getInstance();
    }

    public SkinItem getItem(){
        return this.item;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public ContentType getContentType() {
        // Returns null when the store's filter has no value; the base class's setState turns a
        // null type on COMPLETED into ERROR.
        return repository.getFilter().getValue()!=null?repository.getFilter().getValue().getContentType():null;
    }

    @Override
    public void onFileReady(Context context, File destFile) {
        if(mode == 0){
            // The file is renamed within its own directory to custom.png.
            destFile.renameTo(new File(destFile.getParent(), "custom.png"));
            new OptionsLoadTask(this, context).execute();
        }else{
            AppLauncher.openMinecraft(context);
        }
    }

    public void showSaveDialog(SkinsBinding binding){
        // Index 0 is preselected in the dialog, matching the default mode of 0.
        CharSequence saveOpts[] = new CharSequence[] {"Minecraft PE", "Download holder"};
        // The dialog is shown only while the progress stub has not been inflated yet.
        if(!binding.progressStub.isInflated()){
            binding.progressStub.isInflated();
            AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
            builder.setTitle(R.string.save_to);
            builder.setSingleChoiceItems(saveOpts, 0, new SelectedIndexListener(this));
            builder.setPositiveButton("Ok", new StorageConfirmListener(this, binding));
            builder.setNegativeButton("Cancel", new DismissClickListener(this));
            builder.show();
        }else{
            this.bind(binding, this.item.getAuthor());
        }
    }
}
