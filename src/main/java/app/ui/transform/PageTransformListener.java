/*
 * Callbacks for when a page enters from the left or right, leaves, or reaches the center of the
 * pager.
 */
package app.ui.transform;

import android.view.View;

/**
 * Filename PageTransformListener.java
 */
public interface PageTransformListener {
    void onPageEnterLeft(View view);
    void onPageEnterRight(View view);
    void onPageExit(View view);
    void onPageCenter(View view);
}
