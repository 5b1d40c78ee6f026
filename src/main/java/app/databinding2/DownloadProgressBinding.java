/*
 * Abstract base for the download progress screen, holding nine views plus a bindable
 * DownloadViewModel. DownloadProgressBindingImpl locates the views, watches the view model's
 * LiveData and writes status text, icons and progress into these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import d.a.a.a.download.DownloadViewModel;

/**
 * Base binding for the download progress layout. It exposes the bound views and the
 * DownloadViewModel.
 */
public abstract class DownloadProgressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout restartLayout;
    @NonNull
    public final AppCompatTextView textPrimary;
    @NonNull
    public final AppCompatTextView textSecondary;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView speedText;
    /**
     * Changed only through setViewModel and may be null; in that case the implementation reads no
     * LiveData values and ignores clicks.
     */
    @Bindable
    protected DownloadViewModel viewModel;

    protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout restartLayout, AppCompatTextView textPrimary, AppCompatTextView textSecondary, ImageView imageLeft, ImageView imageRight, ProgressBar progressBar, TextView sizeText, TextView percentText, TextView speedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.restartLayout = restartLayout;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.percentText = percentText;
        this.speedText = speedText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views reflect
     * the new model only after the next binding pass.
     */
    public abstract void setViewModel(@Nullable DownloadViewModel viewModel);
}
