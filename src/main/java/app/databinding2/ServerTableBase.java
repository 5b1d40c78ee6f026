/*
 * Stores the RecommendedDetailViewModel that the server table reads and declares the setter for
 * it; the detail screen binding calls that setter during its pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecommendedDetailViewModel;

public abstract class ServerTableBase extends ViewDataBinding {

  protected RecommendedDetailViewModel viewModel;

  protected ServerTableBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(RecommendedDetailViewModel viewModel);
}
