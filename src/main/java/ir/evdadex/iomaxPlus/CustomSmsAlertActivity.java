/*
 * Binds a screen of SMS alert labels, value fields and 32 action buttons, then fills the labels
 * from the selected device's stored text. onCreate must run first: it finds every view, applies
 * the shared font, and attaches long-click and click listeners that carry this activity and a slot
 * index. fillSmsLabels reads one '♦'-separated string and writes its first 8 pieces to the
 * enable_alert views and the next 24 to sms_custom_text. showEditDialog builds a save dialog for
 * one code, and showWaitDialog shows a blocking dialog and starts a ReloadThread.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.paperdb.Paper;

import unnamed.AccessGate;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CommandBuilder;
import unnamed.DeviceRepository;
import unnamed.DialogSaveListener;
import unnamed.ReloadThread;
import unnamed.SettingsStore;
import unnamed.ActionClickListener;
import unnamed.SmsLongClickListener;
import unnamed.ValueLongClickListener;

public class CustomSmsAlertActivity extends BaseActivity {
    public ImageView back_btn;
    /**
     * Static, so it holds the most recent wait dialog created by showWaitDialog on any instance.
     */
    public static Dialog dialogWait;
    public TextView dialog_field_text1;
    public TextView dialog_field_text2;
    public TextView dialog_field_text3;
    public TextView dialog_field_text4;
    public TextView dialog_field_text5;
    public TextView dialog_field_text6;
    public TextView dialog_field_text7;
    public TextView dialog_field_text8;
    public TextView dialog_field_text9;
    public TextView dialog_field_text10;
    public static EditText dialog_phone;
    public static EditText dialog_sec;
    /**
     * The eight enable_alert views and sms_custom_text are static, so they keep the views bound by
     * whichever instance last ran onCreate.
     */
    public static TextView enable_alert1;
    public static TextView enable_alert2;
    public static TextView enable_alert3;
    public static TextView enable_alert4;
    public static TextView enable_alert5;
    public static TextView enable_alert6;
    public static TextView enable_alert7;
    public static TextView enable_alert8;
    /**
     * Pieces of the last split label string; fillSmsLabels needs at least 32 of them.
     */
    public String[] my_text;
    public static boolean waiting;
    /**
     * Built with fixed arguments at construction; nothing in this class reads it.
     */
    public final AccessGate accessGate = new AccessGate(22);
    public final CommandBuilder commandBuilder = new CommandBuilder(12);
    /**
     * Indices 0–31 match the action codes given to ActionClickListener in onCreate.
     */
    public final Button[] btn = new Button[32];
    /**
     * Indices 0–23 run parallel to sms_custom_text, one per custom SMS slot.
     */
    public final TextView[] val = new TextView[24];
    public static final TextView[] sms_custom_text = new TextView[24];
    public TextView head_title;
    public TextView head_title2;
    public SettingsStore settingsStore;
    public String pendingText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first, or it would return
        // null.
        setContentView(2131492896);
        back_btn = (ImageView) findViewById(2131296428);
        this.head_title = (TextView) findViewById(2131296616);
        this.head_title2 = (TextView) findViewById(2131296617);
        LinearLayout waitLayout = (LinearLayout) findViewById(2131298357);
        this.btn[0] = (Button) findViewById(2131296689);
        this.btn[1] = (Button) findViewById(2131296690);
        this.btn[2] = (Button) findViewById(2131296691);
        this.btn[3] = (Button) findViewById(2131296692);
        this.btn[4] = (Button) findViewById(2131296693);
        this.btn[5] = (Button) findViewById(2131296729);
        this.btn[6] = (Button) findViewById(2131296688);
        this.btn[7] = (Button) findViewById(2131296694);
        this.btn[8] = (Button) findViewById(2131296714);
        this.btn[9] = (Button) findViewById(2131296720);
        this.btn[10] = (Button) findViewById(2131296721);
        this.btn[11] = (Button) findViewById(2131296722);
        this.btn[12] = (Button) findViewById(2131296723);
        this.btn[13] = (Button) findViewById(2131296724);
        this.btn[14] = (Button) findViewById(2131296725);
        this.btn[15] = (Button) findViewById(2131296726);
        this.btn[16] = (Button) findViewById(2131296727);
        this.btn[17] = (Button) findViewById(2131296704);
        this.btn[18] = (Button) findViewById(2131296705);
        this.btn[19] = (Button) findViewById(2131296706);
        this.btn[20] = (Button) findViewById(2131296707);
        this.btn[21] = (Button) findViewById(2131296708);
        this.btn[22] = (Button) findViewById(2131296709);
        this.btn[23] = (Button) findViewById(2131296710);
        this.btn[24] = (Button) findViewById(2131296711);
        this.btn[25] = (Button) findViewById(2131296712);
        this.btn[26] = (Button) findViewById(2131296713);
        this.btn[27] = (Button) findViewById(2131296715);
        this.btn[28] = (Button) findViewById(2131296716);
        this.btn[29] = (Button) findViewById(2131296717);
        this.btn[30] = (Button) findViewById(2131296718);
        this.btn[31] = (Button) findViewById(2131296719);
        enable_alert1 = (TextView) findViewById(2131296850);
        enable_alert2 = (TextView) findViewById(2131296869);
        enable_alert3 = (TextView) findViewById(2131296888);
        enable_alert4 = (TextView) findViewById(2131296907);
        enable_alert5 = (TextView) findViewById(2131296926);
        enable_alert6 = (TextView) findViewById(2131298190);
        enable_alert7 = (TextView) findViewById(2131296821);
        enable_alert8 = (TextView) findViewById(2131297111);
        sms_custom_text[0] = (TextView) findViewById(2131297683);
        sms_custom_text[1] = (TextView) findViewById(2131297751);
        sms_custom_text[2] = (TextView) findViewById(2131297762);
        sms_custom_text[3] = (TextView) findViewById(2131297773);
        sms_custom_text[4] = (TextView) findViewById(2131297784);
        sms_custom_text[5] = (TextView) findViewById(2131297795);
        sms_custom_text[6] = (TextView) findViewById(2131297806);
        sms_custom_text[7] = (TextView) findViewById(2131297817);
        sms_custom_text[8] = (TextView) findViewById(2131297828);
        sms_custom_text[9] = (TextView) findViewById(2131297573);
        sms_custom_text[10] = (TextView) findViewById(2131297584);
        sms_custom_text[11] = (TextView) findViewById(2131297595);
        sms_custom_text[12] = (TextView) findViewById(2131297606);
        sms_custom_text[13] = (TextView) findViewById(2131297617);
        sms_custom_text[14] = (TextView) findViewById(2131297628);
        sms_custom_text[15] = (TextView) findViewById(2131297639);
        sms_custom_text[16] = (TextView) findViewById(2131297650);
        sms_custom_text[17] = (TextView) findViewById(2131297661);
        sms_custom_text[18] = (TextView) findViewById(2131297672);
        sms_custom_text[19] = (TextView) findViewById(2131297694);
        sms_custom_text[20] = (TextView) findViewById(2131297705);
        sms_custom_text[21] = (TextView) findViewById(2131297716);
        sms_custom_text[22] = (TextView) findViewById(2131297727);
        sms_custom_text[23] = (TextView) findViewById(2131297738);
        dialog_field_text1 = (TextView) findViewById(2131296791);
        dialog_field_text2 = (TextView) findViewById(2131296792);
        dialog_field_text3 = (TextView) findViewById(2131296843);
        dialog_field_text4 = (TextView) findViewById(2131296862);
        dialog_field_text5 = (TextView) findViewById(2131296881);
        dialog_field_text6 = (TextView) findViewById(2131296900);
        dialog_field_text7 = (TextView) findViewById(2131296919);
        dialog_field_text8 = (TextView) findViewById(2131298187);
        dialog_field_text9 = (TextView) findViewById(2131296814);
        dialog_field_text10 = (TextView) findViewById(2131297104);
        this.val[0] = (TextView) findViewById(2131297680);
        this.val[1] = (TextView) findViewById(2131297748);
        this.val[2] = (TextView) findViewById(2131297759);
        this.val[3] = (TextView) findViewById(2131297770);
        this.val[4] = (TextView) findViewById(2131297781);
        this.val[5] = (TextView) findViewById(2131297792);
        this.val[6] = (TextView) findViewById(2131297803);
        this.val[7] = (TextView) findViewById(2131297814);
        this.val[8] = (TextView) findViewById(2131297825);
        this.val[9] = (TextView) findViewById(2131297570);
        this.val[10] = (TextView) findViewById(2131297581);
        this.val[11] = (TextView) findViewById(2131297592);
        this.val[12] = (TextView) findViewById(2131297603);
        this.val[13] = (TextView) findViewById(2131297614);
        this.val[14] = (TextView) findViewById(2131297625);
        this.val[15] = (TextView) findViewById(2131297636);
        this.val[16] = (TextView) findViewById(2131297647);
        this.val[17] = (TextView) findViewById(2131297658);
        this.val[18] = (TextView) findViewById(2131297669);
        this.val[19] = (TextView) findViewById(2131297691);
        this.val[20] = (TextView) findViewById(2131297702);
        this.val[21] = (TextView) findViewById(2131297713);
        this.val[22] = (TextView) findViewById(2131297724);
        this.val[23] = (TextView) findViewById(2131297735);
        // connectedDeviceName and appFont are static values on MainActivity; they must be set
        // before this screen opens.
        this.head_title.setText(MainActivity.connectedDeviceName);
        this.head_title.setTypeface(MainActivity.appFont);
        this.head_title2.setTypeface(MainActivity.appFont);
        enable_alert1.setTypeface(MainActivity.appFont);
        enable_alert2.setTypeface(MainActivity.appFont);
        enable_alert3.setTypeface(MainActivity.appFont);
        enable_alert4.setTypeface(MainActivity.appFont);
        enable_alert5.setTypeface(MainActivity.appFont);
        enable_alert6.setTypeface(MainActivity.appFont);
        enable_alert7.setTypeface(MainActivity.appFont);
        enable_alert8.setTypeface(MainActivity.appFont);
        dialog_field_text1.setTypeface(MainActivity.appFont);
        dialog_field_text2.setTypeface(MainActivity.appFont);
        dialog_field_text3.setTypeface(MainActivity.appFont);
        dialog_field_text4.setTypeface(MainActivity.appFont);
        dialog_field_text5.setTypeface(MainActivity.appFont);
        dialog_field_text6.setTypeface(MainActivity.appFont);
        dialog_field_text7.setTypeface(MainActivity.appFont);
        dialog_field_text8.setTypeface(MainActivity.appFont);
        dialog_field_text9.setTypeface(MainActivity.appFont);
        dialog_field_text10.setTypeface(MainActivity.appFont);
        enable_alert1.setTextSize(14.0f);
        enable_alert2.setTextSize(14.0f);
        enable_alert3.setTextSize(14.0f);
        enable_alert4.setTextSize(14.0f);
        enable_alert5.setTextSize(14.0f);
        enable_alert6.setTextSize(14.0f);
        enable_alert7.setTextSize(14.0f);
        enable_alert8.setTextSize(14.0f);
        // One loop covers both array sizes: all 32 iterations style btn[i], and only the first 24
        // also style sms_custom_text[i] and val[i], since those arrays have length 24.
        for (int i = 0; i < 32; i++) {
            this.btn[i].setTypeface(MainActivity.appFont);
            if (i < 24) {
                sms_custom_text[i].setTextSize(14.0f);
                sms_custom_text[i].setTypeface(MainActivity.appFont);
                this.val[i].setTypeface(MainActivity.appFont);
            }
        }
        // Each listener gets this activity plus an index, so one listener class serves many views,
        // told apart only by that number.
        back_btn.setOnClickListener(new BackClickListener(this, 0));
        // The eight alert labels get indices 0–7, the same order fillSmsLabels uses for
        // my_text[0..7].
        enable_alert1.setOnLongClickListener(new SmsLongClickListener(this, 0));
        enable_alert2.setOnLongClickListener(new SmsLongClickListener(this, 1));
        enable_alert3.setOnLongClickListener(new SmsLongClickListener(this, 2));
        enable_alert4.setOnLongClickListener(new SmsLongClickListener(this, 3));
        enable_alert5.setOnLongClickListener(new SmsLongClickListener(this, 4));
        enable_alert6.setOnLongClickListener(new SmsLongClickListener(this, 5));
        enable_alert7.setOnLongClickListener(new SmsLongClickListener(this, 6));
        enable_alert8.setOnLongClickListener(new SmsLongClickListener(this, 7));
        // The custom text views get indices 0–23, matching my_text[8..31] shifted down by 8 in
        // fillSmsLabels.
        for (int i2 = 0; i2 < 24; i2++) {
            sms_custom_text[i2].setOnLongClickListener(new ValueLongClickListener(this, i2));
        }
        // A byte counter is enough, since 31 is the largest value and fits in a byte; each button
        // gets its own code plus the constant 2.
        for (byte action_code = 0; action_code < 32; action_code = (byte) (action_code + 1)) {
            this.btn[action_code].setOnClickListener(new ActionClickListener(this, action_code, 2));
        }
        // Runs last, because it writes into the alert and custom-text views bound above.
        fillSmsLabels();
    }

    /**
     * Builds a new dialog on every call and does not reuse an earlier one; the code and the phone
     * input go to the save listener, which also gets the dialog.
     */
    public final void showEditDialog(byte code, String title, String text) {
        Dialog dialog = new Dialog(this);
        // Android requires window features to be requested before
        // setContentView, so this call cannot move below it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131492995);
        // A transparent background lets the dialog layout's own shape show without the
        // default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView dialog_title = (TextView) dialog.findViewById(2131297000);
        EditText dialog_text = (EditText) dialog.findViewById(2131296489);
        TextView dialog_phone2 = (TextView) dialog.findViewById(2131296490);
        EditText dialog_phone_input = (EditText) dialog.findViewById(2131297183);
        TextView dialog_sec_text = (TextView) dialog.findViewById(2131297184);
        Button save_btn = (Button) dialog.findViewById(2131297850);
        dialog_phone2.setTypeface(MainActivity.appFont);
        dialog_sec_text.setTypeface(MainActivity.appFont);
        dialog_text.setTypeface(MainActivity.appFont);
        dialog_phone_input.setTypeface(MainActivity.appFont);
        save_btn.setTypeface(MainActivity.appFont);
        // Re-reads the device's labels, so the screen reflects stored text each time an edit
        // dialog opens.
        fillSmsLabels();
        dialog_title.setText(title);
        dialog_text.setText(text);
        // The listener reads the phone field at click time, so whatever the user typed is what it
        // sees.
        save_btn.setOnClickListener(new DialogSaveListener(this, code, dialog_phone_input, dialog, 0));
        dialog.show();
    }

    /**
     * Writes stored labels into the screen's text views. Any failure, such as a missing device, a
     * null string or too few pieces, is caught and ignored, and every label not yet written keeps
     * its current text.
     */
    public final void fillSmsLabels() {
        try {
            // Paper returns the default 0 when "selected_device_index" has never been written, so
            // the first stored device is used.
            String selected_device_info = new DeviceRepository(this).getDevice(Paper.book().read("selected_device_index", 0).intValue()).smsTexts;
            // The labels are stored as one string separated by '♦'
            my_text = selected_device_info.split("♦");
            // A piece of length 0 or 1 is treated as "no custom label", and the view keeps its
            // layout text.
            if (my_text[0].length() > 1) {
                enable_alert1.setText(my_text[0]);
            }
            if (my_text[1].length() > 1) {
                enable_alert2.setText(my_text[1]);
            }
            if (my_text[2].length() > 1) {
                enable_alert3.setText(my_text[2]);
            }
            if (my_text[3].length() > 1) {
                enable_alert4.setText(my_text[3]);
            }
            if (my_text[4].length() > 1) {
                enable_alert5.setText(my_text[4]);
            }
            if (my_text[5].length() > 1) {
                enable_alert6.setText(my_text[5]);
            }
            if (my_text[6].length() > 1) {
                enable_alert7.setText(my_text[6]);
            }
            if (my_text[7].length() > 1) {
                enable_alert8.setText(my_text[7]);
            }
            // Piece j goes to slot j - 8; for example j = 10 fills sms_custom_text[2]. Java's
            // split drops trailing empty pieces, so a string ending in empty slots yields fewer
            // than 32. The out-of-range index then throws, but those slots would have been skipped
            // anyway.
            for (int j = 8; j < 32; j++) {
                if (my_text[j].length() > 1) {
                    sms_custom_text[j - 8].setText(my_text[j]);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The parameter x is not read here.
     */
    public final void showWaitDialog(int x) {
        dialogWait = new Dialog(this);
        dialogWait.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWait.setContentView(2131493017);
        dialogWait.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel turned off, neither Back nor an outside tap closes it; it stays until
        // dismiss is called on dialogWait.
        dialogWait.setCancelable(false);
        dialogWait.show();
        // Started after show(), so the wait dialog is already on screen while the thread runs.
        new ReloadThread(2).start();
    }
}
