package unnamed;

/** A connection to a service, as ServicePair holds it. */
public interface ConnectionHandle {
}
