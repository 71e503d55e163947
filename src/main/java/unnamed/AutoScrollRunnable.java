package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

/**
 * One animation frame of EdgeAutoScroller: moves its list by the ramped velocity and posts itself
 * for the next frame, until the ramp down ends or the list can go no further.
 */
public final class AutoScrollRunnable implements Runnable {
    /** Which of the scroller's jobs this runnable does; 0, the scroll step, is the only one. */
    public final int kind;
    public final EdgeAutoScroller scroller;

    public AutoScrollRunnable(int kind, EdgeAutoScroller scroller) {
        this.kind = kind;
        this.scroller = scroller;
    }

    @Override
    public void run() {
        EdgeAutoScroller owner = scroller;
        if (!owner.edgeActive) {
            return;
        }
        AutoScrollState state = owner.scrollState;
        if (owner.scrolling) {
            // The first frame after a start begins the ramp up.
            owner.scrolling = false;
            state.startTime = AnimationUtils.currentAnimationTimeMillis();
            state.lastTime = -1L;
            state.offset = state.startTime;
            state.delta = 0.5f;
        }
        boolean rampedDown = state.lastTime > 0
                && AnimationUtils.currentAnimationTimeMillis() > state.lastTime + state.elapsed;
        if (rampedDown || !owner.canScrollInDirection()) {
            owner.edgeActive = false;
            return;
        }
        if (owner.pressed) {
            // The list stops handling the press that started scrolling, so it does not read it
            // as a tap or a fling.
            owner.pressed = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            owner.listView.onTouchEvent(cancel);
            cancel.recycle();
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float value = state.computeValue(now);
        float scale = -4.0f * value * value + 4.0f * value;
        long sinceLast = now - state.offset;
        state.offset = now;
        owner.listView.scrollListBy((int) (sinceLast * scale * state.velocityY));
        owner.listView.postOnAnimation(this);
    }
}
