/*
 * Handles a choice in the first spinner: a new index is stored on the fragment and sent to the
 * view model together with the current second index.
 */
package app.ui.fragment;

import ui.adapters.OnItemSelectedListener;

class FirstSpinnerListener implements OnItemSelectedListener {

    final TabsFragment tabsFragment;

    FirstSpinnerListener(TabsFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onItemSelected(int index, String title) {
        if (tabsFragment.firstIndex == index) { // ignore if the selection hasn't changed
            return;
        }

        tabsFragment.firstIndex = index;
        tabsFragment.viewModel.selectItem(tabsFragment.firstIndex, tabsFragment.secondIndex);
    }

}
