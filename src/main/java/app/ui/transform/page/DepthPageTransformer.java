/*
 * Shrinks a page's width as it moves away from the center. The page is anchored at its left edge
 * when left of center and at its right edge otherwise.
 */
package app.ui.transform.page;

import android.view.View;

import app.ui.transform.property.ViewPropertyCompat;

/**
 * Filename DepthPageTransformer.java
 */
public class DepthPageTransformer extends BasePageTransformer {

    @Override
    protected void applyTransform(View page, float position) {
        ViewPropertyCompat.setPivotX(page, position < 0 ? 0 : page.getWidth());
        ViewPropertyCompat.setScaleX(page, position < 0 ? position + 1f : 1f - position);
    }
}
