/*
 * Fills a card banner from a DescribedItem: the item's link goes to the right icon through
 * BindingAdapters.loadGlideImage, and its description goes to the title. setServerInfo and
 * invalidateAll only set a dirty bit and request a rebind; the later pass in executeBindings
 * pushes the values to the views. None of the item's properties are observed, so changed item data
 * shows only after another setServerInfo or invalidateAll call.
 */
package app.databinding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.model.item.DescribedItem;

import mcpe.mods.modsforminecraft.lari.R;

public class CountryBannerBinding extends CountryBannerBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The countryBanner view lands in slot 3, which the constructor passes up as leftIcon;
        // slots 0 to 2 are found by their layout tags.
        sViewsWithIds.put(R.id.countryBanner, 3);
    }
    // views
    private final CardView bannerCard;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    public CountryBannerBinding(DataBindingComponent bindingComponent, View root) {
        // One walk of the root fills 4 slots, and the resulting array goes to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.bannerCard = (CardView) bindings[0];
        this.bannerCard.setTag(null);
        this.rightIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 the new-item bit; both pass the 0x3 mask
                // in executeBindings, so either one rebinds everything.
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
            return false;
        }
    }

    @Override
    public void setServerInfo(DescribedItem ServerInfo) {
        this.serverInfo = ServerInfo;
        synchronized(this) {
            // The views do not change inside this call; they catch up in the pass that the
            // requested rebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits and gets a following pass instead of being lost.
            mDirtyFlags = 0;
        }
        String serverInfoGetLink = null;
        Spannable serverInfoGetDescription = null;
        DescribedItem serverInfo = this.serverInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both values null, and those nulls are still handed to both
                // adapters below.
                if (serverInfo != null) {
                    // read serverInfo.link
                    serverInfoGetLink = serverInfo.getLink();
                    // read serverInfo.description
                    serverInfoGetDescription = serverInfo.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadGlideImage(this.rightIcon, serverInfoGetLink);
            BindingAdapters.setTextFromSpannable(this.title, serverInfoGetDescription);
        }
    }
}
