package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * Code 5, the internet / SMS switch of the drawer: stores the choice under
 * "internet_communication" (read by MainActivity.isInternetAllowed), shows the refresh button only
 * for SMS, and connects to the broker when internet is chosen.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int code;

    public CheckedChangeListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Paper.book().write("internet_communication", checked);
        activity.refreshButton.setVisibility(checked ? View.GONE : View.VISIBLE);
        if (checked && !MainActivity.wasConnected) {
            activity.connectMqtt();
        }
    }
}
