/*
 * Static setters that page transformers call to change a view's alpha, pivot, rotation, scale and
 * translation. Each public method forwards to the matching method of a private nested class, which
 * calls the View property setter directly. The effect is the same as calling the View method
 * itself.
 */
package app.ui.transform.property;

import android.view.View;

/**
 * Filename : ViewPropertyCompat.java
 */

public final class ViewPropertyCompat {

    public static void setAlpha(View view, float alpha) {
        ViewPropertySetters.setAlpha(view, alpha);
    }

    /**
     * Pivot coordinates are in pixels from the view's left or top edge and set the point that
     * rotation and scale work around.
     */
    public static void setPivotX(View view, float pivotX) {
        ViewPropertySetters.setPivotX(view, pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        ViewPropertySetters.setPivotY(view, pivotY);
    }

    /**
     * Rotation values are in degrees.
     */
    public static void setRotation(View view, float rotation) {
        ViewPropertySetters.setRotation(view, rotation);
    }

    public static void setRotationX(View view, float rotationX) {
        ViewPropertySetters.setRotationX(view, rotationX);
    }

    public static void setRotationY(View view, float rotationY) {
        ViewPropertySetters.setRotationY(view, rotationY);
    }

    /**
     * A scale of 1 is the view's natural size.
     */
    public static void setScaleX(View view, float scaleX) {
        ViewPropertySetters.setScaleX(view, scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        ViewPropertySetters.setScaleY(view, scaleY);
    }

    /**
     * Translation is in pixels and is added to the view's laid-out position.
     */
    public static void setTranslationX(View view, float translationX) {
        ViewPropertySetters.setTranslationX(view, translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        ViewPropertySetters.setTranslationY(view, translationY);
    }

    /**
     * Holds the direct View calls. It has no state, and each method applies its value at once.
     */
    private static final class ViewPropertySetters {
        static void setAlpha(final View view, final float alpha) {
            view.setAlpha(alpha);
        }

        static void setPivotX(final View view, final float pivotX) {
            view.setPivotX(pivotX);
        }

        static void setPivotY(final View view, final float pivotY) {
            view.setPivotY(pivotY);
        }

        static void setRotation(final View view, final float rotation) {
            view.setRotation(rotation);
        }

        static void setRotationX(final View view, final float rotationX) {
            view.setRotationX(rotationX);
        }

        static void setRotationY(final View view, final float rotationY) {
            view.setRotationY(rotationY);
        }

        static void setScaleX(final View view, final float scaleX) {
            view.setScaleX(scaleX);
        }

        static void setScaleY(final View view, final float scaleY) {
            view.setScaleY(scaleY);
        }

        static void setTranslationX(final View view, final float translationX) {
            view.setTranslationX(translationX);
        }

        static void setTranslationY(final View view, final float translationY) {
            view.setTranslationY(translationY);
        }
    }
}
