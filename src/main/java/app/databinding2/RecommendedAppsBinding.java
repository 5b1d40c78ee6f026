/*
 * Abstract binding for a recommended-apps section. It exposes the title, the
 * RecyclerViewWithLayoutManager list and the dividers above and below it as final fields, which
 * the concrete subclass fills.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager;

public abstract class RecommendedAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerViewWithLayoutManager recyclerView;

  /**
   * The two dividers are plain Views that the binding never sets values on.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  protected RecommendedAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, RecyclerViewWithLayoutManager recyclerView, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
