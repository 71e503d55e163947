package unnamed;

import android.view.View;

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
        YesClickListener.send(activity, CommandBuilder.request(RF_BUTTON).setOutput(device * 6 + button + 1).build().toByteArray());
    }
}
