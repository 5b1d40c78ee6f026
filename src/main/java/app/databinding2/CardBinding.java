/*
 * Abstract card binding that holds six fixed views of a card layout and declares one bindable
 * SpannedItem. Subclasses find the views, store the item through setItem and copy its fields into
 * the views when their binding pass runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.item.SpannedItem;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardRelLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    /**
     * Holds the last item passed to setItem, which may be null; subclasses read it during the
     * binding pass, not at the moment it is set.
     */
    @Bindable
    protected SpannedItem item;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardRelLayout, CardView cardView, ImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRelLayout = cardRelLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations must store the item and request a rebind, so the views change only on the
     * next binding pass.
     */
    public abstract void setItem(@Nullable SpannedItem item);
}
