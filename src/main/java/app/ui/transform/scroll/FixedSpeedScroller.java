/*
 * Scroller that replaces every scroll duration with its own fixed value, which is 1000 ms unless a
 * constructor sets another.
 */
package app.ui.transform.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Filename : FixedSpeedScroller.java
 */

public class FixedSpeedScroller extends Scroller {

    private int duration = 1000;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
        this(context, interpolator);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, so a caller asking for 200 ms still scrolls for
        // this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
