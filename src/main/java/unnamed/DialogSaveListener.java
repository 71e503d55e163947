package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;

/**
 * The custom-SMS edit dialog's save button: stores the new text at its position (0 to 31) of the
 * selected device's '♦'-separated smsTexts, refreshes the screen and sends the text to the device.
 */
public final class DialogSaveListener implements View.OnClickListener {
    public static final int TEXT_COUNT = 32;
    public final CustomSmsAlertActivity activity;
    public final byte position;
    public final EditText input;
    public final Dialog dialog;
    public final int code;

    public DialogSaveListener(CustomSmsAlertActivity activity, byte position, EditText input, Dialog dialog, int code) {
        this.activity = activity;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        CustomSmsAlertActivity activity = this.activity;
        String text = input.getText().toString();
        int index = Paper.book().read("selected_device_index", 0);
        DeviceRepository repository = new DeviceRepository(activity);
        DeviceInfo device = repository.getDevice(index);
        String[] texts = new String[TEXT_COUNT];
        // A limit of -1 keeps empty entries, so every text stays at its position.
        String[] stored = device.smsTexts == null ? new String[0] : device.smsTexts.split("♦", -1);
        for (int i = 0; i < TEXT_COUNT; i++) {
            texts[i] = i < stored.length ? stored[i] : "";
        }
        texts[position] = text;
        device.smsTexts = String.join("♦", texts);
        repository.updateDevice(index, device);
        dialog.dismiss();
        activity.fillSmsLabels();
        activity.settingsStore = SettingsStore.values()[position];
        activity.pendingText = text;
        new InputSelectCallback(activity, position).run();
    }
}
