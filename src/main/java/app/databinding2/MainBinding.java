/*
 * Holds direct references to the main screen's views: the app bar, collapsing toolbar,
 * coordinator, content frame, view pager, two spinners, banner indicator, shadow and spacer. It
 * has no bound variables and no binding logic of its own. A subclass supplies the view lookup and
 * the dirty-flag cycle, and callers use these fields to reach the views without searching by id.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import mcpe.mods.modsforminecraft.lari.views.CustomViewPager;
import mcpe.mods.modsforminecraft.lari.views.SpinnerConstraint;

public abstract class MainBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final LinearLayout bannerIndicatorView;

  public final View shadowView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout contentFrame;

  public final CoordinatorLayout coordinator;

  public final Space spacer;

  public final SpinnerConstraint spinnerSort;

  public final SpinnerConstraint spinnerTabs;

  public final CustomViewPager viewPager;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout bannerIndicatorView, View shadowView,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame,
      CoordinatorLayout coordinator, Space spacer, SpinnerConstraint spinnerSort,
      SpinnerConstraint spinnerTabs, CustomViewPager viewPager) {
    // _localFieldCount tells the base class how many observable slots a subclass will register.
    // The views are stored exactly as passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerIndicatorView = bannerIndicatorView;
    this.shadowView = shadowView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.spacer = spacer;
    this.spinnerSort = spinnerSort;
    this.spinnerTabs = spinnerTabs;
    this.viewPager = viewPager;
  }
}
