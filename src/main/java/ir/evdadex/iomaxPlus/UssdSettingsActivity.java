/*
 * Sets up the USSD screen: onCreate stores the row, the code input, the result text and three
 * buttons in static fields for outside code to fill and read. While
 * MainActivity.isInternetAllowed() is true, the row is dimmed, every control in it except the
 * result text is disabled and a wait dialog opens.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The USSD code the device uses and the last USSD result, filled by SettingsSender.applyUssdCode
 * and applyUssdResult.
 */
public class UssdSettingsActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    public static View ussdRow;
    public static EditText codeInput;
    public static TextView resultText;
    public static Button sendButton, readButton, saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_ussd);
        ussdRow = findViewById(R.id.ussd_row);
        codeInput = findViewById(R.id.ussd_code_input);
        resultText = findViewById(R.id.ussd_result_text);
        sendButton = findViewById(R.id.ussd_send_button);
        readButton = findViewById(R.id.ussd_read_button);
        saveButton = findViewById(R.id.ussd_save_button);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        if (MainActivity.isInternetAllowed()) {
            ussdRow.setAlpha(0.4f);
            // resultText is left out of this list, so it keeps its state while the input and the
            // buttons are locked.
            for (View control : new View[]{codeInput, sendButton, readButton, saveButton}) {
                control.setEnabled(false);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
