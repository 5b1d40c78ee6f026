/*
 * Binds an app bar layout whose views are found by id and handed to MainBinding, with no model
 * variables or observed fields. The public constructor has mapBindings fill a 10-slot array, and
 * the private one casts each slot to its view type, marks the binding dirty and schedules a
 * rebind. executeBindings only takes and clears the dirty flags, so no view is written from code
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.CustomViewPager;
import mcpe.mods.modsforminecraft.lari.views.SpinnerConstraint;

public class AppBarLayoutBinding extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 9; slot 0 holds the root view, which is later cast to
        // CoordinatorLayout.
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 2);
        sViewsWithIds.put(R.id.viewPagerBanner, 3);
        sViewsWithIds.put(R.id.bannerIndicatorView, 4);
        sViewsWithIds.put(R.id.deliver, 5);
        sViewsWithIds.put(R.id.spinnerTabs, 6);
        sViewsWithIds.put(R.id.spinnerSort, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.listCont, 9);
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 is one past the highest slot in sViewsWithIds, so slots 0 to 9 all fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (CollapsingToolbarLayout) bindings[2]
                , (FrameLayout) bindings[9]
                , (CoordinatorLayout) bindings[0]
                , (android.widget.Space) bindings[8]
                , (SpinnerConstraint) bindings[7]
                , (SpinnerConstraint) bindings[6]
                , (CustomViewPager) bindings[3]
        );
        // The root's binding tag is cleared before setRootTag ties the root to this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // next clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it, since field
     * initializers run right after super returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
