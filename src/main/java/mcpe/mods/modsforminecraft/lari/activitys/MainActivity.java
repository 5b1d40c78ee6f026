/*
 * onCreate binds the pager layout with its toolbar and ad and takes the MainViewModel. Only on a
 * fresh start does it seed the filter from the modelType extra and add the fragment, while the
 * view model's loading LiveData drives the progress dialog on every creation. The menu opens
 * SearchActivity or ChooseVersionDialog, and the version picked there comes back through accept as
 * the query. Back presses go to the view model first, which can consume them through the fragment
 * manager.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;

import app.data.model.ContentType;
import app.data.model.GameVersions;
import app.databinding2.AdToolbarBinding;
import app.navigation.MainViewModel;
import app.parse.ParseRepository;
import app.ui.fragment.ChooseVersionDialog;

import mcpe.mods.modsforminecraft.lari.R;

/**
 * The screen of one content type: it sets the filter from the chosen type, shows the tabs, and
 * offers search and a game-version choice in its menu.
 */
public class MainActivity extends BaseActivity implements StringCallback {

    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.main_activity_pager);
        setSupportActionBar(binding.toolbar);
        // The toolbar's navigation icon acts as a system back, so it also passes through the view
        // model's back handling.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // ViewModelProviders returns the same MainViewModel after a recreation, which is why the
        // filter only needs setting when there is no saved state.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // After recreation the saved filter and the restored fragments are kept.
        if (savedInstanceState == null) {
            viewModel.setFilter((ContentType) getIntent().getSerializableExtra("modelType"));
            viewModel.showDynamicFragment(getSupportFragmentManager());
        }
        viewModel.setupActionBar(getSupportActionBar());
        // A null loading value counts as not loading, so it dismisses the dialog.
        viewModel.getLoadingState().observe(this, loading -> {
            if (loading != null && loading) {
                showProgress();
            } else {
                dismissDialog();
            }
        });
        ParseRepository.fetchVersionsIfMissing();

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            // The new screen slides in from the right while this one slides out to the left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return true;
        }
        if (item.getItemId() == R.id.action_version) {
            // The versions arrive from the server; until then the menu entry does nothing.
            GameVersions versions = viewModel.getVersions().getValue();
            if (versions != null) {
                ChooseVersionDialog.newInstance(versions.getVersionList())
                        .show(getSupportFragmentManager(), "versions");
            }
            // The item counts as handled even when no versions are loaded yet.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The version picked in ChooseVersionDialog goes into the filter.
     */
    @Override
    public void accept(String value) {
        viewModel.setQuery(value);
    }

    @Override
    public void onBackPressed() {
        // If the view model is not set yet, or it does not consume the press, the default back
        // handling runs.
        if (viewModel != null && viewModel.onBackPressed(getSupportFragmentManager()))
            return;

        super.onBackPressed();
    }

    @Override
    public void retry() {
    }
}
