package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import ir.evdadex.iomaxPlus.DeviceManagerActivity;

/**
 * A pick in the device manager's spinner shows that device: the spinner position is the index into
 * getDevices, as loadDevices fills the list.
 */
public final class DeviceSelectListener implements AdapterView.OnItemSelectedListener {
    public final DeviceManagerActivity activity;
    public final Context context;

    public DeviceSelectListener(DeviceManagerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            DeviceInfo device = new DeviceRepository(context).getDevice(position);
            activity.showDevice(device.topic, device.name, device.number, device.type);
        } catch (Exception e) {
            Log.e("show device", e.toString());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
