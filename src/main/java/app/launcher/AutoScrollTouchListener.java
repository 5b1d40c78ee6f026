package app.launcher;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of the attached pager: a press pauses the auto scroll (or pushes back a pending
 * resume), a release schedules the resume. The touch is never consumed.
 */
class AutoScrollTouchListener implements View.OnTouchListener {
    final AutoScroller owner;

    AutoScrollTouchListener(AutoScroller autoScroller) {
        this.owner = autoScroller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.owner.pauseOrResume();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so an interrupted gesture still resumes scrolling.
            case MotionEvent.ACTION_CANCEL:
                this.owner.scheduleResume();
                break;
        }
        // Returning false lets the pager still handle the drag itself.
        return false;
    }
}
