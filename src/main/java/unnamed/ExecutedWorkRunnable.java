package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * What follows a work's run: each scheduler drops the work, then WorkManager schedules the work
 * that is eligible now on them again.
 */
public final class ExecutedWorkRunnable implements Runnable {
    public final List<Scheduler> schedulers;
    public final GenerationalWorkId workId;
    public final WorkConfig config;
    public final WorkDatabase workDatabase;

    public ExecutedWorkRunnable(List<Scheduler> schedulers, GenerationalWorkId workId, WorkConfig config, WorkDatabase workDatabase) {
        this.schedulers = schedulers;
        this.workId = workId;
        this.config = config;
        this.workDatabase = workDatabase;
    }

    @Override
    public void run() {
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(workId.workSpecId);
        }
        Schedulers.schedule(config.configuration, workDatabase, schedulers);
    }
}
