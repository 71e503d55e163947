package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView, which scrolls itself by an amount through scrollListBy, as EdgeAutoScroller drives
 * it.
 */
public class ScrollableListView extends ListView {
    public ScrollableListView(Context context) {
        super(context);
    }

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
