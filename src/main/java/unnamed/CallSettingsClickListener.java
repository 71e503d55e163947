/*
 * Handles the call-settings screen's buttons by the action number given at construction. The save
 * path reads every input switch, builds a CallSettingsMessage from the checked ones and sends its
 * bytes. It uses MQTT when MainActivity allows internet use, and otherwise an SMS of the Base64
 * text to the connected device.
 */
package unnamed;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import ir.evdadex.iomaxPlus.CallSettingsActivity;
import ir.evdadex.iomaxPlus.MainActivity;

/**
 * The call-settings screen's buttons: 0 close, 1 save, 2 the network notice's button.
 */
public final class CallSettingsClickListener implements View.OnClickListener {
    public final CallSettingsActivity activity;
    public final int action;

    public CallSettingsClickListener(CallSettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CallSettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                sendCallSettings(activity);
                return;
            // Every action other than 0 and 1 lands here, not only 2.
            default:
                // The notice is read: it closes until the screen opens again.
                activity.networkPanel.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Sends the checked inputs as InputType numbers, as SettingsSender.applyCallSettings reads
     * them: switches 1 to 8 are inputs 1 to 8, and sensorSwitches[i] is number 11 + i.
     */
    private static void sendCallSettings(CallSettingsActivity activity) {
        android.widget.Switch[] inputs = {CallSettingsActivity.sensorSwitch1, CallSettingsActivity.sensorSwitch2,
                CallSettingsActivity.sensorSwitch3, CallSettingsActivity.sensorSwitch4, CallSettingsActivity.sensorSwitch5,
                CallSettingsActivity.sensorSwitch6, CallSettingsActivity.sensorSwitch7, CallSettingsActivity.sensorSwitch8};
        CallSettingsMessage.Builder builder = CallSettingsMessage.newBuilder();
        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i].isChecked()) {
                builder.addInput(i + 1);
            }
        }
        // Sensor numbers start at 11, so sensorSwitches[2] checked adds 13. With nothing checked
        // the builder stays empty and an empty message is still sent.
        for (int i = 0; i < CallSettingsActivity.sensorSwitches.length; i++) {
            if (CallSettingsActivity.sensorSwitches[i].isChecked()) {
                builder.addInput(i + 11);
            }
        }
        // The same bytes feed both paths; only the SMS path Base64-encodes them.
        byte[] payload = ((CallSettingsMessage) builder.build()).toByteArray();
        if (MainActivity.isInternetAllowed()) {
            MainActivity.sendMqttMessage(payload);
        } else {
            // NO_WRAP keeps the encoded command on one line of text with no line breaks.
            activity.commandBuilder.sendSms(MainActivity.connectedDeviceId, Base64.encodeToString(payload, Base64.NO_WRAP));
        }
        // The toast shows once the send call returns, on either path.
        Toast.makeText(activity.getApplicationContext(), "تنظیمات تماس ارسال شد.", Toast.LENGTH_SHORT).show();
    }
}
