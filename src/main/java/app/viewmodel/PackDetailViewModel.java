/*
 * Drives the detail screen for downloadable packs, building on DownloadViewModel's download
 * states. The item must be a SpannedItem: its title feeds a coloured "Supported Versions" line and
 * its tags feed one image page each. When a file is ready, the current download state and the
 * store's content type decide between installing a script, launching by the chosen page, or
 * opening the file with the game. Selecting a page stores its index and sets SUCCESS, so a later
 * file for a mod launches with that index.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ContentType;
import app.data.store.AppStore;
import app.databinding2.HeaderTabsBaseBinding;
import d.a.a.a.download.DownloadViewModel;
import app.launcher.AppLauncher;
import app.launcher.Analytics;
import app.launcher.LauncherInstaller;
import app.model.item.BannerModel;
import app.model.item.SpannedItem;
import app.ui.fragment.ImageFragment;
import app.ui.pager.FragmentListPagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class PackDetailViewModel extends DownloadViewModel {
    private SpannableString supportedVersionsText;
    private SpannedItem modItem;
    private int pageIndex = 0;
    private AppStore repository;


    public PackDetailViewModel(Application application, BannerModel model) {
        // Packs download into the pack folder, and the recommended list is vertical.
        super(application, model, "/ModsInstaller/Packs/", RecyclerView.VERTICAL);

        // The cast throws if the model is not a SpannedItem, so this view model only suits that
        // item type.
        modItem = (SpannedItem) model;
        repository = AppStore.getInstance();

        if (modItem.getTitle() != null) {
            // Built only when there is a title, so getSupportedVersionsText returns null
            // otherwise. The span covers the whole string, label included.
            supportedVersionsText = new SpannableString("Supported Versions: " + modItem.getTitle());
            supportedVersionsText.setSpan(new ForegroundColorSpan(Color.parseColor("#3F84C7")), 0,
                    supportedVersionsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    public void onActionClick(HeaderTabsBaseBinding binding) {


        if (!binding.progressStub.isInflated()) {
            binding.progressStub.isInflated();
        }

        // Starts the inherited bind with the item's credits value.
        bind(binding, modItem.getCredits());
    }

    @Override
    public void onRefresh() {
        // A refresh always moves the state to ERROR.
        setState(DownloadState.ERROR);
    }

    @Override
    public ContentType getContentType() {
        // The content type is read from the shared filter on each call, not stored, so it follows
        // later filter changes.
        if (repository.getFilter().getValue() != null) {
            return repository.getFilter().getValue().getContentType();
        }
        return null;
    }


    public SpannedItem getItem() {
        return modItem;
    }

    public SpannableString getSupportedVersionsText() {
        return supportedVersionsText;
    }

    public void fillList(FragmentListPagerAdapter adapter) {
        if (modItem != null) {

            if (modItem.getTags() != null) {
                ArrayList<String> list = modItem.getTags();
                for (int i = 0; i < list.size(); i++) {
                    // Each tag becomes one image fragment, and its list position is passed as the
                    // index; tags ["a","b"] give fragments at 0 and 1.
                    adapter.addFragment(ImageFragment.newInstance(list.get(i), i));
                }
            }
        }
    }

    @Override
    public void onFileReady(Context context, File file) {

        if (getContentType() == null) {
            Analytics.logMessage(this, "getItemModel()==null");
            return;
        }

        // For mods, IMPORT installs the file as a script, and SUCCESS records the download and
        // launches using the last selected page. Any other state does nothing.
        if (getContentType() == ContentType.MODS) {
            if (getState() == DownloadState.IMPORT) {
                LauncherInstaller.installScript(context, file, this);
            } else if (getState() == DownloadState.SUCCESS) {
                addToDownloads();
                LauncherInstaller.launchByChoice(pageIndex, context);
            }
        } else {
            // Every other content type records the download and hands the file to the game.
            addToDownloads();

            AppLauncher.openWithMinecraft(context, file);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // For example, selecting page 2 sets pageIndex to 2 and the state to SUCCESS, so the next
        // ready mod file calls launchByChoice(2, context).
        pageIndex = position;
        setState(DownloadState.SUCCESS);
    }

}
