package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionNotifier implements WorkExecutionListener {
    public final Executor executor;
    public final List schedulers;
    public final WorkConfig processor;
    public final WorkDatabase workDatabase;


    /**
     * The follow-up runs on the executor, not the calling thread. It uses the schedulers, config
     * and database captured at construction.
     */
    @Override
    public final void onExecuted(GenerationalWorkId workId, boolean needsReschedule) {
        ExecutedWorkRunnable runnable = new ExecutedWorkRunnable(this.schedulers, workId, this.processor, this.workDatabase);
        this.executor.execute(runnable);
    }

    public ExecutionNotifier(Executor executor, List list, WorkConfig config, WorkDatabase workDatabase) {
        super();
        this.executor = executor;
        this.schedulers = list;
        this.processor = config;
        this.workDatabase = workDatabase;
    }
}
