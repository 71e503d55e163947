/*
 * Sets up the temperature alarm screen. onCreate binds each view to a static field that
 * SettingsSender's applier fills, applies the shared font and attaches SettingsCheckListener 8 to
 * the enable box. While MainActivity.isInternetAllowed() is true, the screen opens locked: the
 * save button and enable box are disabled, both rows are dimmed and a wait dialog is shown.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.SettingsCheckListener;

/**
 * Temperature alarm limits, filled by SettingsSender.applyTemperatureSettings. The enable box
 * (SettingsCheckListener 8) shows the two limit rows and enables their inputs.
 */
public class TemperatureSettingsActivity extends BaseActivity {

    /**
     * Read and set outside this class; onCreate never resets it, so a value left by an earlier
     * screen carries over.
     */
    public static boolean waitingForResponse;
    /**
     * Assigned only in the locked case, so when internet is not allowed it keeps the dialog, or
     * null, from before.
     */
    public static Dialog progressDialog;

    /**
     * Every onCreate overwrites these, so outside code reaches the views of the newest screen.
     */
    public static TextView titleText;
    public static View firstRow, secondRow, firstLimitRow, secondLimitRow;
    public static CheckBox enableCheck;
    public static EditText firstLimitInput, secondLimitInput;
    public static Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_temperature);
        titleText = findViewById(R.id.temperature_title_text);
        firstRow = findViewById(R.id.temperature_first_row);
        secondRow = findViewById(R.id.temperature_second_row);
        firstLimitRow = findViewById(R.id.temperature_first_limit_row);
        secondLimitRow = findViewById(R.id.temperature_second_limit_row);
        enableCheck = findViewById(R.id.temperature_enable_check);
        firstLimitInput = findViewById(R.id.temperature_first_limit_input);
        secondLimitInput = findViewById(R.id.temperature_second_limit_input);
        saveButton = findViewById(R.id.temperature_save_button);
        // The root view is passed rather than the title, so applyFont receives the whole layout.
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());
        enableCheck.setOnCheckedChangeListener(new SettingsCheckListener(8));

        // Alpha 0.4 dims the rows; the enable box keeps its listener while it is disabled.
        if (MainActivity.isInternetAllowed()) {
            saveButton.setEnabled(false);
            firstRow.setAlpha(0.4f);
            secondRow.setAlpha(0.4f);
            enableCheck.setEnabled(false);
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
