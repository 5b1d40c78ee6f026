/*
 * Binds a card layout to a TextItem and writes the item's text into three text views. The
 * constructor maps six slots, clears the tags of the bound views and schedules a first pass.
 * executeBindings reads the text once when a bit in 0x3 is set and sends the same value to
 * titleText, subtitleText and detailText through setTextFromString.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mcpe.mods.modsforminecraft.lari.R;

public class CardRelBinding extends CardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 come from ids, while slots 0 to 3 (the card root and the three texts) come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.card_rel_layout, 4);
        sViewsWithIds.put(R.id.imageView_rex, 5);
    }

    public CardRelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Tags are cleared on the card and the three text views, and the container and image found
        // by id are left as they are.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and mask 0x3 in executeBindings covers it together
                // with the model flag 0x1.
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
            java.lang.String modelText = null;
            // mModel is read once, and a null model leaves modelText null, which is still passed
            // to all three views.
            app.model.item.TextItem model = mModel;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is read; with
        // flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One value feeds all three text views, so they always show the same string.
            app.bindingadapters.BindingAdapters.setTextFromString(this.titleText, modelText);
            app.bindingadapters.BindingAdapters.setTextFromString(this.subtitleText, modelText);
            app.bindingadapters.BindingAdapters.setTextFromString(this.detailText, modelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
