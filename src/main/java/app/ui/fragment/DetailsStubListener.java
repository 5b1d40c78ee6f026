/*
 * When the progress stub inflates, looks up the data binding of the inflated view and gives it the
 * fragment's view model, with the fragment as lifecycle owner.
 */
package app.ui.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DownloadProgressBinding;

class DetailsStubListener implements ViewStub.OnInflateListener {

    final DetailsFragment detailsFragment;

    DetailsStubListener(DetailsFragment detailsFragment){
        this.detailsFragment = detailsFragment;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
        DownloadProgressBinding stubBinding = DataBindingUtil.getBinding(view);
        // getBinding returns null for a view without a binding; then nothing is set.
        if (stubBinding != null) {
            stubBinding.setViewModel(detailsFragment.viewModel);
            stubBinding.setLifecycleOwner(detailsFragment);
        }
    }

}
