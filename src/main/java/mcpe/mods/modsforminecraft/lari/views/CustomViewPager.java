package mcpe.mods.modsforminecraft.lari.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.banner.BannerCallback;

/**
 * A ViewPager for auto-scrolling banners: a touch stops the scrolling and lifting the finger
 * starts it again, through the same callbacks as the host's onPause (pauseAutoScroll) and onResume
 * (resumeAutoScroll).
 */
public class CustomViewPager extends ViewPager {

    private BannerCallback bannersAutoScrollListener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannersAutoScrollListener(BannerCallback listener) {
        this.bannersAutoScrollListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no listener set, this behaves as a plain ViewPager.
        if (bannersAutoScrollListener != null) {
            // The masked action keeps other fingers' pointer events out. Only the first finger
            // down and the last up or cancel count.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    bannersAutoScrollListener.pauseAutoScroll();
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel, for example when a parent takes over the gesture, also resumes
                // scrolling, so the banner is not left paused.
                case MotionEvent.ACTION_CANCEL:
                    bannersAutoScrollListener.resumeAutoScroll();
                    break;
            }
        }
        // The touch still reaches the pager, so it can be swiped.
        return super.dispatchTouchEvent(event);
    }
}
