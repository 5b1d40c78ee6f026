/*
 * Timer task that calls start on the held AutoScroller each time the timer runs it.
 */
package app.launcher;

import java.util.TimerTask;

class AutoScrollResumeTask extends TimerTask {

    final AutoScroller scroller;

    AutoScrollResumeTask(AutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        scroller.start();
    }
}
