/*
 * Binds a square card to a SkinItem, loading its thumbnail into the image and its name into the
 * title. setProduct stores the item, sets flag 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings checks both flags with mask 0x3, reads the item once and hands the values
 * to BindingAdapters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.item.SkinItem;

import mcpe.mods.modsforminecraft.lari.views.SquareImageView;

public class SquareCardBinding extends SquareCardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views come from binding tags in slots 0 to 2, so no id table is needed.
        sViewsWithIds = null;
    }

    public SquareCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SquareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (SquareImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the binding tags on each mapped view after mapBindings has used them.
        this.card.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String productGetName = null;
            java.lang.String productGetPicture = null;
            // A null product leaves both values null, and they are still passed to the adapters.
            app.model.item.SkinItem product = mProduct;

        // setProduct gives 0x1 and invalidateAll gives 0x2, and either one ANDed with 0x3 is
        // nonzero, so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.getThumbnail()
                    productGetPicture = product.getThumbnail();
                    // read product.getName()
                    productGetName = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Image and title are always written together, even when only one value has changed.
            app.bindingadapters.BindingAdapters.loadPicassoSquareImage(this.image, productGetPicture);
            app.bindingadapters.BindingAdapters.setTextFromString(this.title, productGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setProduct(SkinItem Product) {
        // The field is set before the flag, so the pass requested below reads the new item.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
