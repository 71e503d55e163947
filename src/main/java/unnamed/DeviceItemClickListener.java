package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ir.evdadex.iomaxPlus.MainActivity;

/** A tap on a device of the drawer's list selects that device and closes the drawer. */
public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public DeviceItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDevice(position);
        activity.drawer.closeDrawer(activity.navigationPanel);
    }
}
