/*
 * Scales a page up by its distance from the center and fades it by the same amount, so position
 * 0.5 gives scale 1.5 and alpha 0.5. Past -0.9 the page is also shifted by width times position.
 */
package app.ui.transform.page;

import android.view.View;

import app.ui.transform.property.ViewPropertyCompat;

public class ZoomInPageTransformer extends BasePageTransformer {

    @Override
    protected void applyTransform(View page, float position) {
        float scale = Math.abs(position) + 1f;
        ViewPropertyCompat.setScaleX(page, scale);
        ViewPropertyCompat.setScaleY(page, scale);
        ViewPropertyCompat.setPivotX(page, page.getWidth() * .5f);
        ViewPropertyCompat.setPivotY(page, page.getHeight() * .5f);
        ViewPropertyCompat.setAlpha(page, (position < -1f || position > 1f) ? 0f : 1f - (scale - 1f));
        if (position < -0.9) {
            ViewPropertyCompat.setTranslationX(page, page.getWidth() * position);
        }
    }
}
