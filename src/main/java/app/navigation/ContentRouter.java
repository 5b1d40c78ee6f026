/*
 * Maps an item's view type to a detail screen and adds that fragment to the detail container.
 * Types 0, 1 and 3 open details, skin and server screens. Type 2 and any other value show nothing.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import d.a.a.a.download.BackPressViewModel;
import app.model.item.BannerModel;
import app.ui.fragment.DetailsFragment;
import app.ui.fragment.ServerFragment;
import app.ui.fragment.SkinFragment;

import mcpe.mods.modsforminecraft.lari.R;

public class ContentRouter  extends BackPressViewModel {
    public void showDetail(BannerModel model, FragmentManager supportFragmentManager) {
        switch (model.getViewType()) {
            case 0:
                replaceFragment(supportFragmentManager, DetailsFragment.newInstance(model));
                return;
            case 1:
                replaceFragment(supportFragmentManager, SkinFragment.newInstance(model));

                return;
            case 2:
                return;
            case 3:
                replaceFragment(supportFragmentManager, ServerFragment.newInstance(model));
                return;
            default:
                return;
        }
    }

    private void replaceFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added, not replaced, so each call stacks another fragment in the
        // container. commit() runs the transaction asynchronously.
        transaction.add(R.id.detail_activity_container, fragment);
        transaction.commit();
    }
}
