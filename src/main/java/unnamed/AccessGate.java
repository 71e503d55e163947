package unnamed;

import android.os.SystemClock;

/**
 * Lets a user's command through at most once a second on each screen: a call within a second of
 * the last one let through is refused, so a double tap (or a voice command, the slide and a button
 * at once) sends the command once. Its callers drop a refused command silently. Every caller, the
 * add-device form among them, has one of its own.
 */
public final class AccessGate {
    private static final long INTERVAL_MS = 1000;
    private long lastAllowed = -INTERVAL_MS;

    /** The number only tells the call sites' instances apart. */
    public AccessGate(int kind) {
    }

    public boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastAllowed < INTERVAL_MS) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
