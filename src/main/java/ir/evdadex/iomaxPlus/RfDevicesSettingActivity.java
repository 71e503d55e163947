/*
 * Binds the eight wireless-device slots' add and remove buttons, ids suffixed 0 to 7, into statics
 * for SettingsSender.applyRfDevices. In internet mode all sixteen buttons stay disabled behind the
 * shared wait dialog until the reply arrives.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import unnamed.BaseActivity;

/**
 * The eight wireless device slots: a used slot offers remove, a free one add
 * (SettingsSender.applyRfDevices).
 */
public class RfDevicesSettingActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    public static final Button[] addButtons = new Button[8];
    public static final Button[] removeButtons = new Button[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_rf_devices);
        OutputsSettingActivity.bind(this, "rfdevice_add_%d", addButtons);
        OutputsSettingActivity.bind(this, "rfdevice_remove_%d", removeButtons);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        // SMS mode leaves every button enabled and shows no dialog.
        if (MainActivity.isInternetAllowed()) {
            for (int i = 0; i < 8; i++) {
                addButtons[i].setEnabled(false);
                removeButtons[i].setEnabled(false);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
