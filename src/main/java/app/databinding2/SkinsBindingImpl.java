/*
 * Binds the skin screen to a SkinViewModel. The button text and the loading flag come from two
 * LiveData values that are observed. The item's name, thumbnail and link are read only when the
 * view model is set or everything is invalidated. Loading hides the load button, shows the
 * progress stub and passes true to the collapse adapter for the skins panel. Observers and setters
 * only set bits and request a rebind; executeBindings updates just the groups whose masks match,
 * then runs the nested ad binding and, once the stub is inflated, the stub's binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import app.model.item.SkinItem;
import app.viewmodel.SkinViewModel;

import com.github.florent37.expansionpanel.ExpansionLayout;

import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinGLSurfaceView;
import mcpe.mods.modsforminecraft.lari.views.NestedScrollCoordinatorLayout;

public class SkinsBindingImpl extends SkinsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots: slot 1, the content layout, includes the native ad layout, whose
        // binding sits in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            1, new String[] {"native_ad"},
            new int[] {8},
            new int[] {mcpe.mods.modsforminecraft.lari.R.layout.native_ad});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is the progress ViewStub, which the constructor wraps in a proxy. Slots 9 to 13
        // are other id-mapped views, and the remaining slots are found by tags.
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.progress_view_sub, 3);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.skins, 9);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.progress, 10);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.headerIndicator, 11);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.expansionLayout, 12);
        sViewsWithIds.put(mcpe.mods.modsforminecraft.lari.R.id.recommended_list_cont, 13);
    }
    // views
    private final NestedScrollCoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    private final ExpansionLayout skinsExpansion;
    private final TextView linkText;
    // dirty flag bits
    private long mDirtyFlags = -1L;

    public SkinsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SkinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the button text LiveData, 1 for the loading LiveData and 2
        // for the ad binding, as onFieldChange dispatches them.
        super(bindingComponent, root, 3
            , (Button) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ExpansionLayout) bindings[12]
            , (ImageView) bindings[11]
            , (AdViewBinding) bindings[8]
            , (ProgressBar) bindings[10]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (FrameLayout) bindings[13]
            , (SkinGLSurfaceView) bindings[9]
            );
        this.loadButton.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailText.setTag(null);
        this.rootLayout = (NestedScrollCoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.skinsExpansion = (ExpansionLayout) bindings[4];
        this.skinsExpansion.setTag(null);
        this.linkText = (TextView) bindings[7];
        this.linkText.setTag(null);
        // Links the proxy to this binding, so the binding of the layout it inflates can be reached
        // and run from here.
        this.progressStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; 0x8 marks a new view model, and 0x1, 0x2, 0x4 mark
                // button text, loading and ad changes.
                mDirtyFlags = 0x10L;
        }
        // The ad binding is invalidated too, so a full refresh redraws it; the stub's binding is
        // not invalidated here.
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
        // Besides this binding's flags, only the ad binding is checked; the pending state of an
        // inflated stub binding is not consulted.
        if (nativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SkinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches every group mask below (0x19, 0x1a and 0x18), so a new view model
            // re-registers both LiveData values and rereads the item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the ad binding receives the owner; the stub's binding is not given it here.
        nativeAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4. In
        // every handler only field id 0 sets the bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onButtonTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onNativeAdChanged((AdViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onButtonTextChanged(androidx.lifecycle.MutableLiveData<String> ButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNativeAdChanged(AdViewBinding NativeAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // A LiveData change that arrives during this pass sets its bit again and gets a
            // following pass.
            mDirtyFlags = 0;
        }
        SkinViewModel viewModel = this.viewModel;
        String viewModelButtonTextValue = null;
        int progressStubVisibility = 0;
        int loadButtonVisibility = 0;
        boolean viewModelLoadingValue = false;
        String skinItemName = null;
        String skinItemLink = null;
        String skinItemThumbnail = null;

        // Each group mask adds the view-model bit 0x8 and the full bit 0x10 to the group's own
        // bit. Example: a loading change sets only 0x2; 0x2 & 0x19 is 0, 0x2 & 0x1a is not, and
        // 0x2 & 0x18 is 0, so only visibility, collapse and the stub are updated.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<String> viewModelButtonText = null;
                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelButtonText = viewModel.getText();
                        }
                        // Registration points slot 0 at the current LiveData. A null view model
                        // registers null, so no text is observed and the button text becomes null.
                        updateLiveDataRegistration(0, viewModelButtonText);

                        if (viewModelButtonText != null) {
                            // read viewModel.text.getValue()
                            viewModelButtonTextValue = viewModelButtonText.getValue();
                        }
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<Boolean> viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);

                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelLoadingValue) {
                                // Records which branch was taken, in the local copy only: 0x40,
                                // 0x100 and 0x400 when loading, and 0x20, 0x80 and 0x200
                                // otherwise.
                                dirtyFlags |= 0x40L | 0x100L | 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x80L | 0x200L;
                        }
                    }

                        // while loading the progress stub is shown and the load button hidden
                        progressStubVisibility = viewModelLoadingValue ? View.VISIBLE : View.GONE;
                        loadButtonVisibility = viewModelLoadingValue ? View.GONE : View.VISIBLE;
                }

                // No LiveData backs the item, so its fields are reread only on bits 0x8 or 0x10,
                // not when the item's own data changes.
                if ((dirtyFlags & 0x18L) != 0) {
                        SkinItem skinItem = null;
                        if (viewModel != null) {
                            // read viewModel.item
                            skinItem = viewModel.getItem();
                        }

                        if (skinItem != null) {
                            skinItemName = skinItem.getName();
                            skinItemLink = skinItem.getLink();
                            skinItemThumbnail = skinItem.getThumbnail();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.loadButton, viewModelButtonTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.loadButton.setVisibility(loadButtonVisibility);
            // The collapse adapter gets the same loading flag, so when no loading state is
            // available it receives false.
            BindingAdapters.setCollapsed(this.skinsExpansion, viewModelLoadingValue);
            // Setting a ViewStub to VISIBLE inflates it. After that the proxy reports it as
            // inflated and this branch stops toggling it, while GONE on an uninflated stub only
            // keeps it hidden.
            if (!progressStub.isInflated()) {
                this.progressStub.getViewStub().setVisibility(progressStubVisibility);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: a null item or a null view model sets all three texts to null.
            TextViewBindingAdapter.setText(this.nameText, skinItemName);
            TextViewBindingAdapter.setText(this.thumbnailText, skinItemThumbnail);
            TextViewBindingAdapter.setText(this.linkText, skinItemLink);
        }
        // The nested passes run after this binding's own updates. The stub's getBinding stays null
        // until the stub has been inflated, so the check skips it before then.
        executeBindingsOn(nativeAd);
        if (progressStub.getBinding() != null) {
            executeBindingsOn(progressStub.getBinding());
        }
    }
}
