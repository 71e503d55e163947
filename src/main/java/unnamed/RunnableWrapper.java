package unnamed;

import android.util.Log;

/**
 * Runs a task on the background queue. A task that fails is logged, so that it neither ends the
 * app nor stops the tasks queued after it.
 */
public final class RunnableWrapper implements Runnable {
    private final Runnable task;

    public RunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            Log.e("task", e.toString());
        }
    }
}
