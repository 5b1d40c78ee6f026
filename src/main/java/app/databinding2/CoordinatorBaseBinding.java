/*
 * Abstract base holding one CoordinatorLayout as a public final field, stored by the constructor
 * after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBaseBinding extends ViewDataBinding  {

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;


    protected CoordinatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
    }
}
