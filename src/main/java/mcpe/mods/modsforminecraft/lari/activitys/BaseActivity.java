/*
 * Shared base for the app's activities: it supplies a progress dialog, the privacy-policy dialog,
 * a rate prompt, a no-internet prompt and an interstitial ad, and keeps the search filter across
 * recreation. onCreate calls initialize, which inflates the progress view, restores a saved
 * SearchFilter into AppStore, and creates and loads the interstitial; showProgress and showAd rely
 * on those fields being set first. The no-internet dialog's Try Again button calls the subclass's
 * retry. policyDialog is shared with AgreePolicyListener, which clears it once the policy is
 * accepted.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.data.store.AppStore;
import app.data.filter.SearchFilter;
import app.launcher.AppUtils;
import app.mods.core.common.launcher.InternetChecker;

import mcpe.mods.modsforminecraft.lari.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Bundle key under which saveState stores the current SearchFilter and initialize reads it
     * back.
     */
    private static String itemQueryKey = "itemQueryKey";
    InterstitialAd interstitialAd;
    /**
     * Package-visible so AgreePolicyListener can dismiss and clear it; while it is non-null,
     * onResume shows it again.
     */
    AlertDialog policyDialog;
    private View progressView;
    private AlertDialog progressDialog;
    private SearchFilter cachedState;

    /**
     * Not cancelable, so the user must pick Cancel, whose listener does nothing beyond the dialog
     * closing, or Try Again, which calls retry.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.check_inet);
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.setPositiveButton("Try Again", new RetryClickListener(this));
        builder.show();
    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Set title, body, and choices
        builder.setTitle(getResources().getString(R.string.rate_title, getResources().getString(R.string.app_name)));
        builder.setMessage(getResources().getString(R.string.rate_message, getResources().getString(R.string.app_name)));
        builder.setCancelable(true);
        builder.setNeutralButton(R.string.rate_later, new RateLaterListener(this));
        builder.setNegativeButton(R.string.rate_cancel, new RateCancelListener(this));
        // The positive label reuses rate_title with an empty string in place of the app name.
        builder.setPositiveButton(getResources().getString(R.string.rate_title,""), new RateNowListener(this));
        builder.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so a progress dialog that is still showing is closed as the
        // activity leaves.
        dismissDialog();
        // Called right after finish so this slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void dismissDialog() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * This returns false and shows the rate dialog while the app is not rated.
     */
    public boolean checkRated() {
        if(!AppUtils.isAppRated(this)) {
            showRateDialog();
            return false;
        }
        return true;
    }

    public void checkInternet() {
        // Closes the progress dialog before the check so it does not stay over the no-internet
        // prompt.
        dismissDialog();
        new InternetChecker(this, connected -> {
            // Only a failed check shows the prompt; a connected result does nothing.
            if(!connected) {
                showNoInternetDialog();
            }
        });
    }

    public abstract void retry();

    public void showPolicy() {
        // Returns at once once acceptance is stored; otherwise the dialog can only end through
        // agree or through cancel, which exits the process.
        if(AppUtils.isPrivacyAccepted(this))
            return;
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.policy_message, null);
        Button cancel = view.findViewById(R.id.cancel_policy_button);
        Button ok = view.findViewById(R.id.agree_policy_button);
        TextView policy = view.findViewById(R.id.policy);
        // Makes links inside the policy text clickable.
        policy.setMovementMethod(LinkMovementMethod.getInstance());
        cancel.setOnClickListener(new ExitClickListener(this));
        ok.setOnClickListener(new AgreePolicyListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(view);
        builder.setCancelable(false);
        policyDialog = builder.create();
        if(policyDialog.getWindow() != null)
            policyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        policyDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the policy dialog again if it exists but is not showing, so it stays until
        // AgreePolicyListener clears the field.
        if (policyDialog != null && !policyDialog.isShowing())
            policyDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    public boolean showAd() {
        // The interstitial is shown only when isLoaded() is true; otherwise nothing is shown and false is
        // returned.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }

    public void showProgress() {
        // Builds the dialog once from progressView and reuses it on later calls, so initialize
        // must have inflated progressView first.
        if(progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(progressView);
            builder.setCancelable(false);
            progressDialog = builder.create();
            if(progressDialog.getWindow() != null)
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    private void saveState(Bundle outState) {
        // Saves the filter AppStore holds at this moment; initialize puts it back after
        // recreation.
        cachedState = AppStore.getInstance().getFilter().getValue();
        outState.putSerializable(itemQueryKey, cachedState);
    }

    private void initialize(Bundle savedInstanceState) {
        progressView = LayoutInflater.from(this).inflate(R.layout.progress, null);

        if (savedInstanceState != null) {
            cachedState = (SearchFilter) savedInstanceState.getSerializable(itemQueryKey);
            // A missing or null saved filter leaves AppStore's filter as it is.
            if(cachedState != null)
                AppStore.getInstance().setFilter(cachedState);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set after the first load; AdReloadListener then requests a new ad each
        // time one is closed.
        interstitialAd.setAdListener(new AdReloadListener(this));
    }
}
