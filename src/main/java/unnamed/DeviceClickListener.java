/*
 * Handles the device manager's buttons by action code: add opens the registration form, edit and
 * cancel switch the screen's mode, and delete and save change the stored list and reload it.
 */
package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.AddDeviceActivity;
import ir.evdadex.iomaxPlus.DeviceManagerActivity;

/**
 * The device manager's buttons: 0 add, 1 edit, 2 delete, 3 cancel, 4 save. Edit, delete and save
 * act on the device picked in the spinner.
 */
public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceManagerActivity activity;
    public final int action;

    public DeviceClickListener(DeviceManagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DeviceManagerActivity activity = this.activity;
        // The spinner position is the device's index in the store; it is -1 when nothing is
        // picked, which edit, delete, cancel and save each check before using it.
        int index = DeviceManagerActivity.spinner.getSelectedItemPosition();
        DeviceRepository repository = new DeviceRepository(activity);
        switch (action) {
            case 0:
                // A device is added through the registration form.
                ActivityNavigator.open(activity, AddDeviceActivity.class);
                return;
            case 1:
                if (index >= 0) {
                    activity.setMode(1);
                }
                return;
            case 2:
                if (index >= 0) {
                    // After the removal the list is reloaded, so spinner positions match the
                    // store's indexes again.
                    repository.removeDevice(index);
                    activity.loadDevices(activity);
                }
                return;
            case 3:
                // Leaves editing and shows the picked device's stored values again.
                activity.setMode(0);
                if (index >= 0) {
                    DeviceInfo device = repository.getDevice(index);
                    activity.showDevice(device.topic, device.name, device.number, device.type);
                }
                return;
            default:
                if (index >= 0) {
                    DeviceInfo device = repository.getDevice(index);
                    // Only topic and name come from the form; number, type and the other fields
                    // keep their stored values.
                    device.topic = activity.dm_serial.getText().toString();
                    device.name = activity.dm_name.getText().toString();
                    repository.updateDevice(index, device);
                    activity.loadDevices(activity);
                    // Reloading rebuilds the spinner, so the saved device is picked again by its
                    // index.
                    DeviceManagerActivity.spinner.setSelection(index);
                }
                activity.setMode(0);
                return;
        }
    }
}
