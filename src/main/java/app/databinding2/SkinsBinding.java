/*
 * Declares the skin screen's views and its SkinViewModel variable. The views are a load button,
 * name and thumbnail texts, an expansion panel with its indicator, a 3D skin surface, a progress
 * bar, a stub for a progress layout that is inflated on demand, and a nested native ad binding.
 * Subclasses fill these fields and implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.viewmodel.SkinViewModel;

import com.github.florent37.expansionpanel.ExpansionLayout;

import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinGLSurfaceView;

public abstract class SkinsBinding extends ViewDataBinding {

  public final Button loadButton;

  public final TextView nameText;

  public final TextView thumbnailText;

  public final ExpansionLayout expansionLayout;

  public final ImageView headerIndicator;

  public final AdViewBinding nativeAd;

  public final ProgressBar progressBar;

  public final ViewStubProxy progressStub;

  public final FrameLayout recommendedList;

  public final SkinGLSurfaceView skinView;

  /**
   * The view model set through setViewModel; subclasses read it during their binding pass.
   */
  protected SkinViewModel viewModel;

  protected SkinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loadButton, TextView nameText, TextView thumbnailText, ExpansionLayout expansionLayout,
      ImageView headerIndicator, AdViewBinding nativeAd, ProgressBar progressBar,
      ViewStubProxy progressStub, FrameLayout recommendedList, SkinGLSurfaceView skinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadButton = loadButton;
    this.nameText = nameText;
    this.thumbnailText = thumbnailText;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.nativeAd = nativeAd;
    // Only the native ad is a contained binding; the stub's binding is reached through progressStub.
    setContainedBinding(this.nativeAd);
    this.progressBar = progressBar;
    // The proxy wraps a ViewStub, so until the stub is inflated the progress layout's views and
    // binding are not available through it.
    this.progressStub = progressStub;
    this.recommendedList = recommendedList;
    this.skinView = skinView;
  }

  public abstract void setViewModel(SkinViewModel viewModel);
}
