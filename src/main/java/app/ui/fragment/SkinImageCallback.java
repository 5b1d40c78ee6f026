/*
 * Picasso target for the skin image: onPrepareLoad shows the fragment's progress bar, a loaded
 * bitmap goes to showSkin, and a failure does nothing, so the bar stays as onPrepareLoad left it.
 */
package app.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class SkinImageCallback implements Target {

    final SkinFragment skinFragment;

    SkinImageCallback(SkinFragment skinFragment){
        this.skinFragment = skinFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        skinFragment.showSkin(bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        skinFragment.progressBar.setVisibility(View.VISIBLE);
    }

}
