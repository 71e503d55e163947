/*
 * Holds a ConnectionHandle and a TaskRunner together as one immutable, final pair.
 */
package unnamed;

public final class ServicePair {
    public final ConnectionHandle primary;
    public final TaskRunner secondary;

    public ServicePair(ConnectionHandle primary, TaskRunner secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
