/*
 * Keeps the download progress views in step with a DownloadViewModel and forwards restart and
 * pause clicks to it. setViewModel, or a change in one of six observed LiveData values, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the bits, recomputes only the
 * values whose bits are set, re-registers the LiveData it read and writes the results into the
 * views. Bits 0x80 (invalidateAll) and 0x40 (new view model) are part of every section mask, so
 * either one refreshes everything. Clicks reach onItemClick with the id given to each
 * PositionClickListener.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.BindingAdapters;
import d.a.a.a.download.DownloadViewModel;
import app.ui.click.PositionClickListener;
import mcpe.mods.modsforminecraft.lari.R;

public class DownloadProgressBindingImpl extends DownloadProgressBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image button and the image view are located by resource id and fill slots 9 and 10
        // of the eleven-element bindings array.
        sViewsWithIds.put(R.id.imageButton, 9);
        sViewsWithIds.put(R.id.imageView, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Taken from slot 5; tapping it toggles pause through togglePauseListener.
     */
    @NonNull
    private final ConstraintLayout toggleLayout;
    // listeners
    @NonNull
    private final View.OnClickListener restartListener;
    /**
     * This listener and restartListener are created once in the constructor and are attached to
     * their layouts only in a pass that carries bit 0x80.
     */
    @NonNull
    private final View.OnClickListener togglePauseListener;

    /**
     * Bit layout: 0x1 speedText, 0x2 percentText, 0x4 loading, 0x8 sizeText, 0x10 paused, 0x20
     * progress, 0x40 view model replaced, 0x80 full refresh; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DownloadProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven slots, 0 to 10, from the tagged views plus the two resource ids
        // mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, matching the six LiveData observers that executeBindings
        // registers under ids 0 to 5.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Each view that mapBindings found through a layout tag has that tag cleared once it has
        // been located.
        this.restartLayout.setTag(null);
        this.textPrimary.setTag(null);
        this.imageLeft.setTag(null);
        // contentLayout and toggleLayout exist only in this class, so they are taken directly from
        // slots 0 and 5 instead of through the base constructor; contentLayout's visibility later
        // follows the loading flag.
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.toggleLayout = (ConstraintLayout) bindings[5];
        this.toggleLayout.setTag(null);
        this.progressBar.setTag(null);
        this.sizeText.setTag(null);
        this.percentText.setTag(null);
        this.speedText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        this.restartListener = new PositionClickListener(this, 2);
        this.togglePauseListener = new PositionClickListener(this, 1);
        // Called last, so the first binding pass sees every view and listener field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x80 is part of every section
            // mask in executeBindings; the click listeners are attached only under this bit.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings, including the 0x80 set at construction.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids must match the ids used in updateLiveDataRegistration. For example, slot 0
        // is registered as speedText and sets bit 0x1.
        switch (localFieldId) {
            case 0:
                // Each cast must match the LiveData type registered for that slot in
                // executeBindings; slot 5, for example, holds the Integer progress value.
                return onChangeViewModelSpeedText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPercentText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSizeText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelPaused((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
        }
        // Slots outside 0 to 5 report no change.
        return false;
    }

    private boolean onChangeViewModelSpeedText(MutableLiveData<String> ViewModelSpeedText, int fieldId) {
        // Only notifications with field id 0 set the bit; returning true reports that the binding
        // became dirty and needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPercentText(MutableLiveData<String> ViewModelPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSizeText(MutableLiveData<String> ViewModelSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPaused(MutableLiveData<Boolean> ViewModelPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(MutableLiveData<Integer> ViewModelProgress, int fieldId) {
        // Bit 0x20 selects only the progress section (mask 0xe0) in the next pass, so the texts
        // and icons are not recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DownloadViewModel viewModel) {
        // The new model is stored before the flag is set, so a pass triggered by this call reads
        // it.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every section mask, so a new model causes all six LiveData sources to be
            // read again and registered again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a change arriving during the pass
            // sets a fresh bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with one model even if setViewModel
        // replaces the field meanwhile.
        DownloadViewModel viewModel = this.viewModel;
        String viewModelSpeedTextValue = null;
        String viewModelPercentTextValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        String viewModelSizeTextValue = null;
        Drawable viewModelPausedDrawable = null;
        String viewModelPausedText = null;
        int viewModelProgress = 0;
        boolean progressBarIsIndeterminate = false;
        // Value computation is skipped entirely unless one of the eight bits 0x1 to 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each section mask is 0xc0 plus one field bit; for example, a speedText change (0x1)
            // enters this section, while a progress change (0x20) skips it.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelSpeedText = null;
                if (viewModel != null) {
                    // read viewModel.speedText
                    viewModelSpeedText = viewModel.getSpeedText();
                }
                // Registering under slot 0 replaces any observer left from a previous model, and
                // passing null drops it; changes are only delivered while a lifecycle owner set on
                // this binding is active.
                updateLiveDataRegistration(0, viewModelSpeedText);
                if (viewModelSpeedText != null) {
                    // read viewModel.speedText.value
                    viewModelSpeedTextValue = viewModelSpeedText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> viewModelPercentText = null;
                if (viewModel != null) {
                    // read viewModel.percentText
                    viewModelPercentText = viewModel.getPercentText();
                }
                updateLiveDataRegistration(1, viewModelPercentText);
                if (viewModelPercentText != null) {
                    // read viewModel.percentText.value
                    viewModelPercentTextValue = viewModelPercentText.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);
                // read viewModel.loading.value
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelLoadingValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.loading.value ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelSizeText = null;
                if (viewModel != null) {
                    // read viewModel.sizeText
                    viewModelSizeText = viewModel.getSizeText();
                }
                updateLiveDataRegistration(3, viewModelSizeText);
                if (viewModelSizeText != null) {
                    // read viewModel.sizeText.value
                    viewModelSizeTextValue = viewModelSizeText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelPaused = null;
                if (viewModel != null) {
                    // read viewModel.paused
                    viewModelPaused = viewModel.getPaused();
                }
                updateLiveDataRegistration(4, viewModelPaused);
                // read viewModel.paused.value
                boolean viewModelPausedValue = ViewDataBinding.safeUnbox(viewModelPaused != null ? viewModelPaused.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelPausedValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.paused.value ? R.drawable.baseline_arrow_downward_black_24 : R.drawable.baseline_pause_black_24
                viewModelPausedDrawable = ViewDataBinding.getDrawableFromResource(this.imageLeft, (viewModelPausedValue) ? (R.drawable.baseline_arrow_downward_black_24) : (R.drawable.baseline_pause_black_24));
                // read viewModel.paused.value ? R.string.resume : R.string.pause
                viewModelPausedText = this.textPrimary.getResources().getString((viewModelPausedValue) ? (R.string.resume) : (R.string.pause));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Integer> viewModelProgress1 = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress1 = viewModel.getProgress();
                }
                updateLiveDataRegistration(5, viewModelProgress1);
                // read viewModel.progress.value
                viewModelProgress = ViewDataBinding.safeUnbox(viewModelProgress1 != null ? viewModelProgress1.getValue() : null);
                // read viewModel.progress.value > 0
                boolean viewModelProgressGreaterThanZero = (viewModelProgress) > (0);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelProgressGreaterThanZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // no progress yet shows an indeterminate bar
                progressBarIsIndeterminate = !viewModelProgressGreaterThanZero;
            }
        }
        // Only a full refresh attaches the listeners; setViewModel alone does not need to, because
        // onItemClick reads this.viewModel at the moment of the click.
        if ((dirtyFlags & 0x80L) != 0) {

            this.restartLayout.setOnClickListener(this.restartListener);
            this.toggleLayout.setOnClickListener(this.togglePauseListener);
        }
        // The write phase uses the same masks as the computation, so each view is written only
        // with a value recomputed in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {

                BindingAdapters.setTextFromString(this.textPrimary, viewModelPausedText);
                ImageViewBindingAdapter.setImageDrawable(this.imageLeft, viewModelPausedDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.contentLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.progressBar.setIndeterminate(progressBarIsIndeterminate);
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.sizeText, viewModelSizeTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                TextViewBindingAdapter.setText(this.percentText, viewModelPercentTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.speedText, viewModelSpeedTextValue);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Ids other than 1 and 2 are ignored.
        switch(callbackArg_0) {
            // Id 2 comes from restartListener on restartLayout and calls restart.
            case 2: {
                // viewModel
                DownloadViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click before any model is set, or after it was set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.restart();
                }
                break;
            }
            // Id 1 comes from togglePauseListener on toggleLayout and calls togglePause.
            case 1: {
                // viewModel
                DownloadViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel1.togglePause();
                }
                break;
            }
        }
    }
}
