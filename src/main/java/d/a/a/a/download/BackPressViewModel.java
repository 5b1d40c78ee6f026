/*
 * Handles a back press by popping the nearest fragment back stack. It tries the given manager
 * first, then recurses into the child managers of each visible fragment, returning true as soon as
 * one stack is popped. Before searching, it sets the store's loading LiveData to true, so every
 * observer of that value is notified on each back press.
 */
package d.a.a.a.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.store.AppStore;

import java.util.List;

public abstract class BackPressViewModel extends ViewModel {
    private MutableLiveData<Boolean> consumed;

    public BackPressViewModel() {
        this.consumed = AppStore.getInstance().getLoading();
    }

    public boolean onBackPressed(FragmentManager fragmentManager) {
        this.consumed.setValue(true);
        if(fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return true;
            }
            List<Fragment> fragments = fragmentManager.getFragments();
            // The search is depth-first; false means no stack anywhere below was popped.
            if (fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible())
                        if (onBackPressed(fragment.getChildFragmentManager()))
                            return true;
                }
            }
        }
        return false;
    }
}
