/*
 * Forwards a tap on the skin load button to the view model's save dialog, together with the
 * fragment's binding.
 */
package app.ui.fragment;

import android.view.View;

class SkinClickListener implements View.OnClickListener {

    final SkinFragment skinFragment;

    SkinClickListener(SkinFragment skinFragment){
        this.skinFragment = skinFragment;
    }

    @Override
    public void onClick(View view) {
        skinFragment.viewModel.showSaveDialog(skinFragment.binding);
    }
}
