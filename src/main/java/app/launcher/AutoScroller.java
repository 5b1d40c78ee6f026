/*
 * Advances a ViewPager on a timer and pauses or resumes that paging. A java.util.Timer thread runs
 * AutoScrollTask, which posts to WeakScrollHandler, which calls handleTick and then scrollToNext
 * on the handler's thread. The running, attached and loop flags together decide whether a pause
 * may schedule a delayed resume. A cancelled Timer or TimerTask cannot be reused, so every start
 * or resume builds new ones.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.os.Message;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class AutoScroller {
    private long delayMs;
    private long intervalMs;
    private boolean loop = true;
    /**
     * Built in the constructor with Handler's no-argument form, so it binds to the constructing
     * thread's Looper, and that thread must have one.
     */
    WeakScrollHandler handler;
    private TimerTask scrollTask;
    private Timer scrollTimer;
    private ViewPager viewPager;
    private boolean running;
    private boolean attached;
    private Timer autoTimer;
    private TimerTask autoTask;

    public AutoScroller(long intervalMs, long delayMs) {
        this.intervalMs = intervalMs;
        this.delayMs = delayMs;
        this.handler = new WeakScrollHandler(this);
    }

    /**
     * A running scroller is cancelled at once. Otherwise a resume is scheduled only if an earlier
     * resume timer exists, so the first pause never schedules one.
     */
    final void pauseOrResume() {
        if (this.running) {
            this.scrollTimer.cancel();
            this.scrollTask.cancel();
            this.running = false;
        } else if (this.autoTimer != null && this.autoTask != null) {
            scheduleResume();
        }
    }

    final void scheduleResume() {
        // After stop() sets attached to false, nothing is rescheduled until start or startTimer
        // runs again. Any pending resume is cancelled first, so repeated calls push the 6000 ms
        // delay forward rather than stacking tasks.
        if (this.loop && this.attached && !this.running) {
            if (!(this.autoTask == null || this.autoTimer == null)) {
                this.autoTimer.cancel();
                this.autoTask.cancel();
            }
            this.autoTimer = new Timer();
            this.autoTask = new AutoScrollResumeTask(this);
            this.autoTimer.schedule(this.autoTask, 6000);
        }
    }


    private PagerAdapter getPagerAdapter() {
        if (this.viewPager == null) {
            return null;
        }
        return this.viewPager.getAdapter();
    }

    /**
     * A missing pager or adapter makes this a no-op. Otherwise it moves one page forward from the
     * current one.
     */
    public void scrollToNext(boolean animate) {
        if (getPagerAdapter() == null) {
            return;
        }
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1, animate);
    }

    public void stop() {
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
        }
        if (this.scrollTimer != null) {
            this.scrollTimer.cancel();
        }
        if (this.autoTimer != null) {
            this.autoTimer.cancel();
        }

        if (this.autoTask != null) {
            this.autoTask.cancel();
        }
        this.attached = false;
        this.running = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void attach(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnTouchListener(new AutoScrollTouchListener(this));
    }

    public void start() {
        startTimer(this.delayMs, this.intervalMs, this.loop);
    }

    public void startTimer(long delay, long interval, boolean loop) {
        // Both the scroll and resume timers are cancelled before new ones are made, so only one
        // ticking task exists at a time.
        if (this.scrollTimer != null) {
            this.scrollTimer.cancel();
        }
        if (this.scrollTask != null) {
            this.scrollTask.cancel();
        }
        if (this.autoTask != null) {
            this.autoTask.cancel();
        }
        if (this.autoTimer != null) {
            this.autoTimer.cancel();
        }
        this.intervalMs = interval;
        this.scrollTimer = new Timer();
        this.loop = loop;
        this.scrollTask = new AutoScrollTask(this);
        // Timer.schedule with a period is fixed-delay: the first tick comes after delay ms, then
        // roughly every intervalMs, measured from the previous run.
        this.scrollTimer.schedule(this.scrollTask, delay, this.intervalMs);
        this.running = true;
        this.attached = true;
    }

    /**
     * The message content is ignored, and every tick scrolls one page with animation.
     */
    public void handleTick(Message message) {
        scrollToNext(true);
    }
}
