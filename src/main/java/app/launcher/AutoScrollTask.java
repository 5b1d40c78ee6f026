/*
 * Fires on the Timer's background thread and only posts an empty message to the scroller's
 * handler, so the page change happens on the handler's thread.
 */
package app.launcher;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final AutoScroller owner;

    AutoScrollTask(AutoScroller autoScroller) {
        this.owner = autoScroller;
    }

    @Override
    public void run() {
        this.owner.handler.sendEmptyMessage(0);
    }
}
