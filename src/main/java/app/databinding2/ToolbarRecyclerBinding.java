/*
 * Abstract binding that exposes a Toolbar and a RecyclerViewWithLayoutManager as final fields. The
 * concrete subclass finds both views by id and passes them to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewWithLayoutManager recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewWithLayoutManager recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
