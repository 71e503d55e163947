/*
 * Binds the device-mode screen's controls into static fields so that SettingsSender's appliers can
 * fill them without a reference to this activity. onCreate sets the layout and looks up each
 * option box, row, delay input and timer picker. It also binds the per-output boxes and spinners
 * into OutputsSettingActivity's shared arrays and gives every spinner the same seven input names.
 * In internet mode it dims and disables all of this behind a wait dialog until the reply arrives.
 */
package ir.evdadex.iomaxPlus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.InputType;

/**
 * The device's mode: siren, buzzer, remote, notification, delay and timer options, and each output's
 * enable box and input (OutputsSettingActivity.outputEnableChecks, outputInputSpinners), filled from
 * the config reply (SettingsSender.applyOutputSettings, or applyDeviceConfig for the SMS text). The
 * menu raises OutputsSettingActivity's flag for this screen, and applyOutputSettings closes
 * OutputsSettingActivity.progressDialog, so the wait dialog is kept there.
 */
public class DeviceModeConfigurationActivity extends BaseActivity {

    /**
     * Each onCreate rebinds these to the new instance's views, so they always point at the views
     * of the screen created last.
     */
    public static CheckBox enabledCheck, sirenCheck, buzzerCheck, remoteCheck, notifyCheck, delayCheck, timerCheck;
    public static View optionRow1, optionRow2, optionRow3, optionRow4, optionRow5, timerLayout;
    public static EditText delayInput;
    public static NumberPicker timerHourPicker, timerMinutePicker;
    public static Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_device_mode);
        enabledCheck = findViewById(R.id.mode_enabled_check);
        sirenCheck = findViewById(R.id.mode_siren_check);
        buzzerCheck = findViewById(R.id.mode_buzzer_check);
        remoteCheck = findViewById(R.id.mode_remote_check);
        notifyCheck = findViewById(R.id.mode_notify_check);
        delayCheck = findViewById(R.id.mode_delay_check);
        timerCheck = findViewById(R.id.mode_timer_check);
        // The array has six slots so that the layout's row names 1 to 5 fall on indexes 1 to 5 of
        // rows.
        View[] rows = OutputsSettingActivity.bind(this, "mode_option_row%d", new View[6]);
        optionRow1 = rows[1]; optionRow2 = rows[2]; optionRow3 = rows[3]; optionRow4 = rows[4]; optionRow5 = rows[5];
        timerLayout = findViewById(R.id.mode_timer_layout);
        delayInput = findViewById(R.id.mode_delay_input);
        timerHourPicker = findViewById(R.id.mode_timer_hour_picker);
        timerMinutePicker = findViewById(R.id.mode_timer_minute_picker);
        // The hour picker runs from 0 to 23 and the minute picker from 0 to 59, matching a clock
        // time of day.
        timerHourPicker.setMinValue(0);
        timerHourPicker.setMaxValue(23);
        timerMinutePicker.setMinValue(0);
        timerMinutePicker.setMaxValue(59);
        saveButton = findViewById(R.id.mode_save_button);
        // The shared array has length 7, so bind looks up outputs_enable_0 to outputs_enable_6,
        // and the spinners the same way.
        OutputsSettingActivity.bind(this, "outputs_enable_%d", OutputsSettingActivity.outputEnableChecks);
        OutputsSettingActivity.bind(this, "outputs_input_%d", OutputsSettingActivity.outputInputSpinners);
        // Positions follow SettingsSender.applyOutputSettings: input types 0 to 3, then 6, 8 and 7.
        ArrayList<String> inputs = new ArrayList<>();
        // Each spinner item is the constant's name() text, so position 5 shows "IN8" and position
        // 6 shows "IN7".
        for (InputType type : new InputType[]{InputType.NONE, InputType.IN1, InputType.IN2, InputType.IN3, InputType.IN6, InputType.IN8, InputType.IN7}) {
            inputs.add(type.name());
        }
        for (Spinner spinner : OutputsSettingActivity.outputInputSpinners) {
            // This uses the application context and the same item layout 2131492941 as the outputs
            // dialog's spinners.
            spinner.setAdapter(new ArrayAdapter<>(getApplicationContext(), 2131492941, inputs));
        }
        // getRootView gives the window's top view, so applyFont reaches every TextView on the
        // screen; the pickers get the font through their own setTypeface below.
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());
        timerHourPicker.setTypeface(MainActivity.appFont);
        timerMinutePicker.setTypeface(MainActivity.appFont);

        // In SMS mode every control stays enabled from the start and no wait dialog is shown.
        if (MainActivity.isInternetAllowed()) {
            // Locked until the reply's applier runs resetDeviceModeControls
            saveButton.setEnabled(false);
            // Only rows 1 to 5 are dimmed, and enabledCheck is not in the disabled list, so it
            // stays usable.
            for (int i = 1; i <= 5; i++) {
                rows[i].setAlpha(0.4f);
            }
            for (View control : new View[]{sirenCheck, buzzerCheck, remoteCheck, notifyCheck, delayCheck, timerCheck, delayInput, timerHourPicker, timerMinutePicker}) {
                control.setEnabled(false);
            }
            // If the reply's applier has not closed the dialog within ten seconds,
            // showWaitDialog's timer closes it.
            OutputsSettingActivity.progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
