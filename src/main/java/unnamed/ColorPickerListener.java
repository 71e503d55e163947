package unnamed;

import android.util.Base64;
import android.view.View;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * A zone row of the alarm list: acknowledges that zone's alarm with the row's mask, as the
 * MenuClickListener mask cases do.
 */
public final class ColorPickerListener implements View.OnClickListener {
    public final MainActivity activity;
    public final long[] masks;
    public final int row;

    public ColorPickerListener(MainActivity activity, long[] masks, int row) {
        this.activity = activity;
        this.masks = masks;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        byte[] payload = CommandBuilder.buildMaskCommand(masks[row]);
        if (MainActivity.isInternetAllowed()) {
            activity.publishPayload(payload);
            activity.showLoadingDialog(10000);
            return;
        }
        ActivityNavigator.sendEncodedCommand(activity.smsSender, MainActivity.connectedDeviceId,
                Base64.encodeToString(payload, Base64.NO_WRAP), activity);
    }
}
