/*
 * Abstract base exposing an ImageView and its ConstraintLayout container as public final fields,
 * set once by the constructor from views that a subclass has mapped.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding  {

    // views
    public final android.widget.ImageView image;
    public final androidx.constraintlayout.widget.ConstraintLayout container;


    protected ImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }
}
