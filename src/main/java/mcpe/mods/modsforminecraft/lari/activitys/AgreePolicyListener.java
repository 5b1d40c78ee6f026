/*
 * Records privacy acceptance when the policy dialog's agree button is clicked, then dismisses the
 * dialog and nulls BaseActivity.policyDialog so onResume stops showing it again.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.view.View;

import app.launcher.AppUtils;

class AgreePolicyListener implements View.OnClickListener {
    final BaseActivity activity;

    AgreePolicyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.setPrivacyAccepted(v.getContext());
        if (activity.policyDialog != null && activity.policyDialog.isShowing())
            activity.policyDialog.dismiss();
        activity.policyDialog = null;
    }
}
