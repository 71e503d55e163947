package unnamed;

import androidx.lifecycle.GeneratedAdapter;

/** An adapter that androidx.lifecycle's annotation processor generates for an observer. */
public interface LifecycleAdapter extends GeneratedAdapter {
}
