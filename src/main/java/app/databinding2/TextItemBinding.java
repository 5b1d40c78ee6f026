/*
 * Binds a TextItem to a single title view inside a LinearLayout. setTitleModel stores the model in
 * the inherited mModel field and marks bit 0x1, and invalidateAll marks 0x2. executeBindings reads
 * the text once when either bit is set, hides the title for empty text and writes the text through
 * BindingAdapters. Because the constructor ends with invalidateAll, the first pass runs with a
 * null model and leaves the title visible with null text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.model.item.TextItem;

public class TextItemBinding extends TitleBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, with the root LinearLayout at 0 and the title at 1; no views are looked up by
        // resource id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        // Both views have their layout tags cleared after lookup, and setRootTag then links the
        // root view to this binding.
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public void setTitleModel(@Nullable TextItem titleModel) {
        // The model is stored before the bit is set, so a pass triggered by this call reads the
        // new model.
        this.mModel = titleModel;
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
            // Taking and clearing the flags under one lock means a model set during the pass sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        String textItemModelText = null;
        int textItemModelIsTextEmptyTextItemModelIsTextEmptyViewGONEViewVISIBLE = 0;
        boolean textItemModelIsTextEmpty = false;
        TextItem textItemModel1 = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (textItemModel1 != null) {
                    // read textItemModel.getText()
                    textItemModelText = textItemModel1.getText();
                }

                // read textItemModel.getText() != null ? textItemModel.getText().isEmpty() : false
                textItemModelIsTextEmpty = (textItemModelText != null) ? textItemModelText.isEmpty() : false;

                if((dirtyFlags & 0x3L) != 0) {
                    if(textItemModelIsTextEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // an empty text hides the title
                    textItemModelIsTextEmptyTextItemModelIsTextEmptyViewGONEViewVISIBLE = ((textItemModelIsTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are written together under the same 0x3 mask, so both always
            // come from the same read of getText().
            this.title.setVisibility(textItemModelIsTextEmptyTextItemModelIsTextEmptyViewGONEViewVISIBLE);
            BindingAdapters.setTextFromString(this.title, textItemModelText);
        }
    }
}
