package ir.evdadex.iomaxPlus;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;

import io.paperdb.Paper;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.ButtonGridListener;
import unnamed.ChannelConfig;
import unnamed.CommandBuilder;
import unnamed.DeviceInfo;
import unnamed.DeviceRepository;
import unnamed.DeviceSettings;
import unnamed.DialogConfirmListener;
import unnamed.InputType;
import unnamed.SettingsClickListener;
import unnamed.SpinnerSelectListener;
import unnamed.SwitchCheckListener;

/**
 * The outputs screen: one row per output, named as on the main screen, each opening the
 * per-output dialog 2131492993 through ActionClickListener. The dialog's views are static, bound by
 * ActionClickListener on each opening and filled by loadSettings or by the device's SMS reply
 * (SettingsSender.parseSmsStatus). Also holds the small helpers the other settings screens share.
 */
public class OutputsSettingActivity extends BaseActivity {

    /** Raised by the menu before the screen opens in internet mode; the applier clears it. */
    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    public static final TextView[] labels = new TextView[7];
    /**
     * Each output's enable box and driving input. They show on DeviceModeConfigurationActivity,
     * which binds them: the config reply fills them together with that screen's options
     * (SettingsSender.applyOutputSettings).
     */
    public static final CheckBox[] outputEnableChecks = new CheckBox[7];
    public static final Spinner[] outputInputSpinners = new Spinner[7];

    // The per-output dialog's views
    public static Button applyButton, confirmButton;
    public static EditText nameInput;
    public static TableRow modeRow, delayRow;
    public static Spinner inputSpinner, modeSpinner;
    /** The output's retain box (LATCH mode). */
    public static CheckBox enableCheck;
    /** Hours, minutes and seconds of the output's on time. */
    public static NumberPicker timePickerOne, timePickerTwo, timePickerThree;
    /** The three weekly programs: their cards, switches, start (A hour, B minute) and end (C hour, D minute). */
    public static final CardView[] cardViews = new CardView[3];
    public static final Switch[] switchArray = new Switch[3];
    public static final NumberPicker[] pickersA = new NumberPicker[3];
    public static final NumberPicker[] pickersB = new NumberPicker[3];
    public static final NumberPicker[] pickersC = new NumberPicker[3];
    public static final NumberPicker[] pickersD = new NumberPicker[3];
    /** The seven weekday buttons of each program and whether each day is selected. */
    public static final Button[][] gridButtons = new Button[3][7];
    public static final boolean[][] weekdaySelected = new boolean[3][7];
    public static final TableRow[] rowsOne = new TableRow[3];
    public static final TableRow[] rowsTwo = new TableRow[3];
    public static final View[] separators = new View[3];

    public LinearLayout contentLayout;
    public TextView titleView;
    public Button retryButton;
    public ImageView statusIcon;

