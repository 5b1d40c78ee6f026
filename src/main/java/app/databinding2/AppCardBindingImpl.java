/*
 * Concrete card binding: the root CardView and its three child views are mapped into an array,
 * setItem records the item and marks it dirty, and executeBindings later copies the item's values
 * into the views through BindingAdapters. Bit 0x1 means the item changed and bit 0x2 means the
 * whole layout was invalidated. Both bits are changed under this object's lock, so a flag set
 * during the read-and-clear is not lost.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.model.item.DetailItem;

public class AppCardBindingImpl extends AppCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card and slot 1 the icon, while title takes slot 3 and subtitle takes
        // slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable DetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the item variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here means that changes arriving mid-bind set new bits for the next pass.
            mDirtyFlags = 0;
        }
        DetailItem item = mItem;
        String itemImageUrl = null;
        String itemName;
        String itemUrl;

        // Either bit triggers a rebind: after setItem the flags are 0x1 and 0x1 & 0x3 = 0x1, and
        // after invalidateAll they are 0x2. Values are read only when the item is non-null, and
        // the notes string is used as the image source.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemImageUrl = item.getNotes();
            itemName = item.getName();
            itemUrl = item.getUrl();
        } else {
            itemName = null;
            itemUrl = null;
        }
        // With dirty flags but a null item, all three adapters are called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadPicassoImage(this.icon, itemImageUrl);
            BindingAdapters.setTextFromString(this.title, itemName);
            BindingAdapters.setTextFromString(this.subtitle, itemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
