package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * androidx core's ViewCompat, with the per-view map of its animators that callers read.
 */
public class ViewCompatHelper extends ViewCompat {
    /** Animators by view, held weakly so a view that goes away takes its entry with it. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> tags = new WeakHashMap<>();

    protected ViewCompatHelper() {
    }
}
