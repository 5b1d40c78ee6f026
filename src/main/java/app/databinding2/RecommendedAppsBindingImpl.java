/*
 * Concrete binding for the recommended-apps layout: the root ConstraintLayout and four children
 * are mapped by index. The only bound value is the fixed title text, which is written once per
 * full invalidation. There are no variables or observed fields, so bit 0x1 from invalidateAll is
 * the only flag that drives executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.RecyclerViewWithLayoutManager;

public class RecommendedAppsBindingImpl extends RecommendedAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id: view1 goes to slot 2 (topDivider), recyclerChild to slot 3
        // (recyclerView) and view2 to slot 4 (bottomDivider). Slot 1 is the title and slot 0 the
        // root.
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.recyclerChild, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public RecommendedAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendedAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (RecyclerViewWithLayoutManager) bindings[3]
            , (View) bindings[2]
            , (View) bindings[4]
            );
        this.title.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Clears the flags so that hasPendingBindings turns false once the title is set.
            mDirtyFlags = 0;
        }
        // Runs after construction and after every invalidateAll. A pass with no bits set leaves
        // the title untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setTextFromString(this.title, "Recommended apps: ");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
