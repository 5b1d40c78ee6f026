/*
 * Abstract base that exposes a single title text view as a public final field, holds a TextItem
 * model for subclasses and leaves setTitleModel for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.item.TextItem;

public abstract class TitleBaseBinding extends ViewDataBinding  {

    // views
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    protected TextItem mModel;


    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setTitleModel(TextItem TitleModel);
}
