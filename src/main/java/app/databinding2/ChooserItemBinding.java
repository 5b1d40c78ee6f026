/*
 * Binds the inflated chooser item layout. The constructor maps the root and six id-tagged views
 * into an array, hands those views to SquareImageBinding, and marks the binding dirty. It declares
 * no variables and observes no fields, so a rebind only clears the dirty flags under the object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.SquareImageView;

public class ChooserItemBinding extends SquareImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * values run from 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chooserImageView, 1);
        sViewsWithIds.put(R.id.chooserTitle2, 2);
        sViewsWithIds.put(R.id.space2, 3);
        sViewsWithIds.put(R.id.space3, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout mRoot;

    public ChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root in slot 0 plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChooserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never asking
        // for a rebind.
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (TextView) bindings[2]
                , (Guideline) bindings[6]
                , (Space) bindings[3]
                , (Space) bindings[4]
                , (View) bindings[5]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding so
        // DataBindingUtil.getBinding can find it.
        this.mRoot.setTag(null);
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
            // Zeroing the flags under the lock is what makes hasPendingBindings return false after
            // a pass.
            mDirtyFlags = 0;
        }
    }
}
