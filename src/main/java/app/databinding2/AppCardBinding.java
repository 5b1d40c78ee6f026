/*
 * Abstract binding for a card layout that exposes its icon, card, title and subtitle views as
 * final fields. setItem is how subclasses accept the DetailItem to show.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.item.DetailItem;

public abstract class AppCardBinding extends ViewDataBinding {
    /**
     * Last item passed to setItem. It may be null, in which case the views are bound with null
     * values.
     */
    protected DetailItem mItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  protected AppCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView card, AppCompatTextView title, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable DetailItem item);
}
