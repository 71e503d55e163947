package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.MainActivity;

/** A long press on the about row shows the console row while debug mode is on. */
public final class PanelLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public final int code;

    public PanelLongClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!activity.debugMode) {
            return false;
        }
        activity.debugRow.setVisibility(View.VISIBLE);
        return true;
    }
}
