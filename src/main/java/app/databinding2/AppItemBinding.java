/*
 * Abstract binding for a list item layout that exposes an icon and a title view, with setItem as
 * the entry point for the DetailItem to display.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.item.DetailItem;

public abstract class AppItemBinding extends ViewDataBinding {
    /**
     * Item last given to setItem; null is allowed.
     */
    protected DetailItem mItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable DetailItem item);
}
