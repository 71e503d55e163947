package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.HashMap;

public final class SavedStateObserver implements StateObserver {
    public final int kind;
    public final Object payload;

    public SavedStateObserver(int n, Object object) {
        this.kind = n;
        this.payload = object;
    }

    /**
     * kind selects the behaviour, and payload must have the matching type. Kind 1 takes a
     * HostFragment, kind 0 a LifecycleAdapter array, and any other value a
     * SavedStateHandlesHolder.
     */
    @Override
    public final void onStateChanged(StateOwner owner, LifecycleEvent event) {
        int n = this.kind;
        Object object = this.payload;
        switch (n) {
            default: {
                // Restoring must happen on the first event after registration. Any other event
                // fails fast.
                if (event != LifecycleEvent.ON_CREATE) {
                    String message = "Next event must be ON_CREATE, it was " + event;
                    throw new IllegalStateException(message.toString());
                }
                // Removed first, so the observer runs at most once.
                owner.getLifecycle().removeObserver(this);
                SavedStateHandlesHolder holder = (SavedStateHandlesHolder) object;
                if (!holder.restored) {
                    Bundle bundle = holder.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    Bundle bundle2 = KtUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                    Bundle bundle3 = holder.restoredState;
                    // Held state is copied before the registry's bundle, so the registry value
                    // wins on a shared key.
                    if (bundle3 != null) {
                        bundle2.putAll(bundle3);
                    }
                    if (bundle != null) {
                        bundle2.putAll(bundle);
                    }
                    holder.restoredState = bundle2;
                    holder.restored = true;
                    // viewModel is read only after restoredState and restored are set.
                    holder.viewModel.getValue();
                    return;
                }
                return;
            }
            case 1: {
                // Only ON_STOP matters here. A fragment without a view has nothing to cancel.
                if (event != LifecycleEvent.ON_STOP) return;
                View view = ((HostFragment) object).view;
                if (view == null) return;
                view.cancelPendingInputEvents();
                return;
            }
            case 0: {
                LifecycleAdapter[] adapters = (LifecycleAdapter[]) object;
                new HashMap();
                if (adapters.length > 0) {
                    object = adapters[0];
                    object.getClass();
                    throw null;
                }
                if (adapters.length <= 0) return;
                object = adapters[0];
                object.getClass();
                throw null;
            }
        }
    }
}
