/*
 * Abstract base for card layouts that exposes six views as public final fields and holds a
 * TextItem model for subclasses to bind. The constructor only stores the views a subclass passes
 * in and forwards the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.item.TextItem;

public abstract class CardBaseBinding extends ViewDataBinding  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView image;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    // variables
    protected TextItem mModel;


    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView image
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView detailText
    ) {
        // _localFieldCount sizes the observer slots, and CardRelBinding passes 0, so nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
