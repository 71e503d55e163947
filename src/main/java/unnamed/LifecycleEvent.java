package unnamed;

/** The events of androidx.lifecycle's Lifecycle.Event, under the same names. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
