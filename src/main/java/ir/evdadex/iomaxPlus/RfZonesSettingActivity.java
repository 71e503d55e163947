/*
 * Binds each of the 24 wireless zones' row, icon, label, add button and remove button into static
 * arrays for SettingsSender.applyRfZones. The ids are suffixed 0 to 23. In internet mode every row
 * is dimmed and both of its buttons disabled while the wait dialog stands; the dialog closes
 * itself after ten seconds if the applier has not closed it.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The 24 wireless zones: each learned zone shows lit with its remove button, a free one its add
 * button (SettingsSender.applyRfZones).
 */
public class RfZonesSettingActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    public static final View[] zoneRows = new View[24];
    public static final ImageView[] zoneIcons = new ImageView[24];
    public static final TextView[] zoneLabels = new TextView[24];
    public static final Button[] addButtons = new Button[24];
    public static final Button[] removeButtons = new Button[24];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_rf_zones);
        // The suffix is the array index: zoneRows[0] is rfzone_row_0 and zoneRows[23] is
        // rfzone_row_23.
        OutputsSettingActivity.bind(this, "rfzone_row_%d", zoneRows);
        OutputsSettingActivity.bind(this, "rfzone_icon_%d", zoneIcons);
        OutputsSettingActivity.bind(this, "rfzone_label_%d", zoneLabels);
        OutputsSettingActivity.bind(this, "rfzone_add_%d", addButtons);
        OutputsSettingActivity.bind(this, "rfzone_remove_%d", removeButtons);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        // In SMS mode the buttons stay enabled from the start and no dialog is shown.
        if (MainActivity.isInternetAllowed()) {
            for (int i = 0; i < 24; i++) {
                zoneRows[i].setAlpha(0.4f);
                addButtons[i].setEnabled(false);
                removeButtons[i].setEnabled(false);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
