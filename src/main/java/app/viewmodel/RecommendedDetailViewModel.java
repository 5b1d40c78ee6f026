/*
 * Backs the detail screen for a recommended server item, which must be a DescribedItem. It shows a
 * vertical recommended list in its own container, and joining records the item as downloaded
 * before asking the launcher to connect with the item's address and port. The download callbacks
 * and content type are left empty, so file events from the base class have no effect here.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.data.filter.QueryType;
import app.data.model.ContentType;
import d.a.a.a.download.DownloadViewModel;
import app.launcher.AppLauncher;
import app.model.item.BannerModel;
import app.model.item.DescribedItem;
import app.ui.fragment.ModelListFragment;

import java.io.File;

import mcpe.mods.modsforminecraft.lari.R;

public class RecommendedDetailViewModel extends DownloadViewModel {

    private DescribedItem recommendedItem;

    public RecommendedDetailViewModel(Application application, BannerModel model) {
        super(application, model);
        // The cast throws if the model is not a DescribedItem.
        recommendedItem = (DescribedItem) model;
    }

    @Override
    public void showRecommendedList(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever is already in the recommended container, so repeated calls
        // leave a single list.
        transaction.replace(R.id.recommended_list_cont, ModelListFragment.newInstance(QueryType.RECOMMENDED, RecyclerView.VERTICAL));
        transaction.commit();
    }


    public DescribedItem getItem() {
        return recommendedItem;
    }


    public void joinServer(View view) {
        // The item is recorded as downloaded before the join is attempted.
        addToDownloads();
        AppLauncher.joinServer(view.getContext(), recommendedItem.getAddress(),recommendedItem.getAddress(),recommendedItem.getPort());
    }

    @Override
    public ContentType getContentType() {
        // Always null, so no content-type branching happens for this screen.
        return null;
    }

    @Override
    public void onFileReady(Context context, File file) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onRefresh() {
    }


}
