/*
 * Picasso transformation that runs the loaded bitmap through SkinBitmaps.composeSideBySide and
 * scales the result to a fixed 200 by 200 pixels. When a new bitmap comes out, it recycles both
 * the intermediate bitmap and the input.
 */
package app.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinBitmaps;

/**
 * Transforms an image to square.
 */
public class SquareTransformation implements Transformation {

    @Override public Bitmap transform(Bitmap source) {
        Bitmap composed = SkinBitmaps.composeSideBySide(source);

        Bitmap result = Bitmap.createScaledBitmap(composed, 200, 200, false);

        if (result != source) {
            composed.recycle();
            // Recycle the original bitmap
            source.recycle();
        }
        return result;
    }

    @Override public String key() {
        // Picasso uses this key to tell transformed images apart in its cache, so it has to change
        // whenever the output of transform changes.
        return "square()";
    }
}