    public final CommandBuilder commandBuilder = new CommandBuilder(12);
    /**
     * The outputs' settings, index 0 for output 1, and the one the dialog shows. A settings reply
     * fills them while the screen is open (SettingsSender.keepDeviceSettings).
     */
    public static final ChannelConfig[] options = new ChannelConfig[7];
    public ChannelConfig current;
    public final ArrayList<String> modeOptions = new ArrayList<>();
    public final ArrayList<String> inputOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_outputs);
        bind(this, "outputs_label_%d", labels);
        for (byte i = 0; i < 7; i++) {
            labels[i].setOnClickListener(new ActionClickListener(this, i, 0));
            options[i] = (ChannelConfig) ChannelConfig.newBuilder().setIndex(i + 1).setMode(1).build();
        }
        // The outputs' settings of the device's last settings reply, if one was stored, and the
        // outputs' names as the main screen shows them
        try {
            DeviceInfo device = new DeviceRepository(this).getDevice(Paper.book().read("selected_device_index", 0));
            String[] names = device.outputNames.split("♦");
            for (int i = 0; i < names.length && i < 7; i++) {
                if (names[i].length() > 1) labels[i].setText(names[i]);
            }
            for (ChannelConfig channel : DeviceSettings.parseFrom(Base64.decode(device.settings, Base64.DEFAULT)).channels) {
                options[channel.index - 1] = channel;
            }
        } catch (Exception e) {
            Log.e("outputs settings", e.toString());
        }
        applyFont(findViewById(R.id.settings_title).getRootView());
        if (MainActivity.isInternetAllowed()) {
            progressDialog = showWaitDialog(this);
        }
    }

    /**
     * Opens output index's dialog in internet mode: its values are the output's settings from the
     * device's settings reply, so the SMS refresh is hidden, and the dialog sends by MQTT.
     */
    public void openOutput(byte index) {
        current = options[index];
        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(2131492993);
        ((TextView) d.findViewById(R.id.action_title_label)).setText("تنظیمات خروجی شماره " + (index + 1));
        ((TextView) d.findViewById(R.id.action_output_number_value)).setText(labels[index].getText());
        d.findViewById(R.id.main_refresh_button).setVisibility(View.GONE);
        d.findViewById(R.id.action_title_view).setVisibility(View.GONE);
        applyButton = d.findViewById(R.id.action_apply_button);
        confirmButton = d.findViewById(R.id.action_confirm_button);
        nameInput = d.findViewById(R.id.action_name_input);
        nameInput.setText(labels[index].getText());
        modeRow = d.findViewById(R.id.action_mode_row);
        delayRow = d.findViewById(R.id.action_delay_row);
        modeSpinner = d.findViewById(R.id.action_mode_spinner);
        inputSpinner = d.findViewById(R.id.action_input_spinner);
        enableCheck = d.findViewById(R.id.action_enable_check);
        timePickerOne = d.findViewById(R.id.action_time_picker_one);
        timePickerTwo = d.findViewById(R.id.action_time_picker_two);
        timePickerThree = d.findViewById(R.id.action_time_picker_three);
        TextView[] tabViews = {d.findViewById(R.id.action_view), d.findViewById(R.id.action_view_18d), d.findViewById(R.id.action_view_18e)};
        int[][] cards = {
                {R.id.action_card_views, R.id.action_switch_array, R.id.action_rows_one, R.id.action_rows_two, R.id.action_separators, R.id.action_pickers_a, R.id.action_pickers_b, R.id.action_pickers_c, R.id.action_pickers_d, R.id.action_grid_buttons_0ff, R.id.action_grid_buttons_0fd, R.id.action_grid_buttons_105, R.id.action_grid_buttons_106, R.id.action_grid_buttons_102, R.id.action_grid_buttons, R.id.action_grid_buttons_0fe},
                {R.id.action_card_views_108, R.id.action_switch_array_110, R.id.action_rows_one_117, R.id.action_rows_two_113, R.id.action_separators_109, R.id.action_pickers_a_6ae, R.id.action_pickers_b_6ad, R.id.action_pickers_c_1e0, R.id.action_pickers_d_1df, R.id.action_grid_buttons_10f, R.id.action_grid_buttons_10d, R.id.action_grid_buttons_115, R.id.action_grid_buttons_116, R.id.action_grid_buttons_112, R.id.action_grid_buttons_10a, R.id.action_grid_buttons_10e},
                {R.id.action_card_views_118, R.id.action_switch_array_120, R.id.action_rows_one_127, R.id.action_rows_two_123, R.id.action_separators_119, R.id.action_pickers_a_6b1, R.id.action_pickers_b_6b0, R.id.action_pickers_c_1e3, R.id.action_pickers_d_1e2, R.id.action_grid_buttons_11f, R.id.action_grid_buttons_11d, R.id.action_grid_buttons_125, R.id.action_grid_buttons_126, R.id.action_grid_buttons_122, R.id.action_grid_buttons_11a, R.id.action_grid_buttons_11e}};
        for (int i = 0; i < 3; i++) {
            cardViews[i] = d.findViewById(cards[i][0]);
            switchArray[i] = d.findViewById(cards[i][1]);
            rowsOne[i] = d.findViewById(cards[i][2]);
            rowsTwo[i] = d.findViewById(cards[i][3]);
            separators[i] = d.findViewById(cards[i][4]);
            pickersA[i] = d.findViewById(cards[i][5]);
            pickersB[i] = d.findViewById(cards[i][6]);
            pickersC[i] = d.findViewById(cards[i][7]);
            pickersD[i] = d.findViewById(cards[i][8]);
            switchArray[i].setOnCheckedChangeListener(new SwitchCheckListener(this, i, tabViews, 0));
            for (int day = 0; day < 7; day++) {
                gridButtons[i][day] = d.findViewById(cards[i][9 + day]);
                gridButtons[i][day].setOnClickListener(new ButtonGridListener(i, day, 0));
            }
        }
        applyFont(d.getWindow().getDecorView());
        // The same choices ActionClickListener gives: four modes, and the inputs in InputType order
        modeOptions.clear();
        modeOptions.addAll(Arrays.asList("پایدار", "لحظه ای", "Off-delay", "تایمر هفتگی"));
        inputOptions.clear();
        inputOptions.addAll(Arrays.asList("None", "IN 1", "IN 2", "IN 3", "IN 4", "IN 5", "AC", "L Temp", "H Temp"));
        for (int rf = 1; rf <= 18; rf++) {
            inputOptions.add("Rf Input-" + rf);
        }
        inputOptions.add("Security State");
        inputSpinner.setAdapter(new ArrayAdapter<>(getApplicationContext(), 2131492941, inputOptions));
        inputSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 0));
        modeSpinner.setAdapter(new ArrayAdapter<>(getApplicationContext(), 2131492941, modeOptions));
        modeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, 1));
        applyButton.setOnClickListener(new SettingsClickListener(this, 0));
        loadSettings(current);
        setBusy(Boolean.FALSE);
        confirmButton.setOnClickListener(new DialogConfirmListener(this, index, d, 0));
        d.show();
    }

    /** Fills the dialog from an output's settings and sets the pickers' ranges. */
    public void loadSettings(ChannelConfig settings) {
        for (NumberPicker hours : new NumberPicker[]{timePickerOne, pickersA[0], pickersA[1], pickersA[2], pickersC[0], pickersC[1], pickersC[2]}) {
            hours.setMinValue(0);
            hours.setMaxValue(23);
        }
        for (NumberPicker minutes : new NumberPicker[]{timePickerTwo, timePickerThree, pickersB[0], pickersB[1], pickersB[2], pickersD[0], pickersD[1], pickersD[2]}) {
            minutes.setMinValue(0);
            minutes.setMaxValue(59);
        }
        if (settings == null) return;
        // The mode spinner's positions are the mode numbers: 0 latch, 1 momentary, 2 off-delay, 3 timer.
        if (settings.getMode() >= 0 && settings.getMode() < modeOptions.size()) {
            modeSpinner.setSelection(settings.getMode());
        }
        inputSpinner.setSelection(toInputPosition(settings.type));
    }

    /** The input spinner's position of an input type: the order of inputOptions, 0 for types it lacks. */
    public static int toInputPosition(int type) {
        if (type >= 1 && type <= 5) return type;
        if (type >= InputType.IN_RF1.ordinal() && type <= InputType.IN_RF18.ordinal()) return type - InputType.IN_RF1.ordinal() + 9;
        return type == InputType.AC.ordinal() ? 6 : type == InputType.LTEMP.ordinal() ? 7 : type == InputType.HTEMP.ordinal() ? 8 : 0;
    }

    /** While busy the dialog's send and apply buttons are off. */
    public static void setBusy(Boolean busy) {
        confirmButton.setEnabled(!busy);
        applyButton.setEnabled(!busy);
    }

    /** Shows each program's rows while its switch is on, and colours its weekday buttons. */
    public static void refreshProgramViews(boolean enabled) {
        for (int i = 0; i < 3; i++) {
            boolean on = enabled && switchArray[i].isChecked();
            rowsOne[i].setVisibility(on ? View.VISIBLE : View.GONE);
            rowsTwo[i].setVisibility(on ? View.VISIBLE : View.INVISIBLE);
            separators[i].setVisibility(on ? View.VISIBLE : View.INVISIBLE);
            for (int day = 0; day < 7; day++) {
                gridButtons[i][day].setBackgroundResource(weekdaySelected[i][day] ? 2131165344 : 2131165343);
            }
        }
    }

    /** The device's timer, in seconds, as whole minutes. Example: 5400 gives 90. */
    public static int toMinutes(Integer seconds) {
        return seconds / 60;
    }

    /**
     * Sends output index's settings from its dialog by the current channel: MQTT in internet mode,
     * else SMS to the device.
     */
    public void saveOutput(byte index, Dialog dialog) {
        int type = 0;
        int position = inputSpinner.getSelectedItemPosition();
        for (int t = 0; t < InputType.UNRECOGNIZED.ordinal(); t++) {
            // Position 0 is "None", type 0; each other position has one type.
            if (position > 0 && toInputPosition(t) == position) type = t;
        }
        ChannelConfig settings = (ChannelConfig) ChannelConfig.newBuilder().setIndex(index + 1).setMode(modeSpinner.getSelectedItemPosition())
                .setState(current == null ? 0 : current.getState()).setType(type).build();
        byte[] payload = ((DeviceSettings) DeviceSettings.newBuilder().addChannel(settings).build()).toByteArray();
        options[index] = settings;
        labels[index].setText(nameInput.getText());
        if (MainActivity.isInternetAllowed()) {
            MainActivity.sendMqttMessage(payload);
        } else {
            commandBuilder.sendSms(MainActivity.connectedDeviceId, Base64.encodeToString(payload, Base64.NO_WRAP));
        }
        Toast.makeText(getApplicationContext(), "تنظیمات خروجی ارسال شد", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * The settings screens' wait dialog, shown while a request to the device is pending: no title,
     * not cancelable, closed by the reply's applier or after ten seconds.
     */
    public static Dialog showWaitDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131493017);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) dialog.dismiss();
        }, 10000);
        return dialog;
    }

    /** Binds views[i] to the view whose id name is format with i, e.g. "users_name_%d". */
    public static <T extends View> T[] bind(Activity activity, String format, T[] views) {
        for (int i = 0; i < views.length; i++) {
            views[i] = activity.findViewById(activity.getResources().getIdentifier(format.replace("%d", String.valueOf(i)), "id", activity.getPackageName()));
        }
        return views;
    }

    /** Puts MainActivity.appFont on every text under view. */
    public static void applyFont(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(MainActivity.appFont);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyFont(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
