package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * A tap on a device of the drawer's list selects that device, listens to its replies in internet
 * mode, and closes the drawer.
 */
public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public DeviceItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDevice(position);
        // The new device's replies come on its own topic: connect again to subscribe to it.
        if (MainActivity.isInternetAllowed()) {
            activity.connectMqtt();
        }
        activity.drawer.closeDrawer(activity.navigationPanel);
    }
}
