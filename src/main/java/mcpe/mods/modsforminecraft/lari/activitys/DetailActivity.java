package mcpe.mods.modsforminecraft.lari.activitys;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.model.item.BannerModel;
import app.navigation.ContentRouter;

import mcpe.mods.modsforminecraft.lari.R;

public class DetailActivity extends BaseActivity {

    private ContentRouter detailViewModel;

    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getSupportFragmentManager();
        // The router gets the first chance at Back, and the activity only closes when the router
        // does not consume the press.
        if(detailViewModel != null && detailViewModel.onBackPressed(fm))
            return;

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.detail_activity);

        detailViewModel = ViewModelProviders.of(this).get(ContentRouter.class);
        // The first detail is shown only on a fresh start; after recreation the fragment manager
        // restores the shown fragments itself.
        if(savedInstanceState == null) {
            // This assumes the caller put a parcelable under "detailItem"; if it is absent, init
            // is null and is passed on as is.
            BannerModel init = getIntent().getParcelableExtra("detailItem");
            detailViewModel.showDetail(init, getSupportFragmentManager());
        }
    }

    @Override
    public void retry() {
    }
}
