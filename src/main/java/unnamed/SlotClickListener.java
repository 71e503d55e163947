package unnamed;

import android.view.View;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * A button of an RF device's card on the main screen: sends RF_BUTTON with output set to the
 * button's number, device * 6 + button + 1 (1 to 48), by the current channel.
 */
public final class SlotClickListener implements View.OnClickListener {
    public static final int RF_BUTTON = 18;
    public final MainActivity activity;
    public final int device;
    public final int button;
    public final int code;

    public SlotClickListener(MainActivity activity, int device, int button, int code) {
        this.activity = activity;
        this.device = device;
        this.button = button;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        MqttRequestBuilder builder = MqttRequest.newBuilder();
        builder.setPhoneNumber(Paper.book().read("user_phone_number", ""));
        builder.setCommand(RF_BUTTON);
        builder.setOutput(device * 6 + button + 1);
        YesClickListener.send(activity, ((MqttRequest) builder.build()).toByteArray());
    }
}
