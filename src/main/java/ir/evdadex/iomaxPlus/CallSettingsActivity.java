/*
 * Shows the call settings of the selected device, starting with every control dimmed or
 * unclickable and the save button disabled. It binds eight sensor switches with their labels and a
 * network card, plus 24 relay and output switches kept in a static array. Each gets a default
 * label first. Names stored with the device, split on '♦', then replace the defaults where they
 * are longer than one character. A flag read from Paper decides whether the no-internet warning
 * panel shows. When MainActivity.isInternetAllowed() is true, a non-cancelable wait dialog opens
 * and a ReloadThread starts. Views and flags are static, so each new instance overwrites them.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import io.paperdb.Paper;

import unnamed.AccessGate;
import unnamed.Base64Codec;
import unnamed.BaseActivity;
import unnamed.CallSettingsClickListener;
import unnamed.CheckBoxListener;
import unnamed.CommandBuilder;
import unnamed.DeviceRepository;
import unnamed.ReloadThread;

public class CallSettingsActivity extends BaseActivity {

    // "Call" settings activity

    public static Button saveButton;
    public ImageView logoImage;
    public LinearLayout networkPanel;
    /**
     * Each of the eight sensor switches sits in one of sensorCard1 to sensorCard8 with a matching
     * label in sensorValue1 to sensorValue8; sensorCard9 is the network card and has no switch.
     */
    public static Switch sensorSwitch1, sensorSwitch2, sensorSwitch3, sensorSwitch4, sensorSwitch5, sensorSwitch6, sensorSwitch7, sensorSwitch8;
    /**
     * The array is final, but its 24 slots are refilled by every onCreate, so they always refer to
     * the newest instance's views.
     */
    public static final Switch[] sensorSwitches = new Switch[24];
    public static boolean waitingForResponse, isNetworkEnabled;
    public TextView subtitleText, sensorValue1, sensorValue2, sensorValue3, sensorValue4, sensorValue5, sensorValue6, sensorValue7, sensorValue8;
    public static CardView sensorCard1, sensorCard2, sensorCard3, sensorCard4, sensorCard5, sensorCard6, sensorCard7, sensorCard8, sensorCard9;
    public TextView titleText, networkLabel, headerLabel, subHeaderLabel;
    public Button networkButton;
    public static Dialog progressDialog;
    public final AccessGate accessGate = new AccessGate(22);
    public final Base64Codec codec = new Base64Codec(12);
    public final CommandBuilder commandBuilder = new CommandBuilder(12);
    public final Base64Codec extendedCodec = new Base64Codec(18);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById below, which would otherwise return
        // null and make the later setTypeface calls throw.
        setContentView(R.layout.activity_call);

        titleText  = findViewById(R.id.Call_Title_Text); // Device name
        subtitleText = findViewById(R.id.Call_Subtitle_Text);
        LinearLayout layout = findViewById(2131298357);
        logoImage = findViewById(R.id.Call_CrossButon_Imageview);
        headerLabel = findViewById(R.id.Call_Header_Label);
        subHeaderLabel = findViewById(R.id.Call_SubHeader_Label);

        sensorCard1 = findViewById(R.id.Call_Sensor1_Card);
        sensorCard2 = findViewById(R.id.Call_Sensor2_Card);
        sensorCard3 = findViewById(R.id.Call_Sensor3_Card);
        sensorCard4 = findViewById(R.id.Call_Sensor4_Card);
        sensorCard5 = findViewById(R.id.Call_Sensor5_Card);
        sensorCard6 = findViewById(R.id.Call_Sensor6_Card);
        sensorCard7 = findViewById(R.id.Call_Sensor7_Card);
        sensorCard8 = findViewById(R.id.Call_Sensor8_Card);
        sensorCard9 = findViewById(R.id.Call_Network_Card);

        sensorSwitch1 = findViewById(R.id.Call_Sensor1_Switch);
        sensorSwitch2 = findViewById(R.id.Call_Sensor2_Switch);
        sensorSwitch3 = findViewById(R.id.Call_Sensor3_Switch);
        sensorSwitch4 = findViewById (R.id.Call_Sensor4_Switch);
        sensorSwitch5 = findViewById(R.id.Call_Sensor5_Switch);
        sensorSwitch6 = findViewById(R.id.Call_Sensor6_Switch);
        sensorSwitch7 = findViewById(R.id.Call_Sensor7_Switch);
        sensorSwitch8 = findViewById(R.id.Call_Sensor8_Switch);

        sensorValue1 = findViewById(R.id.Call_Sensor1_Label);
        sensorValue2 = findViewById(R.id.Call_Sensor2_Label);
        sensorValue3 = findViewById(R.id.Call_Sensor3_Label);
        sensorValue4 = findViewById(R.id.Call_Sensor4_Label);
        sensorValue5 = findViewById(R.id.Call_Sensor5_Label);
        sensorValue6 = findViewById(R.id.Call_Sensor6_Label);
        sensorValue7 = findViewById(R.id.Call_Sensor7_Label);
        sensorValue8 = findViewById(R.id.Call_Sensor8_Label);

        saveButton = findViewById(R.id.Call_Save_Button);
        networkPanel = findViewById(R.id.Call_NetWorkSign_Panel); // Dont allow network transmissions
        networkLabel = findViewById(R.id.Call_NetworkSign_Text);

        networkButton = findViewById(R.id.Call_NetworkSign_Button);


        // Indices 0 to 7 hold relays 1 to 8 and indices 8 to 23 hold outputs 1 to 16; the renaming
        // loop further down depends on this order.
        sensorSwitches[0] = findViewById(R.id.Call_Relay1_Switch);
        sensorSwitches[1] = findViewById(R.id.Call_Relay2_Switch);
        sensorSwitches[2] = findViewById(R.id.Call_Relay3_Switch);
        sensorSwitches[3] = findViewById(R.id.Call_Relay4_Switch);
        sensorSwitches[4] = findViewById(R.id.Call_Relay5_Switch);
        sensorSwitches[5] = findViewById(R.id.Call_Relay6_Switch);
        sensorSwitches[6] = findViewById(R.id.Call_Relay7_Switch);
        sensorSwitches[7] = findViewById(R.id.Call_Relay8_Switch);

        sensorSwitches[8] = findViewById(R.id.Call_Output1_Switch);
        sensorSwitches[9] = findViewById(R.id.Call_Output2_Switch);
        sensorSwitches[10] = findViewById(R.id.Call_Output3_Switch);
        sensorSwitches[11] = findViewById(R.id.Call_Output4_Switch);
        sensorSwitches[12] = findViewById(R.id.Call_Output5_Switch);
        sensorSwitches[13] = findViewById(R.id.Call_Output6_Switch);
        sensorSwitches[14] = findViewById(R.id.Call_Output7_Switch);
        sensorSwitches[15] = findViewById(R.id.Call_Output8_Switch);
        sensorSwitches[16] = findViewById(R.id.Call_Output9_Switch);
        sensorSwitches[17] = findViewById(R.id.Call_Output10_Switch);
        sensorSwitches[18] = findViewById(R.id.Call_Output11_Switch);
        sensorSwitches[19] = findViewById(R.id.Call_Output12_Switch);
        sensorSwitches[20] = findViewById(R.id.Call_Output13_Switch);
        sensorSwitches[21] = findViewById(R.id.Call_Output14_Switch);
        sensorSwitches[22] = findViewById(R.id.Call_Output15_Switch);
        sensorSwitches[23] = findViewById(R.id.Call_Output16_Switch);

        // Every relay and output switch gets 8sp text, the shared font and a default label ending
        // in its 1-based position. Index 0 ends in 1 and index 23 ends in 24, until a stored name
        // replaces it.
        for (int i = 0; i < 24; i++) {
            sensorSwitches[i].setTextSize(8f);
            sensorSwitches[i].setTypeface(MainActivity.appFont);
            sensorSwitches[i].setText("سنسور بیسیم "+ (i + 1));
        }


        // Device Name
        titleText.setText(MainActivity.connectedDeviceName);

        //Typeface font
        titleText.setTypeface(MainActivity.appFont);
        subtitleText.setTypeface(MainActivity.appFont);
        headerLabel.setTypeface(MainActivity.appFont);
        subHeaderLabel.setTypeface(MainActivity.appFont);
        networkLabel.setTypeface(MainActivity.appFont);
        sensorValue1.setTypeface(MainActivity.appFont);
        sensorValue2.setTypeface(MainActivity.appFont);
        sensorValue3.setTypeface(MainActivity.appFont);
        sensorValue4.setTypeface(MainActivity.appFont);
        sensorValue5.setTypeface(MainActivity.appFont);
        sensorValue6.setTypeface(MainActivity.appFont);
        sensorValue7.setTypeface(MainActivity.appFont);
        sensorValue8.setTypeface(MainActivity.appFont);
        sensorSwitch1.setTypeface(MainActivity.appFont);
        sensorSwitch2.setTypeface(MainActivity.appFont);
        sensorSwitch3.setTypeface(MainActivity.appFont);
        sensorSwitch4.setTypeface(MainActivity.appFont);
        sensorSwitch5.setTypeface(MainActivity.appFont);
        sensorSwitch6.setTypeface(MainActivity.appFont);
        sensorSwitch7.setTypeface(MainActivity.appFont);
        sensorSwitch8.setTypeface(MainActivity.appFont);
        saveButton.setTypeface(MainActivity.appFont);

        // Save button was disabled
        saveButton.setEnabled(false);

        // Each sensor card is drawn at 40% opacity and its switch ignores taps, so nothing can be
        // changed until other code re-enables it.
        sensorCard1.setAlpha(0.4f);
        sensorSwitch1.setClickable(false);

        sensorCard2.setAlpha(0.4f);
        sensorSwitch2.setClickable(false);

        sensorCard3.setAlpha(0.4f);
        sensorSwitch3.setClickable(false);

        sensorCard4.setAlpha(0.4f);
        sensorSwitch4.setClickable(false);

        sensorCard5.setAlpha(0.4f);
        sensorSwitch5.setClickable(false);

        sensorCard6.setAlpha(0.4f);
        sensorSwitch6.setClickable(false);

        sensorCard7.setAlpha(0.4f);
        sensorSwitch7.setClickable(false);

        sensorCard8.setAlpha(0.4f);
        sensorSwitch8.setClickable(false);

        // The network card is only dimmed, because it has no switch to lock.
        sensorCard9.setAlpha(0.4f);

        // All eight relays and outputs 1-16 are locked too.
        for (int i = 0; i < 24; i++) {
            sensorSwitches[i].setClickable(false);
        }

        // Do we need to show the message of caution of no internet?
        boolean internetCommunication = Paper.book().read("internet_communication", true);
        // If the key has never been written, the default of true hides the warning panel; only a
        // stored false makes it visible.
        if (internetCommunication) {
            networkPanel.setVisibility(View.GONE);
        } else
            networkPanel.setVisibility(View.VISIBLE);

        try {
            // The device at the stored selected_device_index (default 0) is loaded, and its
            // inputNames string is split on '♦' into the shared MainActivity.inputNames array. Any
            // exception ends the labelling silently at the point it occurs and leaves the
            // remaining labels at their defaults. Causes include a failed lookup or too few names.
            MainActivity.inputNames = new DeviceRepository(CallSettingsActivity.this).getDevice(Paper.book().read("selected_device_index", 0)).inputNames.split("♦");
            // Names of length 0 or 1 keep the default label: an entry "A" is ignored, while "Door"
            // replaces the label.
            if (MainActivity.inputNames[0].length() > 1) {
                sensorValue1.setText(MainActivity.inputNames[0]);
            }
            if (MainActivity.inputNames[1].length() > 1) {
                sensorValue2.setText(MainActivity.inputNames[1]);
            }
            if (MainActivity.inputNames[2].length() > 1) {
                sensorValue3.setText(MainActivity.inputNames[2]);
            }
            if (MainActivity.inputNames[3].length() > 1) {
                sensorValue4.setText(MainActivity.inputNames[3]);
            }
            if (MainActivity.inputNames[4].length() > 1) {
                sensorValue5.setText(MainActivity.inputNames[4]);
            }
            if (MainActivity.inputNames[5].length() > 1) {
                sensorValue6.setText(MainActivity.inputNames[5]);
            }
            if (MainActivity.inputNames[6].length() > 1) {
                sensorValue7.setText(MainActivity.inputNames[6]);
            }
            if (MainActivity.inputNames[7].length() > 1) {
                sensorValue8.setText(MainActivity.inputNames[7]);
            }
            // Entries 8 to 31 map to switch index i - 8: entry 8 renames relay 1, entry 16 renames
            // output 1 and entry 31 renames output 16. String.split drops trailing empty strings,
            // so an array shorter than 32 throws ArrayIndexOutOfBoundsException here, which the
            // catch below absorbs.
            for (int i = 8; i < 32; i++) {
                if (MainActivity.inputNames[i].length() > 1) {
                    sensorSwitches[i - 8].setText(MainActivity.inputNames[i]);
                }
            }
        } catch (Exception er) {
        }

        // The three clickable views share CallSettingsClickListener, told apart by index: 0 for
        // the logo image, 2 for the network button and 1 for save.
        logoImage.setOnClickListener(new CallSettingsClickListener(this, 0));
        networkButton.setOnClickListener(new CallSettingsClickListener(this, 2));
        sensorSwitch1.setOnCheckedChangeListener(new CheckBoxListener(1));
        sensorSwitch2.setOnCheckedChangeListener(new CheckBoxListener(2));
        sensorSwitch3.setOnCheckedChangeListener(new CheckBoxListener(3));
        sensorSwitch4 .setOnCheckedChangeListener(new CheckBoxListener(4));
        sensorSwitch5 .setOnCheckedChangeListener(new CheckBoxListener(5));
        sensorSwitch6 .setOnCheckedChangeListener(new CheckBoxListener(6));
        sensorSwitch7 .setOnCheckedChangeListener(new CheckBoxListener(7));
        sensorSwitch8 .setOnCheckedChangeListener(new CheckBoxListener(0));
        saveButton.setOnClickListener(new CallSettingsClickListener(this, 1));

        // Generate Custom Dialog when we are in CallSetting Activity
        if (MainActivity.isInternetAllowed()) {
            // The wait dialog opens only when MainActivity.isInternetAllowed() is true; otherwise
            // the screen stays in its locked state with no dialog.
            showWaitDialog(10000);
        }

    }

    /**
     * Each call builds a new Dialog and stores it in the static progressDialog, replacing any
     * earlier reference, then shows it and starts a ReloadThread.
     */
    public final void showWaitDialog(int delaytime) {
        progressDialog = new Dialog(CallSettingsActivity.this);
        progressDialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
        progressDialog.setContentView (R.layout.customdialog);
        // A transparent window background leaves only the content of the customdialog layout
        // visible, with no default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With cancelable off, the back key and touches outside do not close the dialog, so
        // something else must dismiss it.
        progressDialog.setCancelable (false);
        progressDialog.show();
        // The thread is started only after show(), so the dialog is already on screen when it
        // begins running.
        Thread timerThread = new ReloadThread (1);
        timerThread.start();

    }

}
