package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer of a lifecycle's events, registered with androidx.lifecycle's Lifecycle.addObserver:
 * the library's events reach onStateChanged under the project's names.
 */
public interface StateObserver extends LifecycleEventObserver {
    void onStateChanged(StateOwner owner, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StateOwner owner = source instanceof StateOwner ? (StateOwner) source : source::getLifecycle;
        onStateChanged(owner, LifecycleEvent.valueOf(event.name()));
    }
}
