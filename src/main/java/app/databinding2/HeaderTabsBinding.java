/*
 * Fills the pack detail header views from a PackDetailViewModel and keeps them current as its text
 * and loading LiveData change. The constructor maps the inflated views, including a nested ad
 * binding and a lazily inflated progress stub, then marks everything dirty. setViewModel, LiveData
 * callbacks and ad-binding changes each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the values whose bits
 * are set and writes them to the views. At the end of every pass it runs the pending work of the
 * ad binding and of any inflated stub binding.
 */
package app.databinding2;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.BindingAdapters;
import app.model.item.SpannedItem;
import app.viewmodel.PackDetailViewModel;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.NestedScrollCoordinatorLayout;

/**
 * Binds the pack detail header to PackDetailViewModel, watching its text and loading LiveData and
 * the included ad binding.
 */
public class HeaderTabsBinding extends HeaderTabsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 holds an include tagged native_ad, whose
        // R.layout.native_ad binding goes into slot 9; 17 is the total slot count, matching the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
            sIncludes.setIncludes(
                1
                , new String[]{"native_ad"}
                , new int[]{9}
                , new int[]{R.layout.native_ad});
        // Views found by id go to the slots given here, while slots 0, 1, 2 and 4 to 8 come from
        // the layout's binding tags and slot 9 from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is a ViewStub, which the constructor wraps in a ViewStubProxy.
        sViewsWithIds.put(R.id.progress_view_sub, 3);
        sViewsWithIds.put(R.id.htab_appbar, 10);
        sViewsWithIds.put(R.id.htab_collapse_toolbar, 11);
        sViewsWithIds.put(R.id.images_viewpager, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.headerIndicator, 14);
        sViewsWithIds.put(R.id.expansionLayout, 15);
        sViewsWithIds.put(R.id.recommended_list_cont, 16);
    }
    // views
    private final LinearLayout mboundView1;
    /**
     * mboundView1 (slot 1) hosts the included ad layout, and mboundView4 (slot 4) is the expansion
     * layout whose collapsed state follows the loading value.
     */
    private final com.github.florent37.expansionpanel.ExpansionLayout mboundView4;

    public HeaderTabsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns a 17-slot array whose slot 0 holds the
        // root itself, later cast to NestedScrollCoordinatorLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so a slot holding another type makes the cast throw
     * ClassCastException.
     */
    private HeaderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are watched: 0 text LiveData, 1 loading LiveData, 2 nativeAdBinding,
        // matching onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (NestedScrollCoordinatorLayout) bindings[0]
                , (com.github.florent37.expansionpanel.ExpansionLayout) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                , (me.relex.circleindicator.CircleIndicator) bindings[13]
                , (app.databinding2.AdViewBinding) bindings[9]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
                , (android.widget.FrameLayout) bindings[16]
        );
        // Clears the binding tags that mapBindings read from the views this class writes to.
        this.actionButton.setTag(null);
        this.creatorsText.setTag(null);
        this.authorText.setTag(null);
        this.nameText.setTag(null);
        this.versionsText.setTag(null);
        this.scrollLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.github.florent37.expansionpanel.ExpansionLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links any binding created when the stub inflates to this one, so that executeBindings
        // can reach it through progressStub.getBinding().
        this.progressStub.setContainingBinding(this);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone matches every mask in executeBindings
                // (0x18, 0x19, 0x1a, 0x1b), so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        // The included ad binding is invalidated too, so its views are refreshed on the same pass
        // through executeBindingsOn.
        nativeAdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty flags still reports pending work when the nested ad binding has
        // unapplied changes.
        if (nativeAdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PackDetailViewModel ViewModel) {
        // The field is written before the flag, so the scheduled pass reads the new model; 0x8
        // matches masks 0x18, 0x19 and 0x1a, so the item, text and loading values are all re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The ad binding gets the same owner, so the LiveData it observes follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        nativeAdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 and 1 are the LiveData slots given to
        // updateLiveDataRegistration, 2 carries changes from the ad binding, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNativeAdBinding((app.databinding2.AdViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Field id 0 is the catch-all change; only that marks the text flag 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, while false leaves the change
            // unhandled.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Works like the text handler but marks 0x2, so the next pass re-reads loading and updates
        // the button, expansion layout and stub.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNativeAdBinding(app.databinding2.AdViewBinding NativeAdBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 only matters to hasPendingBindings and the scheduled pass, which still
                    // runs executeBindingsOn for the ad binding.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        PackDetailViewModel viewModel = mViewModel;
            // The defaults 0 (VISIBLE), null and false are what a skipped branch leaves, and each
            // value is written to its view only under the same mask that computes it.
            int actionButtonVisibility = 0;
            java.lang.String viewModelTextGetValue = null;
            boolean viewModelLoadingGetValue = false;
            SpannableString viewModelSupportedVersionsText = null;
            int progressStubVisibility = 0;
            java.lang.String viewModelItemGetCreators = null;
            int versionsTextVisibility = 0;
            java.lang.String viewModelItemGetName = null;
            java.lang.String viewModelItemGetAuthor = null;
            int creatorsTextVisibility = 0;

        // 0x1b covers text, loading, view model and invalidate-all; 0x4 alone, an ad binding
        // change, reads nothing from the model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Item-derived values change only with a new model or a full invalidate, because
            // getItem and getSupportedVersionsText are not observed.
            if ((dirtyFlags & 0x18L) != 0) {
                SpannedItem viewModelItem = null;

                // A null view model leaves viewModelItem null, so all three strings stay null and
                // both optional texts are hidden.
                if (viewModel != null) {
                    // read viewModel.getSupportedVersionsText()
                    viewModelSupportedVersionsText = viewModel.getSupportedVersionsText();
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                }

                boolean viewModelSupportedVersionsTextJavaLangObjectNull = viewModelSupportedVersionsText == null;
                dirtyFlags |= viewModelSupportedVersionsTextJavaLangObjectNull ? 0x1000L : 0x800L;

                if (viewModelItem != null) {
                    // read viewModel.getItem().getCreators()
                    viewModelItemGetCreators = viewModelItem.getCreators();
                    // read viewModel.getItem().getName()
                    viewModelItemGetName = viewModelItem.getName();
                    // read viewModel.getItem().getAuthor()
                    viewModelItemGetAuthor = viewModelItem.getAuthor();
                }
                // The versions text is hidden when getSupportedVersionsText() returns null.
                versionsTextVisibility = viewModelSupportedVersionsTextJavaLangObjectNull ? View.GONE : View.VISIBLE;

                boolean viewModelItemGetCreatorsJavaLangObjectNull = viewModelItemGetCreators == null;
                dirtyFlags |= viewModelItemGetCreatorsJavaLangObjectNull ? 0x400L : 0x200L;
                // The creators text is hidden when getCreators() returns null.
                creatorsTextVisibility = viewModelItemGetCreatorsJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
            // Entered on a text change (0x1), a new model or a full invalidate: with flags 0x1,
            // 0x1 & 0x19 = 0x1 but 0x1 & 0x18 = 0, so only the button text is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<java.lang.String> viewModelText = null;

                    if (viewModel != null) {
                        // read viewModel.getText()
                        viewModelText = viewModel.getText();
                    }
                    // Re-registers observation of the current text LiveData in slot 0; a null
                    // view model leaves nothing observed.
                    updateLiveDataRegistration(0, viewModelText);


                    // A registered LiveData that has no value yet gives null text.
                    if (viewModelText != null) {
                        // read viewModel.getText().getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
            }
            // Entered for 0x2, 0x8 or 0x10: a loading change alone (0x2) skips the 0x18 and 0x19
            // blocks and updates only the visibility and collapse state.
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<java.lang.Boolean> viewModelLoading = null;

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 1 routes later loading changes to onChangeViewModelLoading, which sets
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelLoading);

                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value counts as not loading: the button is visible and the stub gone.
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // while loading the button is hidden and the stub is shown
                actionButtonVisibility = viewModelLoadingGetValue ? View.GONE : View.VISIBLE;
                progressStubVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // The button text is set apart from its visibility, so a text change does not touch the
        // loading views.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            // Passes the loading value to setCollapsed for the expansion layout in slot 4.
            BindingAdapters.setCollapsed(this.mboundView4, viewModelLoadingGetValue);
            // After inflation the proxy no longer holds the stub, so visibility is set only while
            // it is still uninflated.
            if (!this.progressStub.isInflated()) {
                this.progressStub.getViewStub().setVisibility(progressStubVisibility);
            }
        }
        // Runs only for a new model or a full invalidate, and null strings are passed straight to
        // the text views.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.creatorsText, viewModelItemGetCreators);
            this.creatorsText.setVisibility(creatorsTextVisibility);
            TextViewBindingAdapter.setText(this.authorText, viewModelItemGetAuthor);
            TextViewBindingAdapter.setText(this.nameText, viewModelItemGetName);
            TextViewBindingAdapter.setText(this.versionsText, viewModelSupportedVersionsText);
            this.versionsText.setVisibility(versionsTextVisibility);
        }
        // Runs any pending bindings of the ad layout on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(nativeAdBinding);
        // getBinding() returns null until the stub has been inflated with a binding, and in that
        // case nothing runs.
        if (this.progressStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.progressStub.getBinding());
        }
    }
    // dirty flags: 0x1 viewModel.text, 0x2 viewModel.loading, 0x4 nativeAdBinding, 0x8 viewModel, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
