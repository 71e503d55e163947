/*
 * Sets up the 24-hour zone screen. bind fills arrays of rows, input boxes and labels, whose slots
 * are then copied into numbered static fields, and a 24-slot array for the wireless zones. Each
 * input box gets its own SettingsCheckListener. While MainActivity.isInternetAllowed() is true,
 * the save button is disabled, rows 1 to 7 are dimmed and a wait dialog is shown.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.SettingsCheckListener;

/**
 * 24-hour zones: the eight inputs, each labelled while checked (SettingsCheckListener 9 to 16),
 * and the 24 wireless zones, filled by SettingsSender.applyZones24h.
 */
public class Zones24hSettingActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    /**
     * Seven rows are kept, taken from slots 1 to 7 of an eight-slot array; slot 0 is not read.
     */
    public static View row1, row2, row3, row4, row5, row6, row7;
    public static CheckBox input1Check, input2Check, input3Check, input4Check, input5Check, input6Check, input7Check, input8Check;
    public static TextView zoneLabel1, zoneLabel2, zoneLabel3, zoneLabel4, zoneLabel5, zoneLabel6, zoneLabel7, zoneLabel8;
    public static final CheckBox[] zoneChecks = new CheckBox[24];
    public static Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_zones24h);
        View[] rows = OutputsSettingActivity.bind(this, "zones24h_row%d", new View[8]);
        row1 = rows[1]; row2 = rows[2]; row3 = rows[3]; row4 = rows[4]; row5 = rows[5]; row6 = rows[6]; row7 = rows[7];
        // Nine slots, so that input n sits at index n; slot 0 is not read.
        CheckBox[] inputs = OutputsSettingActivity.bind(this, "zones24h_input%d", new CheckBox[9]);
        input1Check = inputs[1]; input2Check = inputs[2]; input3Check = inputs[3]; input4Check = inputs[4];
        input5Check = inputs[5]; input6Check = inputs[6]; input7Check = inputs[7]; input8Check = inputs[8];
        TextView[] labels = OutputsSettingActivity.bind(this, "zones24h_label%d", new TextView[9]);
        zoneLabel1 = labels[1]; zoneLabel2 = labels[2]; zoneLabel3 = labels[3]; zoneLabel4 = labels[4];
        zoneLabel5 = labels[5]; zoneLabel6 = labels[6]; zoneLabel7 = labels[7]; zoneLabel8 = labels[8];
        OutputsSettingActivity.bind(this, "zones24h_zone_%d", zoneChecks);
        saveButton = findViewById(R.id.zones24h_save_button);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());
        // Listener numbers run from 9 to 16: input 1 gets 8 + 1 = 9 and input 8 gets 16, following
        // the temperature box's 8.
        for (int i = 1; i <= 8; i++) {
            inputs[i].setOnCheckedChangeListener(new SettingsCheckListener(8 + i));
        }

        if (MainActivity.isInternetAllowed()) {
            saveButton.setEnabled(false);
            // Only the rows are dimmed; the input boxes and the zone boxes stay enabled.
            for (int i = 1; i <= 7; i++) {
                rows[i].setAlpha(0.4f);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
