/*
 * Handles a choice in the second spinner: a new index is stored on the fragment and sent to the
 * view model together with the current first index.
 */
package app.ui.fragment;

import ui.adapters.OnItemSelectedListener;

class SecondSpinnerListener implements OnItemSelectedListener {

    final TabsFragment tabsFragment;

    SecondSpinnerListener(TabsFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onItemSelected(int index, String title) {
        if (tabsFragment.secondIndex == index) { // ignore if the selection hasn't changed
            return;
        }

        tabsFragment.secondIndex = index;
        tabsFragment.viewModel.selectItem(tabsFragment.firstIndex, tabsFragment.secondIndex);
    }

}
