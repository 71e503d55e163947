package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

/**
 * What follows a work's run: each scheduler drops the work, then WorkManager schedules the work
 * that is eligible now on them again.
 */
public final class ExecutedWorkRunnable implements Runnable {
    public final List<Scheduler> schedulers;
    public final WorkGenerationalId workId;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public ExecutedWorkRunnable(List<Scheduler> schedulers, WorkGenerationalId workId, Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = schedulers;
        this.workId = workId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public void run() {
        for (Scheduler scheduler : schedulers) {
            scheduler.cancel(workId.getWorkSpecId());
        }
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
