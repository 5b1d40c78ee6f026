/*
 * Holds the banner's two icon views and its title text view for subclasses. It also declares the
 * setter that passes in the DescribedItem those views display, and subclasses decide when that
 * item reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.item.DescribedItem;

public abstract class CountryBannerBase extends ViewDataBinding {

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final AppCompatTextView title;

  protected DescribedItem serverInfo;

  protected CountryBannerBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  public abstract void setServerInfo(DescribedItem serverInfo);
}
