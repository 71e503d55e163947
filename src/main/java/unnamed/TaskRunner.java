package unnamed;

/** What runs a service's tasks, as ServicePair holds it. */
public interface TaskRunner {
}
