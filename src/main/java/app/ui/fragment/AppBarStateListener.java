package app.ui.fragment;

import com.google.android.material.appbar.AppBarLayout;

import mcpe.mods.modsforminecraft.lari.views.AppBarStateChangeListener;

/**
 * Drives the banner timer from the app bar: expanded starts it and collapsed stops it.
 */
class AppBarStateListener extends AppBarStateChangeListener {

    final TabsFragment tabsFragment;

    AppBarStateListener(TabsFragment tabsFragment){
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        // Any other state changes nothing, so the timer keeps its previous state.
        switch (state){
            case EXPANDED:
                tabsFragment.resumeAutoScroll();
                break;
            case COLLAPSED:
                tabsFragment.pauseAutoScroll();
                break;
        }
    }

}
