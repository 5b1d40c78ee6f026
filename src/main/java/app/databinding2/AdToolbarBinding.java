/*
 * Abstract holder for the three views of an ad-and-toolbar layout, an ad view, a frame layout and
 * a toolbar; a subclass such as HtabAdBinding finds them in the inflated view tree and passes them
 * to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Toolbar toolbar;

    protected AdToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, FrameLayout frameLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
