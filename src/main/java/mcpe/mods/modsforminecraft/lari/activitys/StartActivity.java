/*
 * Entry screen that loads every CategoryItem record from Parse and lists them with a
 * ModelTypeAdapter built from all ContentType values. onCreate initializes ads, sets up the
 * recycler, starts the load under a progress dialog, shows the privacy policy and logs the
 * installed Minecraft version. StartQueryCallback passes a successful result to showItems, or
 * calls checkInternet on failure, and the no-internet dialog's Try Again calls retry, which loads
 * again.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.parse.ParseQuery;

import app.data.model.CategoryItem;
import app.data.model.ContentType;
import app.databinding2.RecyclerBaseBinding;
import app.launcher.Analytics;
import app.launcher.LauncherInstaller;
import ui.adapters.ModelTypeAdapter;

import java.util.List;

import mcpe.mods.modsforminecraft.lari.R;

public class StartActivity extends BaseActivity {

    private RecyclerBaseBinding binding;
    /**
     * Set by the first Back press; while it is true, the next Back goes to the default handling
     * and closes the activity.
     */
    boolean exitArmed;

    void showItems(List<CategoryItem> result) {
        // Uses runOnUiThread so the adapter is set and the dialog closed on the UI thread,
        // whatever thread delivers the result.
        runOnUiThread(() -> {
            ModelTypeAdapter adapter = new ModelTypeAdapter(ContentType.class.getEnumConstants(), result);
            binding.recycler.setAdapter(adapter);

            dismissDialog();
        });
    }

    private void loadItems() {
        showProgress();

        ParseQuery.getQuery(CategoryItem.class)
                .findInBackground(new StartQueryCallback(this));
    }

    @Override
    public void retry() {
        loadItems();
    }

    @Override
    public void onBackPressed() {
        if(exitArmed) {
            super.onBackPressed();
            return;
        }

        // Either branch arms the exit; the interstitial is tried only when checkRated returns
        // true.
        if(checkRated()) {
            // When no ad is loaded, showAd shows nothing and returns false; the toast appears
            // either way.
            showAd();
            Toast.makeText(this, "Press Back Button again to exit", Toast.LENGTH_SHORT).show();
            exitArmed = true;
        } else {
            Toast.makeText(this, "Press Back Button again to exit", Toast.LENGTH_SHORT).show();
            exitArmed = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        binding = DataBindingUtil.setContentView(this, R.layout.custom_recycler_activity);
        binding.recycler.setupLayoutManager(ContentType.SKINS.getLayout(), RecyclerView.VERTICAL);

        loadItems();
        // Returns at once when the policy is already accepted.
        showPolicy();

        String ver = LauncherInstaller.getMinecraftVersion(this);
        Bundle bundle = new Bundle();
        bundle.putString("version", ver);
        Analytics.logEvent(this, Analytics.AnalyticsEvent.MCPE_VERSION, bundle);
    }

}
