/*
 * Abstract base that exposes one RecyclerViewWithLayoutManager as a public final field, assigned
 * by the constructor after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding  {

    // views
    public final mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager recycler;


    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
