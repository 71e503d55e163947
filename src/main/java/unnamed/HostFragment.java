package unnamed;

import android.view.View;

/** A fragment as its lifecycle observer sees it: the view it shows, null before it has one. */
public class HostFragment {
    public View view;
}
