/*
 * Responds to a finished work execution by posting an ExecutedWorkRunnable to the executor. The
 * runnable is built from the stored schedulers, configuration and database plus the id of the
 * finished work.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionNotifier implements ExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;


    @Override
    public final void onExecuted(WorkGenerationalId workId, boolean needsReschedule) {
        ExecutedWorkRunnable runnable = new ExecutedWorkRunnable(this.schedulers, workId, this.configuration, this.workDatabase);
        this.executor.execute(runnable);
    }

    public ExecutionNotifier(Executor executor, List schedulers, Configuration configuration, WorkDatabase workDatabase) {
        super();
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }
}
