package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Executor;

/** Runs network work off the main thread, in the order it is given; shows results to the user. */
public final class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static void showSuccess(Context context, String title, String message) {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }

    public static void showError(Context context, String title, String message) {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }
}
