/*
 * Handles a click in one of three ways, chosen by the mode given at construction, using the host
 * activity and a setting index. Mode 0 either passes the index to the outputs screen or, when the
 * stored internet_communication flag reads false, builds a settings dialog. That dialog's views go
 * into fields of OutputsSettingActivity; the method then fills two spinners, loads the chosen
 * option and wires the buttons, switches and spinners to their own listeners. Mode 1 spins the
 * retry button and sends a report request by SMS, and mode 0 attaches a mode 1 instance of this
 * class to that button. Any other mode records the clicked alert input and its text on the custom
 * SMS alert screen, then may queue InputSelectCallback on an executor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;
import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.OutputsSettingActivity;

import java.util.ArrayList;

/**
 * All three fields are final, so one instance can serve repeated clicks; anything that differs
 * between clicks comes from the host's state, not from this object.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens output settings, 1 requests a refresh, and any other
     * value takes the custom SMS alert path.
     */
    public final int mode;

    /**
     * Cast in onClick to OutputsSettingActivity for modes 0 and 1 and to CustomSmsAlertActivity
     * otherwise; a host of any other type throws ClassCastException on click.
     */
    public final BaseActivity host;

    /**
     * Zero-based position: mode 0 indexes options and labels with it, mode 1 adds 1 for the SMS
     * text, and the default branch maps 0 to 31 onto alert inputs.
     */
    public final byte index;

    /**
     * Stores the three values as given with no checks, so a wrong host type or an index out of
     * range only shows up when the view is clicked.
     */
    public ActionClickListener(BaseActivity context, byte settingIndex, int mode) {
        this.mode = mode;
        this.host = context;
        this.index = settingIndex;
    }

    /**
     * Copies the fields to locals, then dispatches on mode; each case ends in a return, so no case
     * falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        byte index = this.index;
        BaseActivity context = this.host;
        switch (mode) {
            case 0:
                OutputsSettingActivity activity = (OutputsSettingActivity) context;
                // Paper's read returns the given default true when the key is absent, so with no
                // stored value the dialog is skipped and openOutput handles the index instead.
                if (Paper.book().read("internet_communication", true).booleanValue()) {
                    activity.openOutput(index);
                    return;
                }
                // These lists belong to the activity and are cleared and refilled below on each
                // opening, so entries from an earlier opening do not pile up.
                ArrayList<String> modeItems = activity.modeOptions;
                ArrayList<String> inputItems = activity.inputOptions;
                // A new dialog is built on every click; nothing here reuses one from an earlier
                // opening.
                Dialog d = new Dialog(activity);
                // Window features must be requested before
                // setContentView, so this call has to stay above the next line.
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // findViewById on the dialog can only find views from this layout, so it must be
                // set before any of the lookups below.
                d.setContentView(2131492993);
                TextView titleLabel = (TextView) d.findViewById(2131297299);
                TextView outputNumberValue = (TextView) d.findViewById(2131297285);
                // These three views go into instance fields of the activity, while most of those
                // below go into static fields of OutputsSettingActivity; each opening replaces
                // whatever a previous dialog left there.
                activity.contentLayout = (LinearLayout) d.findViewById(2131296782);
                activity.titleView = (TextView) d.findViewById(2131296783);
                activity.retryButton = (Button) d.findViewById(2131296781);
                // applyButton, nameInput and the other static targets belong to the class, not to
                // this activity, so they hold only the views of the most recently built dialog.
                OutputsSettingActivity.applyButton = (Button) d.findViewById(2131297889);
                activity.statusIcon = (ImageView) d.findViewById(2131297286);
                TextView labelName = (TextView) d.findViewById(2131297295);
                OutputsSettingActivity.nameInput = (EditText) d.findViewById(2131297294);
                OutputsSettingActivity.modeRow = (TableRow) d.findViewById(2131297328);
                TextView linkOutputs = (TextView) d.findViewById(2131297329);
                OutputsSettingActivity.inputSpinner = (Spinner) d.findViewById(2131297327);
                TextView inputLabel = (TextView) d.findViewById(2131297209);
                OutputsSettingActivity.modeSpinner = (Spinner) d.findViewById(2131297208);
                OutputsSettingActivity.enableCheck = (CheckBox) d.findViewById(2131297447);
                OutputsSettingActivity.delayRow = (TableRow) d.findViewById(2131297203);
                TextView timerDelay = (TextView) d.findViewById(2131297204);
                OutputsSettingActivity.timePickerOne = (NumberPicker) d.findViewById(2131297200);
                OutputsSettingActivity.timePickerTwo = (NumberPicker) d.findViewById(2131297199);
                OutputsSettingActivity.timePickerThree = (NumberPicker) d.findViewById(2131297197);
                OutputsSettingActivity.confirmButton = (Button) d.findViewById(2131297903);
                // Tapping the retry button runs this class again in mode 1 with the same index,
                // which is how the refresh request further down is reached.
                activity.retryButton.setOnClickListener(new ActionClickListener(activity, index, 1));
                // cardViews, switchArray, pickersA to pickersD, rowsOne, rowsTwo and separators
                // are filled at slots 0 to 2; the loops below index them over the same range, so
                // each array needs at least three slots.
                OutputsSettingActivity.cardViews[0] = (CardView) d.findViewById(2131296504);
                OutputsSettingActivity.cardViews[1] = (CardView) d.findViewById(2131296520);
                OutputsSettingActivity.cardViews[2] = (CardView) d.findViewById(2131296536);
                OutputsSettingActivity.switchArray[0] = (Switch) d.findViewById(2131296512);
                OutputsSettingActivity.switchArray[1] = (Switch) d.findViewById(2131296528);
                OutputsSettingActivity.switchArray[2] = (Switch) d.findViewById(2131296544);
                TextView timerMode = (TextView) d.findViewById(2131296507);
                TextView delayMode = (TextView) d.findViewById(2131296523);
                TextView offDelayMode = (TextView) d.findViewById(2131296539);
                OutputsSettingActivity.pickersA[0] = (NumberPicker) d.findViewById(2131297963);
                OutputsSettingActivity.pickersA[1] = (NumberPicker) d.findViewById(2131297966);
                OutputsSettingActivity.pickersA[2] = (NumberPicker) d.findViewById(2131297969);
                OutputsSettingActivity.pickersB[0] = (NumberPicker) d.findViewById(2131297962);
                OutputsSettingActivity.pickersB[1] = (NumberPicker) d.findViewById(2131297965);
                OutputsSettingActivity.pickersB[2] = (NumberPicker) d.findViewById(2131297968);
                TextView sirenMode = (TextView) d.findViewById(2131296516);
                TextView wiperMode = (TextView) d.findViewById(2131296532);
                TextView voltageMode = (TextView) d.findViewById(2131296548);
                OutputsSettingActivity.pickersD[0] = (NumberPicker) d.findViewById(2131296732);
                OutputsSettingActivity.pickersD[1] = (NumberPicker) d.findViewById(2131296735);
                OutputsSettingActivity.pickersD[2] = (NumberPicker) d.findViewById(2131296738);
                OutputsSettingActivity.pickersC[0] = (NumberPicker) d.findViewById(2131296733);
                OutputsSettingActivity.pickersC[1] = (NumberPicker) d.findViewById(2131296736);
                OutputsSettingActivity.pickersC[2] = (NumberPicker) d.findViewById(2131296739);
                // gridButtons is filled as a 3 by 7 grid, and row r shares its index with slot r
                // of the card, switch and picker arrays; the nested loops below need those bounds.
                OutputsSettingActivity.gridButtons[0][0] = (Button) d.findViewById(2131296511);
                OutputsSettingActivity.gridButtons[0][1] = (Button) d.findViewById(2131296509);
                OutputsSettingActivity.gridButtons[0][2] = (Button) d.findViewById(2131296517);
                OutputsSettingActivity.gridButtons[0][3] = (Button) d.findViewById(2131296518);
                OutputsSettingActivity.gridButtons[0][4] = (Button) d.findViewById(2131296514);
                OutputsSettingActivity.gridButtons[0][5] = (Button) d.findViewById(2131296506);
                OutputsSettingActivity.gridButtons[0][6] = (Button) d.findViewById(2131296510);
                OutputsSettingActivity.gridButtons[1][0] = (Button) d.findViewById(2131296527);
                OutputsSettingActivity.gridButtons[1][1] = (Button) d.findViewById(2131296525);
                OutputsSettingActivity.gridButtons[1][2] = (Button) d.findViewById(2131296533);
                OutputsSettingActivity.gridButtons[1][3] = (Button) d.findViewById(2131296534);
                OutputsSettingActivity.gridButtons[1][4] = (Button) d.findViewById(2131296530);
                OutputsSettingActivity.gridButtons[1][5] = (Button) d.findViewById(2131296522);
                OutputsSettingActivity.gridButtons[1][6] = (Button) d.findViewById(2131296526);
                OutputsSettingActivity.gridButtons[2][0] = (Button) d.findViewById(2131296543);
                OutputsSettingActivity.gridButtons[2][1] = (Button) d.findViewById(2131296541);
                OutputsSettingActivity.gridButtons[2][2] = (Button) d.findViewById(2131296549);
                OutputsSettingActivity.gridButtons[2][3] = (Button) d.findViewById(2131296550);
                OutputsSettingActivity.gridButtons[2][4] = (Button) d.findViewById(2131296546);
                OutputsSettingActivity.gridButtons[2][5] = (Button) d.findViewById(2131296538);
                OutputsSettingActivity.gridButtons[2][6] = (Button) d.findViewById(2131296542);
                OutputsSettingActivity.rowsOne[0] = (TableRow) d.findViewById(2131296519);
                OutputsSettingActivity.rowsOne[1] = (TableRow) d.findViewById(2131296535);
                OutputsSettingActivity.rowsOne[2] = (TableRow) d.findViewById(2131296551);
                OutputsSettingActivity.rowsTwo[0] = (TableRow) d.findViewById(2131296515);
                OutputsSettingActivity.rowsTwo[1] = (TableRow) d.findViewById(2131296531);
                OutputsSettingActivity.rowsTwo[2] = (TableRow) d.findViewById(2131296547);
                OutputsSettingActivity.separators[0] = d.findViewById(2131296505);
                OutputsSettingActivity.separators[1] = d.findViewById(2131296521);
                OutputsSettingActivity.separators[2] = d.findViewById(2131296537);
                // The three tab labels live only in this local array and reach other code solely
                // through the SwitchCheckListener instances created below.
                TextView[] tabViews = {(TextView) d.findViewById(2131296652), (TextView) d.findViewById(2131296653), (TextView) d.findViewById(2131296654)};
                // The shared font goes to each text view, picker and button found above;
                // NumberPicker takes it twice, once for normal digits and once for the selected
                // one.
                activity.titleView.setTypeface(MainActivity.appFont);
                // Unless the stored flag changed since the check above, it reads false here, so
                // the content layout is shown.
                if (Paper.book().read("internet_communication", true).booleanValue()) {
                    activity.contentLayout.setVisibility(View.GONE);
                } else {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                }
                // One pass per card: slot pickerIndex of each picker array and the seven buttons
                // in that grid row get the font, 3 times 7, so 21 grid buttons in all.
                for (int pickerIndex = 0; pickerIndex < 3; pickerIndex++) {
                    tabViews[pickerIndex].setTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersB[pickerIndex].setTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersA[pickerIndex].setTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersD[pickerIndex].setTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersC[pickerIndex].setTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersB[pickerIndex].setSelectedTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersA[pickerIndex].setSelectedTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersD[pickerIndex].setSelectedTypeface(MainActivity.appFont);
                    OutputsSettingActivity.pickersC[pickerIndex].setSelectedTypeface(MainActivity.appFont);
                    for (int buttonIndex = 0; buttonIndex < 7; buttonIndex++) {
                        OutputsSettingActivity.gridButtons[pickerIndex][buttonIndex].setTypeface(MainActivity.appFont);
                    }
                }
                titleLabel.setTypeface(MainActivity.appFont);
                outputNumberValue.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.applyButton.setTypeface(MainActivity.appFont);
                labelName.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.nameInput.setTypeface(MainActivity.appFont);
                linkOutputs.setTypeface(MainActivity.appFont);
                inputLabel.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.enableCheck.setTypeface(MainActivity.appFont);
                timerDelay.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerOne.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerTwo.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerThree.setTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerOne.setSelectedTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerTwo.setSelectedTypeface(MainActivity.appFont);
                OutputsSettingActivity.timePickerThree.setSelectedTypeface(MainActivity.appFont);
                OutputsSettingActivity.confirmButton.setTypeface(MainActivity.appFont);
                // Puts each card in a starting layout: rowsTwo turns INVISIBLE and keeps its
                // space, rowsOne turns GONE and gives its space up, separators hide but keep
                // space, and the tabs show.
                for (int cardIndex = 0; cardIndex < 3; cardIndex++) {
                    OutputsSettingActivity.cardViews[cardIndex].setCardBackgroundColor(activity.getColor(2131034171));
                    OutputsSettingActivity.rowsTwo[cardIndex].setVisibility(View.INVISIBLE);
                    OutputsSettingActivity.rowsOne[cardIndex].setVisibility(View.GONE);
                    OutputsSettingActivity.separators[cardIndex].setVisibility(View.INVISIBLE);
                    tabViews[cardIndex].setVisibility(View.VISIBLE);
                }
                // Each switch gets a listener carrying its own slot number, the activity and the
                // shared tab array, so a toggle knows which card it belongs to.
                for (int switchIndex = 0; switchIndex < 3; switchIndex++) {
                    OutputsSettingActivity.switchArray[switchIndex].setOnCheckedChangeListener(new SwitchCheckListener(activity, switchIndex, tabViews, 0));
                }
                // Each grid button's listener is given its row and column, so 21 separate
                // listeners are created.
                for (int gridIndex = 0; gridIndex < 3; gridIndex++) {
                    for (int gridColumn = 0; gridColumn < 7; gridColumn++) {
                        OutputsSettingActivity.gridButtons[gridIndex][gridColumn].setOnClickListener(new ButtonGridListener(gridIndex, gridColumn, 0));
                    }
                }
                // Must run before loadSettings below, which is passed this value; an index out of
                // range for options throws here, outside the try block, so the dialog is never
                // shown.
                activity.current = activity.options[index];
                OutputsSettingActivity.applyButton.setOnClickListener(new SettingsClickListener(activity, 0));
                // Any exception in this block is caught and dropped, so the steps after the
                // failing one are skipped but d.show() below still runs.
                try {
                    // Rebuilds the 28 input names in order: position 0 is None, 1 to 5 are IN 1 to
                    // IN 5, 6 to 8 are AC, L Temp and H Temp, 9 to 26 are the 18 Rf inputs, and 27
                    // is Security State.
                    inputItems.clear();
                    inputItems.add("None");
                    inputItems.add("IN 1");
                    inputItems.add("IN 2");
                    inputItems.add("IN 3");
                    inputItems.add("IN 4");
                    inputItems.add("IN 5");
                    inputItems.add("AC");
                    inputItems.add("L Temp");
                    inputItems.add("H Temp");
                    inputItems.add("Rf Input-1");
                    inputItems.add("Rf Input-2");
                    inputItems.add("Rf Input-3");
                    inputItems.add("Rf Input-4");
                    inputItems.add("Rf Input-5");
                    inputItems.add("Rf Input-6");
                    inputItems.add("Rf Input-7");
                    inputItems.add("Rf Input-8");
                    inputItems.add("Rf Input-9");
                    inputItems.add("Rf Input-10");
                    inputItems.add("Rf Input-11");
                    inputItems.add("Rf Input-12");
                    inputItems.add("Rf Input-13");
                    inputItems.add("Rf Input-14");
                    inputItems.add("Rf Input-15");
                    inputItems.add("Rf Input-16");
                    inputItems.add("Rf Input-17");
                    inputItems.add("Rf Input-18");
                    inputItems.add("Security State");
                    // Both spinners use the same item layout; each listener is set after its
                    // adapter, with the input spinner as selector 0 and the mode spinner as
                    // selector 1.
                    OutputsSettingActivity.inputSpinner.setAdapter(new ArrayAdapter<>(activity.getApplicationContext(), 2131492941, inputItems));
                    OutputsSettingActivity.inputSpinner.setOnItemSelectedListener(new SpinnerSelectListener(activity, 0));
                    // Four mode entries follow, giving positions 0 to 3, with Off-delay at
                    // position 2.
                    modeItems.clear();
                    modeItems.add("\u067e\u0627\u06cc\u062f\u0627\u0631");
                    modeItems.add("\u0644\u062d\u0638\u0647 \u0627\u06cc");
                    modeItems.add("Off-delay");
                    modeItems.add("\u062a\u0627\u06cc\u0645\u0631 \u0647\u0641\u062a\u06af\u06cc");
                    OutputsSettingActivity.modeSpinner.setAdapter(new ArrayAdapter<>(activity.getApplicationContext(), 2131492941, modeItems));
                    OutputsSettingActivity.modeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(activity, 1));
                    // The title is a fixed prefix followed by the one-based number, so index 0
                    // shows 1 and index 5 shows 6; index is widened to int before the addition.
                    StringBuilder sb = new StringBuilder("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062e\u0631\u0648\u062c\u06cc \u0634\u0645\u0627\u0631\u0647 ");
                    titleLabel.setText(sb.append(index + 1).toString());
                    // Both the header value and the editable name start out as the current text of
                    // labels[index].
                    outputNumberValue.setText(OutputsSettingActivity.labels[index].getText());
                    OutputsSettingActivity.nameInput.setText(OutputsSettingActivity.labels[index].getText());
                    // Runs once every view is bound and both spinners have adapters and listeners,
                    // using the option picked from options above.
                    activity.loadSettings(activity.current);
                    OutputsSettingActivity.setBusy(Boolean.FALSE);
                    // The confirm listener receives the dialog itself along with the index, so it
                    // acts on this particular dialog instance.
                    OutputsSettingActivity.confirmButton.setOnClickListener(new DialogConfirmListener(activity, index, d, 0));
                } catch (Exception ignored) {
                }
                // Showing happens after the try block, so the dialog opens even when filling it
                // stopped part way.
                d.show();
                return;
            case 1:
                OutputsSettingActivity outputsActivity = (OutputsSettingActivity) context;
                // Relative to itself, with 0.5 on both axes, the button turns
                // around its own centre.
                RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // At 700 ms per turn with 8 repeats after the first play, the button turns 9
                // times, about 6.3 seconds in all.
                rotate.setDuration(700L);
                // A linear interpolator keeps the speed constant, so the repeated turns join
                // without easing at each end.
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setRepeatCount(8);
                outputsActivity.retryButton.startAnimation(rotate);
                Toast.makeText(outputsActivity.getApplicationContext(), "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0645\u0642\u0627\u062f\u06cc\u0631!\n\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f...", Toast.LENGTH_LONG).show();
                // Dereferences commandBuilder, throwing NullPointerException if it is null before
                // the SMS is sent; the static sendSms call below does not otherwise use it.
                outputsActivity.commandBuilder.getClass();
                // The message carries the one-based output number, so index 0 sends RL1-REP and
                // index 2 sends RL3-REP, addressed to MainActivity.connectedDeviceId.
                CommandBuilder.sendSms(MainActivity.connectedDeviceId, "RL" + (index + 1) + "-REP");
                return;
            default:
                CustomSmsAlertActivity activity3 = (CustomSmsAlertActivity) context;
                // Positions 8 to 31 use this array at index - 8; for example, index 8 reads
                // sms_custom_text[0] and index 31 reads sms_custom_text[23].
                TextView[] textViews = CustomSmsAlertActivity.sms_custom_text;
                // Indexes 0 to 7 read the eight enable_alert views in turn and 8 to 31 read
                // sms_custom_text; any index outside 0 to 31 matches no case and leaves
                // settingsStore and pendingText as they were.
                switch (index) {
                    case 0:
                        activity3.settingsStore = SettingsStore.IN1;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert1.getText().toString();
                        break;
                    case 1:
                        activity3.settingsStore = SettingsStore.IN2;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert2.getText().toString();
                        break;
                    case 2:
                        activity3.settingsStore = SettingsStore.IN3;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert3.getText().toString();
                        break;
                    case 3:
                        activity3.settingsStore = SettingsStore.IN4;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert4.getText().toString();
                        break;
                    case 4:
                        activity3.settingsStore = SettingsStore.IN5;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert5.getText().toString();
                        break;
                    case 5:
                        activity3.settingsStore = SettingsStore.AC;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert6.getText().toString();
                        break;
                    case 6:
                        // The order here is HTEMP at index 6 and LTEMP at index 7, paired with
                        // enable_alert7 and enable_alert8.
                        activity3.settingsStore = SettingsStore.HTEMP;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert7.getText().toString();
                        break;
                    case 7:
                        activity3.settingsStore = SettingsStore.LTEMP;
                        activity3.pendingText = CustomSmsAlertActivity.enable_alert8.getText().toString();
                        break;
                    case 8:
                        activity3.settingsStore = SettingsStore.IN_RF1;
                        activity3.pendingText = textViews[0].getText().toString();
                        break;
                    case 9:
                        activity3.settingsStore = SettingsStore.IN_RF2;
                        activity3.pendingText = textViews[1].getText().toString();
                        break;
                    case 10:
                        activity3.settingsStore = SettingsStore.IN_RF3;
                        activity3.pendingText = textViews[2].getText().toString();
                        break;
                    case 11:
                        activity3.settingsStore = SettingsStore.IN_RF4;
                        activity3.pendingText = textViews[3].getText().toString();
                        break;
                    case 12:
                        activity3.settingsStore = SettingsStore.IN_RF5;
                        activity3.pendingText = textViews[4].getText().toString();
                        break;
                    case 13:
                        activity3.settingsStore = SettingsStore.IN_RF6;
                        activity3.pendingText = textViews[5].getText().toString();
                        break;
                    case 14:
                        activity3.settingsStore = SettingsStore.IN_RF7;
                        activity3.pendingText = textViews[6].getText().toString();
                        break;
                    case 15:
                        activity3.settingsStore = SettingsStore.IN_RF8;
                        activity3.pendingText = textViews[7].getText().toString();
                        break;
                    case 16:
                        activity3.settingsStore = SettingsStore.IN_RF9;
                        activity3.pendingText = textViews[8].getText().toString();
                        break;
                    case 17:
                        activity3.settingsStore = SettingsStore.IN_RF10;
                        activity3.pendingText = textViews[9].getText().toString();
                        break;
                    case 18:
                        activity3.settingsStore = SettingsStore.IN_RF11;
                        activity3.pendingText = textViews[10].getText().toString();
                        break;
                    case 19:
                        activity3.settingsStore = SettingsStore.IN_RF12;
                        activity3.pendingText = textViews[11].getText().toString();
                        break;
                    case 20:
                        activity3.settingsStore = SettingsStore.IN_RF13;
                        activity3.pendingText = textViews[12].getText().toString();
                        break;
                    case 21:
                        activity3.settingsStore = SettingsStore.IN_RF14;
                        activity3.pendingText = textViews[13].getText().toString();
                        break;
                    case 22:
                        activity3.settingsStore = SettingsStore.IN_RF15;
                        activity3.pendingText = textViews[14].getText().toString();
                        break;
                    case 23:
                        activity3.settingsStore = SettingsStore.IN_RF16;
                        activity3.pendingText = textViews[15].getText().toString();
                        break;
                    case 24:
                        activity3.settingsStore = SettingsStore.IN_RF17;
                        activity3.pendingText = textViews[16].getText().toString();
                        break;
                    case 25:
                        activity3.settingsStore = SettingsStore.IN_RF18;
                        activity3.pendingText = textViews[17].getText().toString();
                        break;
                    case 26:
                        activity3.settingsStore = SettingsStore.IN_RF19;
                        activity3.pendingText = textViews[18].getText().toString();
                        break;
                    case 27:
                        activity3.settingsStore = SettingsStore.IN_RF20;
                        activity3.pendingText = textViews[19].getText().toString();
                        break;
                    case 28:
                        activity3.settingsStore = SettingsStore.IN_RF21;
                        activity3.pendingText = textViews[20].getText().toString();
                        break;
                    case 29:
                        activity3.settingsStore = SettingsStore.IN_RF22;
                        activity3.pendingText = textViews[21].getText().toString();
                        break;
                    case 30:
                        activity3.settingsStore = SettingsStore.IN_RF23;
                        activity3.pendingText = textViews[22].getText().toString();
                        break;
                    case 31:
                        activity3.settingsStore = SettingsStore.IN_RF24;
                        activity3.pendingText = textViews[23].getText().toString();
                        break;
                }
                // When MainActivity.wasConnected is false nothing more happens; the settingsStore
                // and pendingText set above simply stay on the activity.
                if (MainActivity.wasConnected) {
                    if (NetworkUtil.getConnectionState(activity3.getApplicationContext()) != NetworkUtil.NO_NETWORK) {
                        // The callback gets this activity and index, and is queued only after the
                        // switch has set settingsStore and pendingText.
                        NetworkUtil.getExecutor().execute(new RunnableWrapper(new InputSelectCallback(activity3, index)));
                        return;
                    } else {
                        // Without a network a long toast is shown and no callback is queued.
                        Toast.makeText(activity3.getApplicationContext(), "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                return;
        }
    }
}
