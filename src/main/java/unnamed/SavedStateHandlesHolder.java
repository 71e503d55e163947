package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import kotlin.Lazy;

/**
 * The saved state of a component's SavedStateHandles: what it held before, what the registry gave
 * back, and the view model that is created from it once it is restored.
 */
public final class SavedStateHandlesHolder {
    public final SavedStateRegistry registry;
    public final Lazy viewModel;
    public Bundle restoredState;
    public boolean restored;

    public SavedStateHandlesHolder(SavedStateRegistry registry, Lazy viewModel) {
        this.registry = registry;
        this.viewModel = viewModel;
    }
}
