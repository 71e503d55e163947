package unnamed;

/** The job a collection runs in: SharedFlowSource.collect stops once it is no longer active. */
public interface JobHandle {
    boolean isActive();
}
