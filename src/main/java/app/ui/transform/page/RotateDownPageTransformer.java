/*
 * Swings pages around their top center by -15 degrees per page of offset, giving -15 degrees at
 * position 1. Because isTranslationFixed returns true, the base transform leaves translation at 0.
 */
package app.ui.transform.page;

import android.view.View;

import app.ui.transform.property.ViewPropertyCompat;

/**
 * Filename RotateDownPageTransformer.java
 */
public class RotateDownPageTransformer extends BasePageTransformer {

    @Override
    protected void applyTransform(View page, float position) {

        final float width = page.getWidth();

        ViewPropertyCompat.setPivotX(page, width * 0.5f);
        ViewPropertyCompat.setPivotY(page, 0f);
        ViewPropertyCompat.setTranslationX(page, 0f);
        ViewPropertyCompat.setRotation(page, -15f * position);
    }

    @Override
    protected boolean isTranslationFixed() {
        return true;
    }
}
