/*
 * Binds a SpannedItem to a card layout. setItem records the item and marks it dirty, and a later
 * executeBindings reads the icon, title, name and description and pushes them through
 * BindingAdapters into the image and three text views. One dirty-flag word, guarded by the
 * binding's monitor, links the two: bit 0x1 means the item changed and bit 0x2 means a full
 * refresh. The constructor ends with invalidateAll, so the first pass fills the views even before
 * any item is set.
 */
package app.databinding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.model.item.SpannedItem;
import mcpe.mods.modsforminecraft.lari.R;

public class CardItemBinding extends CardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card layout is located by its resource id and placed at slot 5 of the six-element
        // array that mapBindings returns.
        sViewsWithIds.put(R.id.card_rel_layout, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // No observable fields are used, so the local field count is 0 and onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // Each view that mapBindings found through a layout tag has that tag cleared once it has
        // been located.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with setItem's 0x1 it makes up the 0x3
                // mask that executeBindings tests.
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
    public void setItem(@Nullable SpannedItem item) {
        // The item is stored before the bit is set, so a pass triggered by this call reads the new
        // item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setItem that arrives during
            // the pass sets a fresh bit and is handled by the next pass.
            mDirtyFlags = 0;
        }
        String itemIcon = null;
        Spannable itemDescription = null;
        SpannedItem item1 = this.item;
        String itemName = null;
        Spannable itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all four values stay null, and the adapters below are still
                // called with those null arguments.
                if (item1 != null) {
                    // read item.description
                    itemDescription = item1.getDescription();
                    // read item.icon
                    itemIcon = item1.getIcon();
                    // read item.title
                    itemTitle = item1.getTitle();
                    // read item.name
                    itemName = item1.getName();
                }
        }
        // The same 0x3 mask guards the reads and the writes, so each write uses values read in
        // this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadPicassoImage(this.imageView, itemIcon);
            BindingAdapters.setTextFromSpannable(this.titleText, itemTitle);
            BindingAdapters.setTextFromString(this.subtitleText, itemName);
            BindingAdapters.setTextFromSpannable(this.descriptionText, itemDescription);
        }
    }
}
