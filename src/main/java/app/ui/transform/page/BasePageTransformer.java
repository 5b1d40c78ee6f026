package app.ui.transform.page;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.transform.PageTransformListener;
import app.ui.transform.property.ViewPropertyCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filename BasePageTransformer.java
 * <p>
 * Base class for all transformers.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    /**
     * The first two positions seen for each page while it is between -1 and 1, used to work out
     * which direction it is moving.
     */
    private HashMap<View, ArrayList<Float>> pageOffsets = new HashMap<>();
    boolean wasExited;
    boolean wasCentered;
    private PageTransformListener listener;

    /**
     * The base reset runs first so that subclasses override only the properties they change.
     */
    @Override
    public void transformPage(View page, float position) {
        applyBaseTransform(page, position);
        applyTransform(page, position);
        dispatchPageCallbacks(page, position);
    }

    protected void dispatchPageCallbacks(View page, float position) {
        if(listener != null) {
            // Exact float comparisons, so these fire only when a page settles exactly at an edge
            // or at the center.
            if(position == -1 || position == 1) {
                listener.onPageExit(page);
                wasExited = true;
            } else if(position == 0) {
                listener.onPageCenter(page);
                wasCentered = true;
            }
            // After one exit and one center, the samples are cleared so the next swipe can report
            // its enter direction again.
            if(wasExited && wasCentered) {
                pageOffsets.clear();
                wasExited = false;
                wasCentered = false;
            }
        }
    }

    /**
     * Resets the page's rotation, scale and pivot, then applies the base
     * translation and fade.
     *
     * @param view     page
     * @param position
     */
    protected void applyBaseTransform(View view, float position) {
        final float width = view.getWidth();

        ViewPropertyCompat.setRotationX(view, 0);
        ViewPropertyCompat.setRotationY(view, 0);
        ViewPropertyCompat.setRotation(view, 0);
        ViewPropertyCompat.setScaleX(view, 1);
        ViewPropertyCompat.setScaleY(view, 1);
        ViewPropertyCompat.setPivotX(view, 0);
        ViewPropertyCompat.setPivotY(view, 0);
        ViewPropertyCompat.setTranslationY(view, 0);
        // Cancels the pager's own horizontal movement so pages stack in place; for a width of 1080
        // at position 0.5 this gives -540.
        ViewPropertyCompat.setTranslationX(view, isTranslationFixed() ? 0 : -width * position);

        if(isFadeEnabled()) {
            ViewPropertyCompat.setAlpha(view, position <= -1f || position >= 1f ? 0f : 1f);
        } else {
            ViewPropertyCompat.setAlpha(view, 1);
        }

        if(listener != null) {
            // Once a page has two samples, it is skipped until the samples are cleared.
            if(pageOffsets.containsKey(view) && pageOffsets.get(view).size() != 1) return;
            if(position > -1 && position < 1) {
                if(pageOffsets.get(view) == null) {
                    pageOffsets.put(view, new ArrayList<>());
                }
                pageOffsets.get(view).add(position);
                if(pageOffsets.get(view).size() == 2) {
                    float initialPageOffset = pageOffsets.get(view).get(0);
                    float pageOffset = pageOffsets.get(view).get(1) - pageOffsets.get(view).get(0);
                    // The direction depends on which side the page started from and on the sign of
                    // the change between the two samples.
                    if(initialPageOffset > 0) {
                        if(pageOffset > -1 && pageOffset < 0) {
                            listener.onPageEnterLeft(view);
                        } else {
                            listener.onPageEnterRight(view);
                        }
                    } else {
                        if(pageOffset > -1 && pageOffset < 0) {
                            listener.onPageEnterRight(view);
                        } else {
                            listener.onPageEnterLeft(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Apply a property transformation to the given {@code page}.
     *
     * @param page  Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     *                 position of the pager. 0 is front and center. 1 is one full
     *                 page position to the right, and -1 is one page position to the left.
     */
    protected abstract void applyTransform(View page, float position);

    /**
     * Subclasses can turn this off to keep pages outside -1 to 1 visible.
     */
    protected boolean isFadeEnabled() {
        return true;
    }

    /**
     * Returning true leaves the pager's own translation in place.
     */
    protected boolean isTranslationFixed() {
        return false;
    }
}
