/*
 * Each touch-driven nested-scroll callback first runs the CoordinatorLayout's own behaviors, then
 * forwards what is left to this view's own scrolling parent through the dispatch methods, so
 * start, pre-scroll, scroll and stop stay paired. Scrolls of other types are handled by the
 * behaviors alone. Flings go to the behaviors first and then to the parent through the fling
 * dispatch methods.
 */
package mcpe.mods.modsforminecraft.lari.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout that also acts as a nested-scrolling child: the scroll its children leave
 * over after its own behaviors is passed on to a scrolling parent, so it can sit inside one.
 */
public class NestedScrollCoordinatorLayout extends CoordinatorLayout {

    public NestedScrollCoordinatorLayout(Context context) {
        this(context, null);
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this the dispatch calls below never reach a parent.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        boolean handled = super.onStartNestedScroll(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            // Starting only for TYPE_TOUCH keeps this call paired with the TYPE_TOUCH
            // stopNestedScroll in onStopNestedScroll.
            handled |= startNestedScroll(axes);
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        // The parent is offered only what the behaviors left. For example, with dy 30 and
        // consumed[1] 10, the parent sees 20, and its share is added to consumed.
        int[] parentConsumed = new int[2];
        if (type == ViewCompat.TYPE_TOUCH
                && dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, int[] consumed) {
        // consumed is copied first so that only what the behaviors took during this call is
        // subtracted from the unconsumed amounts.
        int[] before = {consumed[0], consumed[1]};
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (type == ViewCompat.TYPE_TOUCH) {
            // Example: with dyUnconsumed 25, if the behaviors take 10 more, the parent receives 15
            // as unconsumed.
            int dxLeft = dxUnconsumed - (consumed[0] - before[0]);
            int dyLeft = dyUnconsumed - (consumed[1] - before[1]);
            dispatchNestedScroll(dxConsumed, dyConsumed, dxLeft, dyLeft, null);
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            stopNestedScroll();
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The behaviors get the pre-fling first; the parent sees it only if none of them consumed
        // it.
        return super.onNestedPreFling(target, velocityX, velocityY)
                || dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        boolean handled = super.onNestedFling(target, velocityX, velocityY, consumed);
        // The parent learns whether the child or a behavior already consumed the fling, and the
        // result is true if either the parent or a behavior handled it.
        return dispatchNestedFling(velocityX, velocityY, consumed || handled) || handled;
    }
}
