/*
 * Binds the server detail screen to a RecommendedDetailViewModel. The item's name fills the header
 * and hides it when the name is missing, the item's link loads the server icon, and the action
 * button calls joinServer when clicked. The same view model is handed to the nested server table
 * binding. Both nested bindings, table and ad, are invalidated, queried, given the lifecycle owner
 * and executed along with this one. Setters and change reports only set bits in mDirtyFlags, and
 * executeBindings turns those bits into view updates in one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.bindingadapters.BindingAdapters;
import app.model.item.DescribedItem;
import app.ui.click.PositionClickListener;
import app.viewmodel.RecommendedDetailViewModel;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

import mcpe.mods.modsforminecraft.lari.views.NestedScrollCoordinatorLayout;

public class ServerDetailBindingImpl extends ServerDetailBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots: slot 1 includes the server table layout with its binding in slot
        // 7, and slot 4 includes the native ad layout with its binding in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            1, new String[] {"server_table"},
            new int[] {7},
            new int[] {mcpe.mods.modsforminecraft.lari.R.layout.server_table});
        sIncludes.setIncludes(
            4, new String[] {"native_ad"},
            new int[] {8},
            new int[] {mcpe.mods.modsforminecraft.lari.R.layout.native_ad});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 9 to 13; slots 0 to 6 are found by their layout tags.
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.cardView, 9);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.detail_title, 10);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.headerIndicator, 11);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.expansionLayout, 12);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.recommended_list_cont, 13);
    }
    // views
    private final NestedScrollCoordinatorLayout coordinator;
    private final LinearLayout contentLayout;
    private final LinearLayout adLayout;
    private final ExpansionHeader headerLayout;
    private final TextView serverName;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    public ServerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ServerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the ad binding and slot 1 the table binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (CardView) bindings[9]
            , (TextView) bindings[10]
            , (ExpansionLayout) bindings[12]
            , (ImageView) bindings[11]
            , (AdViewBinding) bindings[8]
            , (FrameLayout) bindings[13]
            , (ImageView) bindings[2]
            , (ServerTableBase) bindings[7]
            );
        this.actionButton.setTag(null);
        this.coordinator = (NestedScrollCoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.adLayout = (LinearLayout) bindings[4];
        this.adLayout.setTag(null);
        this.headerLayout = (ExpansionHeader) bindings[5];
        this.headerLayout.setTag(null);
        this.serverName = (TextView) bindings[6];
        this.serverName.setTag(null);
        this.serverIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, 0x4 marks a new view model, and 0x1 and 0x2
                // mark change reports from the ad and table bindings.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so a full refresh also redraws the table and ad
        // content.
        serverTable.invalidateAll();
        nativeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because their passes run
        // from this binding's executeBindings.
        if (serverTable.hasPendingBindings()) {
            return true;
        }
        if (nativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RecommendedDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner as this one, so they observe under the same
        // lifecycle.
        serverTable.setLifecycleOwner(lifecycleOwner);
        nativeAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNativeAdChanged((AdViewBinding) object, fieldId);
            case 1 :
                return onServerTableChanged((ServerTableBase) object, fieldId);
        }
        return false;
    }
    private boolean onNativeAdChanged(AdViewBinding NativeAd, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id is ignored and reported as
        // no change. The table handler below works the same way with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onServerTableChanged(ServerTableBase ServerTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelItemName = null;
        DescribedItem viewModelItem = null;
        int headerLayoutVisibility = View.VISIBLE;
        String viewModelItemLink = null;
        RecommendedDetailViewModel viewModel = this.viewModel;

        // Mask 0xc is the view-model bit 0x4 or the full bit 0x8. A change reported only by a
        // nested binding (0x1 or 0x2) therefore skips reading the item here.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                }

                // With a null view model the item stays null, so the name and link are null and
                // the header ends up hidden.
                if (viewModelItem != null) {
                    // read item.name
                    viewModelItemName = viewModelItem.getName();
                    // read item.link
                    viewModelItemLink = viewModelItem.getLink();
                }

                // read item.name == null
                boolean viewModelItemNameNull = viewModelItemName == null;
            // Records which branch the null test took, in the local copy only: 0x20 when the name
            // is null and 0x10 otherwise. mDirtyFlags is not touched.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelItemNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.name == null ? View.GONE : View.VISIBLE
                if (viewModelItemNameNull) {
                    // Example: a null name gives GONE, while any non-null name, even an empty one,
                    // keeps the default VISIBLE.
                    headerLayoutVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: after invalidateAll the flags are 0x8, so the listener is set and the 0xc
            // block runs. A later setViewModel gives 0x4, which rebinds the views but leaves the
            // listener as it was.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            TextViewBindingAdapter.setText(this.serverName, viewModelItemName);
            BindingAdapters.loadPicassoImage(this.serverIcon, viewModelItemLink);
            // The table gets the view model before its own pass runs below, so it reads the new
            // item in this same pass.
            this.serverTable.setViewModel(viewModel);
        }
        // The nested passes run last, so they see the values pushed just above.
        executeBindingsOn(serverTable);
        executeBindingsOn(nativeAd);
    }

    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        RecommendedDetailViewModel viewModel = this.viewModel;
        // The position argument is not used. A null view model makes the click do nothing;
        // otherwise the clicked view is passed to joinServer.
        if (viewModel != null) {
            viewModel.joinServer(view);
        }
    }

}
