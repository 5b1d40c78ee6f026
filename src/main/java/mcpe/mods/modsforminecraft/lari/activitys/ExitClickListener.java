/*
 * Ends the whole process with System.exit(0) when the policy dialog's cancel button is clicked.
 */
package mcpe.mods.modsforminecraft.lari.activitys;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ExitClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.exit(0);
    }
}
