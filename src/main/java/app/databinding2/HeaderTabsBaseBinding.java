/*
 * Abstract base for the pack detail header binding. It exposes the header views, a nested
 * AdViewBinding and a ViewStubProxy for a progress layout, and holds a PackDetailViewModel for
 * subclasses to read. The constructor stores each argument and registers the ad binding as
 * contained, so that binding is treated as a child of this one. setViewModel is left to the
 * subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.PackDetailViewModel;

import mcpe.mods.modsforminecraft.lari.views.NestedScrollCoordinatorLayout;

public abstract class HeaderTabsBaseBinding extends ViewDataBinding  {

    // views
    public final android.widget.Button actionButton;
    public final android.widget.TextView creatorsText;
    public final android.widget.TextView authorText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView versionsText;
    public final NestedScrollCoordinatorLayout scrollLayout;
    public final com.github.florent37.expansionpanel.ExpansionLayout expansionPanel;
    public final android.widget.ImageView headerImage;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.viewpager.widget.ViewPager bannerPager;
    public final me.relex.circleindicator.CircleIndicator pageIndicator;
    /**
     * Child binding for the included ad layout; this binding's subclass drives its invalidation,
     * pending work and lifecycle owner.
     */
    public final app.databinding2.AdViewBinding nativeAdBinding;
    /**
     * Wraps a ViewStub, so the progress view and any binding for it exist only after inflation.
     */
    public final androidx.databinding.ViewStubProxy progressStub;
    public final android.widget.FrameLayout recommendedContainer;
    // variables
    protected PackDetailViewModel mViewModel;


    protected HeaderTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView creatorsText
        , android.widget.TextView authorText
        , android.widget.TextView nameText
        , android.widget.TextView versionsText
        , NestedScrollCoordinatorLayout scrollLayout
        , com.github.florent37.expansionpanel.ExpansionLayout expansionPanel
        , android.widget.ImageView headerImage
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.viewpager.widget.ViewPager bannerPager
        , me.relex.circleindicator.CircleIndicator pageIndicator
        , app.databinding2.AdViewBinding nativeAdBinding
        , androidx.databinding.ViewStubProxy progressStub
        , android.widget.FrameLayout recommendedContainer
    ) {
        // _localFieldCount sizes the observer slots, and HeaderTabsBinding passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.creatorsText = creatorsText;
        this.authorText = authorText;
        this.nameText = nameText;
        this.versionsText = versionsText;
        this.scrollLayout = scrollLayout;
        this.expansionPanel = expansionPanel;
        this.headerImage = headerImage;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.bannerPager = bannerPager;
        this.pageIndicator = pageIndicator;
        this.nativeAdBinding = nativeAdBinding;
        // Marks this binding as the ad binding's container right after the field is assigned, so
        // changes in the child can be reported up to this binding.
        setContainedBinding(nativeAdBinding);
        this.progressStub = progressStub;
        this.recommendedContainer = recommendedContainer;
    }
    public abstract void setViewModel(PackDetailViewModel viewModel);
}
