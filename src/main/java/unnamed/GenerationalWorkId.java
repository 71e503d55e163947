package unnamed;

/** A work's id with the generation of its spec (WorkManager's WorkGenerationalId). */
public final class GenerationalWorkId {
    public final String workSpecId;
    public final int generation;

    public GenerationalWorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
