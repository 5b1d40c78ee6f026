/*
 * Static binding helpers that load remote images into ImageViews with Picasso or Glide, set
 * precomputed text on AppCompatTextViews, and move an ExpansionLayout toward a requested state.
 * Each loader or text setter does nothing on null or empty input, so the view keeps whatever it
 * already showed.
 */
package app.bindingadapters;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import app.image.SquareTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BindingAdapters {

    // Toggles the layout when its current state matches the given flag
    public static void setCollapsed(ExpansionLayout expansionLayout, boolean collapsed) {
       if (expansionLayout.isExpanded() && collapsed) {
            expansionLayout.toggle(true);
        } else if (!expansionLayout.isExpanded() && !collapsed){
            expansionLayout.toggle(true);
        }
    }

    public static void loadPicassoImage(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            RequestCreator request = Picasso.get().load(url);
            // Decodes to a 300x300 center-cropped bitmap in RGB_565, which drops alpha and uses
            // two bytes per pixel instead of four.
            request.resize(300, 300);
            request.centerCrop();
            request.config(Bitmap.Config.RGB_565);
            request.into(imageView);
        }
    }

    /**
     * Applies SquareTransformation. Null or empty URLs load nothing.
     */
    public static void loadPicassoSquareImage(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            RequestCreator request = Picasso.get().load(url);
            request.transform(new SquareTransformation());
            request.into(imageView);
        }
    }

    public static void setTextFromString(AppCompatTextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            // The layout is precomputed against this same view's metrics params and applied
            // through setTextFuture, so the result matches how this view measures text.
            textView.setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(textView), null));
        }
    }

    public static void setTextFromSpannable(AppCompatTextView textView, Spannable text) {
        if (text != null && text.length() != 0) {
            textView.setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(textView), null));
        }
    }

    public static void loadGlideImage(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            RequestBuilder request = Glide.with(imageView).load(url);
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            ((RequestBuilder) request.override(imageView.getWidth(), imageView.getHeight())).into(imageView);
        }
    }
}
