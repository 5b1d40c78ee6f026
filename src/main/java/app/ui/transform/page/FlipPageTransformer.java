/*
 * Rotates each page around its vertical center axis by 180 degrees per page of offset and hides it
 * once past 90 degrees. For example, a page at position 0.6 (108 degrees) is invisible.
 */
package app.ui.transform.page;

import android.view.View;

import app.ui.transform.property.ViewPropertyCompat;

/**
 * Filename FlipPageTransformer.java
 */
public class FlipPageTransformer extends BasePageTransformer {

    @Override
    protected void applyTransform(View page, float position) {
        final float rotation = 180f * position;
        ViewPropertyCompat.setAlpha(page, rotation > 90f || rotation < -90f ? 0 : 1);
        ViewPropertyCompat.setPivotY(page, page.getHeight() * 0.5f);
        ViewPropertyCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewPropertyCompat.setRotationY(page, rotation);
    }
}
