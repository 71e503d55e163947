package unnamed;

/**
 * The speed ramp of EdgeAutoScroller: scrolling ramps up over rampDuration from startTime and,
 * once stopped at lastTime, ramps down over elapsed (at most duration) milliseconds.
 */
public final class AutoScrollState {
    /** When the ramp up began; Long.MIN_VALUE before the first start. */
    public long startTime;
    /** When the stop was asked for; -1 while scrolling goes on. */
    public long lastTime;
    /** Time of the last scroll step, from which the next step's distance is measured. */
    public long offset;
    public int rampDuration;
    /** Longest ramp down. */
    public int duration;
    /** This stop's ramp down: the time scrolled so far, at most duration. */
    public int elapsed;
    /** The ramp value when the stop was asked for. */
    public float delta;
    /** Target speeds in pixels per millisecond, signed by direction. */
    public float velocityX;
    public float velocityY;

    /**
     * Ramp value at time: 0 before the start, rising to 0.5 over rampDuration, then after a stop
     * rising from 1 - delta to 1 over the ramp down. Steps scale speed by 4v(1 - v), so 0.5 is
     * full speed and 0 and 1 stand still.
     */
    public float computeValue(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (lastTime < 0 || time < lastTime) {
            return 0.5f * EdgeAutoScroller.clamp((time - startTime) / (float) rampDuration, 0.0f, 1.0f);
        }
        return (1.0f - delta) + delta * EdgeAutoScroller.clamp((time - lastTime) / (float) elapsed, 0.0f, 1.0f);
    }
}
