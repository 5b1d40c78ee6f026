/*
 * Concrete item binding: the root ConstraintLayout, icon and title are mapped into an array,
 * setItem stores the item and sets bit 0x1, and executeBindings puts the item's notes into the
 * icon as an image and its URL into the title. Bit 0x2 is set by invalidateAll to force a full
 * rebind, and every flag change happens under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.model.item.DetailItem;

public class AppItemBindingImpl extends AppItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public AppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first bind, and hasPendingBindings returns true until it runs.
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
        // Rebinding is requested after the flag is set, so the pending pass picks up bit 0x1.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so a setItem during binding schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        DetailItem item = mItem;
        String itemNotes = null;
        String itemUrl;

        // Mask 0x3 covers both the item bit and the invalidate bit. For example, flags of 0x2 from
        // invalidateAll with a null item leave itemNotes and itemUrl null, and both adapters
        // receive null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemNotes = item.getNotes();
            itemUrl = item.getUrl();
        } else {
            itemUrl = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadPicassoImage(this.icon, itemNotes);
            BindingAdapters.setTextFromString(this.title, itemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
