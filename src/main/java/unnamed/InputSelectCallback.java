package unnamed;

import android.util.Base64;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;
import ir.evdadex.iomaxPlus.MainActivity;

/**
 * Shows the custom-SMS screen's wait dialog and sends the selected input (settingsStore) and its
 * text (pendingText) to the device. index is the input's position, 0 to 31.
 */
public final class InputSelectCallback implements Runnable {
    public final CustomSmsAlertActivity activity;
    public final byte index;

    public InputSelectCallback(CustomSmsAlertActivity activity, byte index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        CustomSmsAlertActivity activity = this.activity;
        activity.runOnUiThread(() -> activity.showWaitDialog(index));
        send(activity, activity.settingsStore, activity.pendingText);
    }

    /**
     * Sends an input's alert text by the current channel: MQTT when internet communication is on,
     * else SMS to the connected device.
     */
    public static void send(CustomSmsAlertActivity activity, SettingsStore input, String text) {
        AlertTextMessage.Builder builder = AlertTextMessage.newBuilder();
        // SettingsStore's names are those of the InputType numbers the device uses.
        builder.setInput(InputType.valueOf(input.name()).ordinal());
        builder.setText(text);
        byte[] payload = ((AlertTextMessage) builder.build()).toByteArray();
        if (MainActivity.isInternetAllowed()) {
            MainActivity.sendMqttMessage(payload);
        } else {
            activity.commandBuilder.sendSms(MainActivity.connectedDeviceId, Base64.encodeToString(payload, Base64.NO_WRAP));
        }
    }
}
