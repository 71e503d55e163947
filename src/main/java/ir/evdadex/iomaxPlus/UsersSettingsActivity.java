/*
 * Sets up the ten-user screen: OutputsSettingActivity.bind fills each static ten-slot array from
 * ids made by putting a number into its pattern, one array per column. The arrays are final, so
 * every new screen rebinds the same arrays and outside code indexes them by user. While
 * MainActivity.isInternetAllowed() is true a wait dialog opens, but no control is disabled.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import unnamed.BaseActivity;

/**
 * The device's ten users: name and active, call, remote and security boxes, filled by
 * SettingsSender.applyUserSettings or, from the SMS text, parseUserSettings.
 */
public class UsersSettingsActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    /**
     * Ten slots, one per user; an index past 9 throws.
     */
    public static final EditText[] nameInputs = new EditText[10];
    public static final CheckBox[] activeChecks = new CheckBox[10];
    public static final CheckBox[] callChecks = new CheckBox[10];
    public static final CheckBox[] remoteChecks = new CheckBox[10];
    public static final CheckBox[] securityChecks = new CheckBox[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_users);
        OutputsSettingActivity.bind(this, "users_name_%d", nameInputs);
        OutputsSettingActivity.bind(this, "users_active_%d", activeChecks);
        OutputsSettingActivity.bind(this, "users_call_%d", callChecks);
        OutputsSettingActivity.bind(this, "users_remote_%d", remoteChecks);
        OutputsSettingActivity.bind(this, "users_security_%d", securityChecks);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        if (MainActivity.isInternetAllowed()) {
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
