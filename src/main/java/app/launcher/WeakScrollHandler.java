/*
 * Delivers timer ticks to an AutoScroller on the handler's thread. The scroller is held weakly, so
 * queued messages do not keep it alive, and a collected scroller makes the message a no-op.
 */
package app.launcher;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakScrollHandler extends Handler {
    private final WeakReference<AutoScroller> scrollerRef;

    WeakScrollHandler(AutoScroller autoScroller) {
        this.scrollerRef = new WeakReference<>(autoScroller);
    }

    @Override
    public void handleMessage(Message message) {
        AutoScroller autoScroller = this.scrollerRef.get();
        if (autoScroller != null) {
            autoScroller.handleTick(message);
        }
    }
}
