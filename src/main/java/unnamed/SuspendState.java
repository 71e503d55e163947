package unnamed;

/** What a suspending body keeps in its continuation across a suspension. */
public interface SuspendState {
}
