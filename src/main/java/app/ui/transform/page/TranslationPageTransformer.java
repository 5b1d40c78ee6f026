/*
 * Pages left of center slide off normally, while pages at or right of center are held in place by
 * an offset of -width times position.
 */
package app.ui.transform.page;

import android.view.View;

import app.ui.transform.property.ViewPropertyCompat;

/**
 * Filename TranslationPageTransformer.java
 */
public class TranslationPageTransformer extends BasePageTransformer {

    @Override
    protected void applyTransform(View page, float position) {
        ViewPropertyCompat.setTranslationX(page, position < 0 ? 0f : -page.getWidth() * position);
    }
}
