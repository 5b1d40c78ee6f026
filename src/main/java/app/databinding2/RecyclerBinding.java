/*
 * Abstract holder for the single RecyclerViewWithLayoutManager of a list layout;
 * RecyclerListBinding passes it in after locating it in the inflated view tree.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerViewWithLayoutManager recyclerView;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerViewWithLayoutManager recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
