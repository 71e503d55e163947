package unnamed;

import android.view.View;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.OutputsSettingActivity;

/**
 * The apply button of the per-output dialog (code 0): the name typed in the dialog becomes the
 * output's label and is stored in the selected device's output names.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final OutputsSettingActivity activity;
    public final int code;

    public SettingsClickListener(OutputsSettingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        int index = activity.current.index - 1;
        String name = OutputsSettingActivity.nameInput.getText().toString();
        OutputsSettingActivity.labels[index].setText(name);
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            names[i] = OutputsSettingActivity.labels[i].getText().toString();
        }
        int selected = Paper.book().read("selected_device_index", 0);
        DeviceRepository repository = new DeviceRepository(activity);
        DeviceInfo device = repository.getDevice(selected);
        device.outputNames = String.join("♦", names);
        repository.updateDevice(selected, device);
    }
}
