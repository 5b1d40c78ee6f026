/*
 * When the progress stub inflates, looks up the inflated view's data binding and gives it the skin
 * view model, with the fragment as lifecycle owner.
 */
package app.ui.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DownloadProgressBinding;

class SkinStubListener implements ViewStub.OnInflateListener {

    final SkinFragment skinFragment;

    SkinStubListener(SkinFragment skinFragment){
        this.skinFragment = skinFragment;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
        DownloadProgressBinding stubBinding = DataBindingUtil.getBinding(view);
        // A view without a binding yields null and is left alone.
        if (stubBinding != null) {
            stubBinding.setViewModel(skinFragment.viewModel);
            stubBinding.setLifecycleOwner(skinFragment);
        }
    }

}
