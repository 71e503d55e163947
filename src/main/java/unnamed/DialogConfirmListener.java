package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import ir.evdadex.iomaxPlus.AddDeviceActivity;
import ir.evdadex.iomaxPlus.OutputsSettingActivity;
import ir.evdadex.iomaxPlus.R;

/**
 * A confirm button. With an AddDeviceActivity (code 0) it confirms the new device: the registration
 * request goes by SMS to the number in the form, and the form waits for the device's reply, which
 * SettingsSender.applyRegistration shows. With an OutputsSettingActivity it saves that output.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    /** The command code of the registration request (README, "Topics and command codes"). */
    public static final int REGISTRATION = 10;
    public final int code;
    public final AddDeviceActivity addDeviceActivity;
    public final OutputsSettingActivity outputsActivity;
    public final byte index;
    public final Dialog dialog;

    public DialogConfirmListener(int code, AddDeviceActivity activity) {
        this.code = code;
        this.addDeviceActivity = activity;
        this.outputsActivity = null;
        this.index = 0;
        this.dialog = null;
    }

    public DialogConfirmListener(OutputsSettingActivity activity, byte index, Dialog dialog, int code) {
        this.code = code;
        this.addDeviceActivity = null;
        this.outputsActivity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (outputsActivity != null) {
            outputsActivity.saveOutput(index, dialog);
            return;
        }
        AddDeviceActivity activity = addDeviceActivity;
        byte[] payload = CommandBuilder.request(REGISTRATION).build().toByteArray();
        // The device is known only by its SIM number until it answers with its id.
        activity.commandBuilder.sendSms(AddDeviceActivity.numberInput.getText().toString(), Base64.encodeToString(payload, Base64.NO_WRAP));
        AddDeviceActivity.waitingView.setVisibility(View.VISIBLE);
        AddDeviceActivity.progressDialog = new Dialog(activity);
        AddDeviceActivity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AddDeviceActivity.progressDialog.setContentView(R.layout.customdialog);
        AddDeviceActivity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AddDeviceActivity.progressDialog.show();
    }
}
