/*
 * Scrolls a ListView by itself while a finger stays near its top or bottom edge. For each down or
 * move event, onTouch turns the touch position into a signed velocity per axis with
 * computeVelocity and stores it in the shared AutoScrollState. If canScrollInDirection finds room
 * to move vertically, it starts an AutoScrollRunnable, waiting the tap timeout on the first start
 * after a down. Up and cancel go to doScroll, which records the elapsed ramp time in the state.
 * The flags edgeActive, scrolling and runScheduled carry state between events, so no new start
 * happens while edgeActive is set.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public final class EdgeAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final AutoScrollState scrollState = new AutoScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * Fraction of the view's size that counts as the edge zone, per axis (index 0 is x, 1 is y);
     * computeVelocity multiplies it by the size.
     */
    public final float[] relativeSpeed = new float[]{0.0F, 0.0F};
    /**
     * Upper limit in pixels for the edge-zone size per axis, used by computeVelocity as the clamp
     * bound.
     */
    public final float[] maxSpeed = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * Multiplied by the list's size to give the velocity at full edge strength, before the min/max
     * clamp.
     */
    public final float[] velocityScale = new float[]{0.0F, 0.0F};
    public final float[] minVelocity = new float[]{0.0F, 0.0F};
    public final float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    public final int rampDelay;
    public final ListView listView;
    public final int edgeMode;
    public final ListView view;
    public boolean enabled;
    public boolean pressed;
    public boolean scrolling;
    public boolean edgeActive;
    public boolean runScheduled;
    public AutoScrollRunnable scrollRunnable;

    public EdgeAutoScroller(ListView listView) {
        this.scrollState.startTime = Long.MIN_VALUE;
        this.scrollState.lastTime = -1L;
        this.scrollState.offset = 0L;
        this.listView = listView;
        // Velocity limits in pixels per millisecond, scaled by the screen density
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Rounded to whole pixels per second, then divided by 1000 to get pixels per millisecond;
        // at density 2, (int)(3150.5) = 3150 gives 3.15, and the minimum becomes 0.63.
        this.maxVelocity[0] = (float) (int) (1575.0F * density + 0.5F) / 1000.0F;
        this.maxVelocity[1] = (float) (int) (1575.0F * density + 0.5F) / 1000.0F;
        this.minVelocity[0] = (float) (int) (315.0F * density + 0.5F) / 1000.0F;
        this.minVelocity[1] = (float) (int) (315.0F * density + 0.5F) / 1000.0F;
        this.edgeMode = 1;
        this.maxSpeed[0] = Float.MAX_VALUE;
        this.maxSpeed[1] = Float.MAX_VALUE;
        this.relativeSpeed[0] = 0.2F;
        this.relativeSpeed[1] = 0.2F;
        this.velocityScale[0] = 0.001F;
        this.velocityScale[1] = 0.001F;
        this.rampDelay = TAP_TIMEOUT;
        this.scrollState.rampDuration = 500;
        this.scrollState.duration = 500;
        this.view = listView;
    }

    /**
     * The max test comes first, so if min exceeds max the result is max for large values and min
     * for small ones.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * Example for the y axis at density 2: position 20 in a 500-pixel view gives an edge of 0.2 ×
     * 500 = 100. The leading value is 1 − 20/100 = 0.8, and the trailing value is 0 because 480 ≥
     * 100, so the value is −0.8. The interpolator turns this into −0.64, times 0.001 × 500 = 0.5
     * gives 0.32, and the minimum clamp raises it to 0.63. The result is −0.63, a negative
     * velocity toward the top.
     */
    public final float computeVelocity(float position, float size, float targetSize, int axis) {
        float edgeSize = this.relativeSpeed[axis];
        float maxEdgeSize = this.maxSpeed[axis];
        edgeSize = clamp(edgeSize * size, 0.0F, maxEdgeSize);
        float leadingValue = this.computeEdgeValue(position, edgeSize);
        float value = this.computeEdgeValue(size - position, edgeSize) - leadingValue;
        // The sign is taken off before interpolating and put back after, so both edges ramp the
        // same way.
        if (value < 0.0F) {
            value = -this.interpolator.getInterpolation(-value);
            value = clamp(value, -1.0F, 1.0F);
        } else if (value > 0.0F) {
            value = this.interpolator.getInterpolation(value);
            value = clamp(value, -1.0F, 1.0F);
        } else {
            value = 0.0F;
        }

        if (value == 0.0F) {
            value = 0.0F;
        } else {
            float scale = this.velocityScale[axis];
            float min = this.minVelocity[axis];
            float max = this.maxVelocity[axis];
            float target = scale * targetSize;
            if (value > 0.0F) {
                value = clamp(value * target, min, max);
            } else {
                value = -clamp(-value * target, min, max);
            }
        }

        return value;
    }

    /**
     * Modes 0 and 1 ramp linearly from 1 at the edge down to 0 at edgeSize inside the view, so 25
     * into a 100 edge gives 0.75. A position past the edge (negative) gives 1 only in mode 1 while
     * edgeActive is set. Mode 2 responds only outside the view, growing with distance. Any other
     * mode gives 0.
     */
    public final float computeEdgeValue(float value, float edgeSize) {
        if (edgeSize == 0.0F) {
            return 0.0F;
        } else {
            int mode = this.edgeMode;
            if (mode != 0 && mode != 1) {
                if (mode != 2) {
                    return 0.0F;
                } else {
                    return value < 0.0F ? value / -edgeSize : 0.0F;
                }
            } else if (value < edgeSize) {
                if (value >= 0.0F) {
                    return 1.0F - value / edgeSize;
                }
                if (this.edgeActive && mode == 1) {
                    return 1.0F;
                }
                return 0.0F;
            } else {
                return 0.0F;
            }
        }
    }

    /**
     * While scrolling is set this only clears edgeActive; otherwise the time since startTime is
     * clamped to 0..duration (700 ms with duration 500 gives 500) before the state computes its
     * value for now.
     */
    public final void doScroll() {
        if (scrolling) {
            edgeActive = false;
        } else {
            long now = AnimationUtils.currentAnimationTimeMillis();
            long elapsedTime = (long) ((int) (now - scrollState.startTime));
            AutoScrollState state = scrollState;
            int duration = state.duration;
            int elapsed;
            if (elapsedTime > duration) {
                elapsed = duration;
            } else {
                elapsed = (int) elapsedTime;
                if (elapsedTime < 0L) {
                    elapsed = 0;
                }
            }

            state.elapsed = elapsed;
            state.delta = state.computeValue(now);
            scrollState.lastTime = now;
        }
    }

    public final boolean canScrollInDirection() {
        float velocityY = scrollState.velocityY;
        // This is the sign of velocityY; a zero velocity gives 0/0 = NaN, which casts to 0, so
        // nothing scrolls.
        int direction = (int) (velocityY / Math.abs(velocityY));
        if (direction != 0) {
            ListView target = this.view;
            int count = target.getCount();
            // An empty list never scrolls, which also keeps getChildAt from running with no
            // children.
            if (count != 0) {
                int childCount = target.getChildCount();
                int firstVisible = target.getFirstVisiblePosition();
                if (direction > 0) {
                    // Downward motion stops once the last item is on screen and its bottom is
                    // within the list's height.
                    if (firstVisible + childCount >= count && target.getChildAt(childCount - 1).getBottom() <= target.getHeight()) {
                        return false;
                    }
                } else {
                    if (direction >= 0) {
                        return false;
                    }

                    // Upward motion stops once the first item is on screen with its top at or
                    // below the list's top.
                    if (firstVisible <= 0 && target.getChildAt(0).getTop() >= 0) {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent event) {
        // Every path returns false, so touch events are never consumed and still reach the list.
        if (this.enabled) {
            int action = event.getActionMasked();
            float x;
            float width;
            float targetWidth;
            float velocityX;
            float velocityY;
            AutoScrollState state;
            startScrolling:
            {
                // Masked actions other than down, up, move and cancel are ignored.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            if (action != MotionEvent.ACTION_CANCEL) {
                                return false;
                            }
                        } else {
                            // A move recomputes both velocities like a down, but leaves pressed
                            // and runScheduled as they are.
                            x = event.getX();
                            width = touchedView.getWidth();
                            targetWidth = this.listView.getWidth();
                            velocityX = this.computeVelocity(x, width, targetWidth, 0);
                            velocityY = this.computeVelocity(event.getY(), touchedView.getHeight(), this.listView.getHeight(), 1);
                            state = this.scrollState;
                            state.velocityX = velocityX;
                            state.velocityY = velocityY;
                            if (!this.edgeActive && this.canScrollInDirection()) {
                                break startScrolling;
                            }

                            return false;
                        }
                    }

                    this.doScroll();
                    return false;
                } else {
                    // Clearing runScheduled makes the first start after this down wait rampDelay.
                    this.pressed = true;
                    this.runScheduled = false;
                }

                x = event.getX();
                width = touchedView.getWidth();
                targetWidth = this.listView.getWidth();
                velocityX = this.computeVelocity(x, width, targetWidth, 0);
                velocityY = this.computeVelocity(event.getY(), touchedView.getHeight(), this.listView.getHeight(), 1);
                state = this.scrollState;
                state.velocityX = velocityX;
                state.velocityY = velocityY;
                if (!this.edgeActive && this.canScrollInDirection()) {
                    break startScrolling;
                } else {
                    return false;
                }
            }

            // The runnable is created once and reused for every later start.
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new AutoScrollRunnable(0, this);
            }

            this.edgeActive = true;
            this.scrolling = true;
            // The first start is posted on the list's animation timing after the tap timeout; once
            // runScheduled is set, later starts run the runnable directly.
            if (!this.runScheduled && this.rampDelay > 0) {
                this.listView.postOnAnimationDelayed(this.scrollRunnable, this.rampDelay);
            } else {
                this.scrollRunnable.run();
            }

            this.runScheduled = true;
            return false;
        } else {
            return false;
        }
    }
}
