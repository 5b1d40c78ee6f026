/*
 * Declares the server detail screen's views and its RecommendedDetailViewModel variable. Two of
 * the fields are nested bindings: one for the included server table and one for the native ad
 * block. Subclasses implement setViewModel and drive the binding passes for this binding and both
 * nested ones.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecommendedDetailViewModel;

import com.github.florent37.expansionpanel.ExpansionLayout;

public abstract class ServerDetailBinding extends ViewDataBinding {

  public final Button actionButton;

  public final CardView cardView;

  public final TextView detailTitle;

  public final ExpansionLayout expansionLayout;

  public final ImageView headerIndicator;

  public final AdViewBinding nativeAd;

  public final FrameLayout recommendedList;

  public final ImageView serverIcon;

  public final ServerTableBase serverTable;

  protected RecommendedDetailViewModel viewModel;

  protected ServerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, TextView detailTitle,
      ExpansionLayout expansionLayout, ImageView headerIndicator, AdViewBinding nativeAd,
      FrameLayout recommendedList, ImageView serverIcon, ServerTableBase serverTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.detailTitle = detailTitle;
    this.expansionLayout = expansionLayout;
    this.headerIndicator = headerIndicator;
    this.nativeAd = nativeAd;
    // Registering the ad binding as contained links it to this binding, so its rebind requests go
    // through this one and its pass can run inside this binding's pass.
    setContainedBinding(this.nativeAd);
    this.recommendedList = recommendedList;
    this.serverIcon = serverIcon;
    this.serverTable = serverTable;
    // The server table is linked the same way, because the subclass hands it the view model and
    // runs its pass from here.
    setContainedBinding(this.serverTable);
  }

  public abstract void setViewModel(RecommendedDetailViewModel viewModel);
}
