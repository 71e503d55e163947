/*
 * A lifecycle observer whose work depends on kind. It restores saved state handles once on create,
 * cancels a fragment view's pending input events on stop, or reads a GeneratedAdapter array.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object payload;

    public SavedStateObserver(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * kind selects the behaviour, and payload must have the matching type. Kind 1 takes a
     * Fragment, kind 0 a GeneratedAdapter array, and any other value a
     * SavedStateHandlesHolder.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Object object = this.payload;
        switch (this.kind) {
            default: {
                // The holder path expects ON_CREATE as the first event it sees. It removes itself
                // before doing any work, so no later event reaches it.
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                owner.getLifecycle().removeObserver(this);
                SavedStateHandlesHolder holder = (SavedStateHandlesHolder) object;
                if (!holder.restored) {
                    // Results are merged into a fresh bundle: any existing restoredState goes in
                    // first, then the registry's entry for the provider key, so registry values
                    // win on key clashes. Consuming the key means the registry returns it only
                    // once.
                    Bundle bundle = holder.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    Bundle bundle2 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    Bundle bundle3 = holder.restoredState;
                    if (bundle3 != null) {
                        bundle2.putAll(bundle3);
                    }
                    if (bundle != null) {
                        bundle2.putAll(bundle);
                    }
                    holder.restoredState = bundle2;
                    // Setting restored stops a second merge. viewModel.getValue is called only
                    // after the merged state is in place.
                    holder.restored = true;
                    holder.viewModel.getValue();
                    return;
                }
                return;
            }
            case 1: {
                // Only ON_STOP is handled, and a fragment that has no view is skipped.
                if (event != Lifecycle.Event.ON_STOP) return;
                View view = ((Fragment) object).getView();
                if (view == null) return;
                view.cancelPendingInputEvents();
                return;
            }
            case 0: {
                GeneratedAdapter[] adapters = (GeneratedAdapter[]) object;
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
