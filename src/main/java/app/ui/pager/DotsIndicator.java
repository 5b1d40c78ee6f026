/*
 * Draws one small view per page inside a LinearLayout and marks the dot for the current ViewPager
 * page as selected. attach must come first, to store the container, the pager and the dot
 * background. setDotCount and then refresh build the dots and register this object as a page
 * listener, after which onPageSelected keeps the selection in step. Page positions are reduced
 * modulo the dot count, so positions beyond it map back onto the dots.
 */
package app.ui.pager;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Filename DotsIndicator.java
 */
public class DotsIndicator implements ViewPager.OnPageChangeListener {

    private LinearLayout container;
    private ViewPager viewPager;
    /**
     * Dot that refresh selects. onPageSelected selects dots directly and does not update this
     * value.
     */
    private int selectedPosition = 0;
    private int dotCount;
    /**
     * Fallback sizes in dp, used when sizeRes or marginRes is 0. At a density of 2.0, a 5 dp dot
     * is 10 px.
     */
    private int dotSize = 5;    //in dp
    private int dotMargin = 5; //in dp
    private int dotBackgroundRes;
    private int sizeRes;
    private int marginRes;
    private Context context;

    public void attach(LinearLayout containerView, ViewPager viewPager, int dotBackgroundRes) {
        if (containerView == null) {
            throw new IllegalArgumentException("containerView cannot be null");
        }
        this.context = containerView.getContext();
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        if (viewPager == null) {
            throw new IllegalArgumentException("ViewPager cannot be null");
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager does not have an adapter set on it.");
        }
        this.container = containerView;
        this.dotBackgroundRes = dotBackgroundRes;
        this.viewPager = viewPager;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void refresh() {
        createDots();
        selectDot(selectedPosition);
    }

    private void createDots() {
        if (container == null || dotCount <= 0) return;
        // Registers this as a page listener once, however often the dots are rebuilt.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        final Resources res = context.getResources();
        container.removeAllViews();
        View dot;
        int size, margin;

        for (int i = 0; i < dotCount; i++) {
            dot = new View(context);
            // Dimension resources take priority over the dp defaults. The size is the same for
            // every dot but is computed again on each pass.
            size = sizeRes != 0 ? res.getDimensionPixelSize(sizeRes) : (int) (res.getDisplayMetrics().density * dotSize);
            margin = marginRes != 0 ? res.getDimensionPixelSize(marginRes) : (int) (res.getDisplayMetrics().density * dotMargin);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only the dots after the first get a left margin, so space appears between dots and
            // not before the first one.
            params.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(dotBackgroundRes);
            dot.setSelected(i == 0);
            container.addView(dot);
        }
    }

    private void selectDot(int position) {
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            final View dot = container.getChildAt(i);
            dot.setSelected(i == position);
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // dotCount must be positive here because it is the divisor. For example, with 3 dots,
        // position 7 selects dot 1.
        selectDot(position%dotCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
