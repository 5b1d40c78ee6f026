/*
 * Forwards a tap on the details action button to the fragment's view model, together with the
 * fragment's current binding.
 */
package app.ui.fragment;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {

    final DetailsFragment detailsFragment;

    DetailsClickListener(DetailsFragment detailsFragment){
        this.detailsFragment = detailsFragment;
    }

    @Override
    public void onClick(View view) {
        detailsFragment.viewModel.onActionClick(detailsFragment.binding);
    }
}
