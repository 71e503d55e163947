package unnamed;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

/**
 * Told when a work has run. It is WorkManager's ExecutionListener, so a Processor it is added to
 * reports to onExecuted under the project's id type.
 */
public interface WorkExecutionListener extends ExecutionListener {
    void onExecuted(GenerationalWorkId workId, boolean needsReschedule);

    @Override
    default void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        onExecuted(new GenerationalWorkId(id.getWorkSpecId(), id.getGeneration()), needsReschedule);
    }
}
