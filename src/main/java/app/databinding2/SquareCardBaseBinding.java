/*
 * Abstract base for a square card layout that exposes the card, a SquareImageView and a title text
 * view, and holds a SkinItem for subclasses to bind. setProduct is left abstract, so the subclass
 * sets its own dirty flag and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.item.SkinItem;

import mcpe.mods.modsforminecraft.lari.views.SquareImageView;

public abstract class SquareCardBaseBinding extends ViewDataBinding  {

    // views
    public final androidx.cardview.widget.CardView card;
    public final SquareImageView image;
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    protected SkinItem mProduct;


    protected SquareCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , SquareImageView image
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.title = title;
    }
    public abstract void setProduct(SkinItem product);
}
