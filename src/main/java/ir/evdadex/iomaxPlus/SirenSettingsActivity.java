/*
 * Binds the siren screen's per-entry flags, values and rows, and its siren boxes and controls,
 * into statics for SettingsSender.applySirenStatus. The input and control lookups use arrays one
 * longer than their count, so names numbered from 1 line up with indexes before being copied into
 * named fields. The eight siren boxes get SettingsCheckListener before the controls are disabled,
 * so only a box change can enable a control. In internet mode the save button is disabled and all
 * 27 rows dimmed while the wait dialog stands.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import unnamed.BaseActivity;
import unnamed.SettingsCheckListener;

/**
 * Siren settings: for each input, zone and the extra entry two flag boxes and a value, filled by
 * SettingsSender.applySirenStatus; and five siren controls, each enabled while one of its boxes is
 * checked (SettingsCheckListener 0 to 7).
 */
public class SirenSettingsActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    /** Inputs 1 to 8 (0-7), zones 1 to 18 (8-25) and the extra entry (26). */
    public static final View[] rows = new View[27];
    /**
     * These are copied from the bound arrays' indexes 1 to 8, and the extra entry is looked up by
     * its own id.
     */
    public static CheckBox input1FirstFlag, input2FirstFlag, input3FirstFlag, input4FirstFlag, input5FirstFlag, input6FirstFlag, input7FirstFlag, input8FirstFlag, extraFirstFlag;
    public static CheckBox input1SecondFlag, input2SecondFlag, input3SecondFlag, input4SecondFlag, input5SecondFlag, input6SecondFlag, input7SecondFlag, input8SecondFlag, extraSecondFlag;
    public static EditText input1Value, input2Value, input3Value, input4Value, input5Value, input6Value, input7Value, input8Value, extraValue;
    /**
     * These are bound from ids siren_zone_0_* to siren_zone_23_*, index 0 first.
     */
    public static final CheckBox[] zoneFirstFlags = new CheckBox[24];
    public static final CheckBox[] zoneSecondFlags = new CheckBox[24];
    public static final EditText[] zoneValues = new EditText[24];
    /**
     * There are eight boxes for five controls: controls 1 and 5 have one box each, and controls 2
     * to 4 have a pair (a and b).
     */
    public static CheckBox sirenCheck1, sirenCheck2a, sirenCheck2b, sirenCheck3a, sirenCheck3b, sirenCheck4a, sirenCheck4b, sirenCheck5;
    public static EditText sirenControl1, sirenControl2, sirenControl3, sirenControl4, sirenControl5;
    public static Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_siren);
        // This looks up siren_row_0 to siren_row_26, so rows[i] has the suffix i.
        OutputsSettingActivity.bind(this, "siren_row_%d", rows);
        // bind replaces "%d" wherever it stands, so index 3 gives "siren_zone_3_first".
        OutputsSettingActivity.bind(this, "siren_zone_%d_first", zoneFirstFlags);
        OutputsSettingActivity.bind(this, "siren_zone_%d_second", zoneSecondFlags);
        OutputsSettingActivity.bind(this, "siren_zone_%d_value", zoneValues);
        // There are ten slots so input names 1 to 8 fall on indexes 1 to 8; only those indexes are
        // copied into fields.
        CheckBox[] first = OutputsSettingActivity.bind(this, "siren_input%d_first", new CheckBox[10]);
        CheckBox[] second = OutputsSettingActivity.bind(this, "siren_input%d_second", new CheckBox[10]);
        EditText[] values = OutputsSettingActivity.bind(this, "siren_input%d_value", new EditText[10]);
        input1FirstFlag = first[1]; input2FirstFlag = first[2]; input3FirstFlag = first[3]; input4FirstFlag = first[4];
        input5FirstFlag = first[5]; input6FirstFlag = first[6]; input7FirstFlag = first[7]; input8FirstFlag = first[8];
        input1SecondFlag = second[1]; input2SecondFlag = second[2]; input3SecondFlag = second[3]; input4SecondFlag = second[4];
        input5SecondFlag = second[5]; input6SecondFlag = second[6]; input7SecondFlag = second[7]; input8SecondFlag = second[8];
        input1Value = values[1]; input2Value = values[2]; input3Value = values[3]; input4Value = values[4];
        input5Value = values[5]; input6Value = values[6]; input7Value = values[7]; input8Value = values[8];
        extraFirstFlag = findViewById(R.id.siren_extra_first);
        extraSecondFlag = findViewById(R.id.siren_extra_second);
        extraValue = findViewById(R.id.siren_extra_value);
        sirenCheck1 = findViewById(R.id.siren_check_1);
        sirenCheck2a = findViewById(R.id.siren_check_2a);
        sirenCheck2b = findViewById(R.id.siren_check_2b);
        sirenCheck3a = findViewById(R.id.siren_check_3a);
        sirenCheck3b = findViewById(R.id.siren_check_3b);
        sirenCheck4a = findViewById(R.id.siren_check_4a);
        sirenCheck4b = findViewById(R.id.siren_check_4b);
        sirenCheck5 = findViewById(R.id.siren_check_5);
        // Six slots so that control names 1 to 5 fall on indexes 1 to 5.
        EditText[] controls = OutputsSettingActivity.bind(this, "siren_control_%d", new EditText[6]);
        sirenControl1 = controls[1]; sirenControl2 = controls[2]; sirenControl3 = controls[3]; sirenControl4 = controls[4]; sirenControl5 = controls[5];
        saveButton = findViewById(R.id.siren_save_button);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        // Each listener reads the partner box of its own control: 1 is on 2b (partner 2a), 2 on 2a.
        CheckBox[] boxes = {sirenCheck1, sirenCheck2b, sirenCheck2a, sirenCheck3b, sirenCheck3a, sirenCheck4b, sirenCheck4a, sirenCheck5};
        // The listener's number is the box's position in boxes, from 0 for sirenCheck1 to 7 for
        // sirenCheck5, and it must be attached before the applier checks any box.
        for (int i = 0; i < 8; i++) {
            boxes[i].setOnCheckedChangeListener(new SettingsCheckListener(i));
        }
        // All five controls start disabled, whatever the mode, until a listener enables them.
        for (EditText control : new EditText[]{sirenControl1, sirenControl2, sirenControl3, sirenControl4, sirenControl5}) {
            control.setEnabled(false);
        }

        if (MainActivity.isInternetAllowed()) {
            // Dimmed and locked until the device's reply is applied
            saveButton.setEnabled(false);
            // All 27 rows are dimmed; the boxes and value fields inside them are not disabled
            // here.
            for (View row : rows) {
                row.setAlpha(0.4f);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
