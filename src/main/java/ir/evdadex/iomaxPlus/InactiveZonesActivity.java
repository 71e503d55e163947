/*
 * Binds the active-zones screen's ten rows, eight input boxes, extra box and 24 zone boxes into
 * statics for SettingsSender.applyInactiveZones. Inputs go through a nine-slot array so names 1 to
 * 8 land on indexes 1 to 8. The 24 zone boxes fill zoneChecks from index 0. In internet mode the
 * save button is disabled and the rows dimmed while a wait dialog stands.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import unnamed.BaseActivity;

/**
 * Active inputs and zones: the eight inputs, the extra entry and the 24 wireless zones, filled by
 * SettingsSender.applyInactiveZones (a checked box is active).
 */
public class InactiveZonesActivity extends BaseActivity {

    public static boolean waitingForResponse;
    /**
     * The wait dialog is kept on this screen's own field rather than on OutputsSettingActivity's.
     */
    public static Dialog progressDialog;

    public static View row1, row2, row3, row4, row5, row6, row7, row8, row9, row10;
    public static CheckBox input1Check, input2Check, input3Check, input4Check, input5Check, input6Check, input7Check, input8Check, extraCheck;
    public static final CheckBox[] zoneChecks = new CheckBox[24];
    public static Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_inactive_zones);
        // Eleven slots so that row names 1 to 10 fall on indexes 1 to 10.
        View[] rows = OutputsSettingActivity.bind(this, "inactive_row%d", new View[11]);
        row1 = rows[1]; row2 = rows[2]; row3 = rows[3]; row4 = rows[4]; row5 = rows[5];
        row6 = rows[6]; row7 = rows[7]; row8 = rows[8]; row9 = rows[9]; row10 = rows[10];
        CheckBox[] inputs = OutputsSettingActivity.bind(this, "inactive_input%d", new CheckBox[9]);
        input1Check = inputs[1]; input2Check = inputs[2]; input3Check = inputs[3]; input4Check = inputs[4];
        input5Check = inputs[5]; input6Check = inputs[6]; input7Check = inputs[7]; input8Check = inputs[8];
        extraCheck = findViewById(R.id.inactive_extra_check);
        // This looks up ids inactive_zone_0 to inactive_zone_23.
        OutputsSettingActivity.bind(this, "inactive_zone_%d", zoneChecks);
        saveButton = findViewById(R.id.inactive_save_button);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        // Only the rows are dimmed; the boxes themselves are never disabled here.
        if (MainActivity.isInternetAllowed()) {
            saveButton.setEnabled(false);
            for (int i = 1; i <= 10; i++) {
                rows[i].setAlpha(0.4f);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
