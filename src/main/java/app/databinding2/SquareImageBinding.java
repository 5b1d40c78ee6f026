/*
 * Abstract holder for the views of a square-image tile layout, from the image and its title to the
 * guideline, spacers and divider around them. It declares no bound variable or setter, so a
 * subclass only has to find these views in the inflated tree and pass them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.views.SquareImageView;

public abstract class SquareImageBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView squareImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Space startSpacer;
    @NonNull
    public final Space endSpacer;
    @NonNull
    public final View divider;

    protected SquareImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SquareImageView squareImage, TextView titleView, Guideline guideline, Space startSpacer, Space endSpacer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.squareImage = squareImage;
        this.titleView = titleView;
        this.guideline = guideline;
        this.startSpacer = startSpacer;
        this.endSpacer = endSpacer;
        this.divider = divider;
    }
}
