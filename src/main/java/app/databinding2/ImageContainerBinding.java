/*
 * Wraps an image layout whose LinearLayout root sits at slot 0 and whose image, found by resource
 * id, sits at slot 1 and is passed to ImageBinding. No variables are bound, so the binding pass
 * only clears the single bit set by invalidateAll. As a result, hasPendingBindings is true only
 * between construction or invalidateAll and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.R;

public class ImageContainerBinding extends ImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This resource id maps to slot 1 of the two-element array from mapBindings, which the
        // constructor passes on as the image view.
        sViewsWithIds.put(R.id.image_container, 1);
    }
    // views
    @NonNull
    private final LinearLayout imageContainer;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single refresh
     * bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ImageContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageContainerBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageContainer = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root before setRootTag links the
        // root to this binding.
        this.imageContainer.setTag(null);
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
        synchronized(this) {
            // Clearing the bit is all this pass does, since no view depends on any data.
            mDirtyFlags = 0;
        }
    }
}
