package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner of androidx.lifecycle, as StateObserver sees it. */
public interface StateOwner extends LifecycleOwner {
    @Override
    Lifecycle getLifecycle();
}
