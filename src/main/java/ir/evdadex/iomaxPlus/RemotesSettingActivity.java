/*
 * Binds each of the twelve remote slots' row, icon, label, add button and remove button into
 * static arrays for SettingsSender.applyRemotesSettings. The ids are suffixed 0 to 11. In internet
 * mode every row is dimmed and both of its buttons disabled while a wait dialog stands, which
 * closes itself after ten seconds if the applier has not closed it.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The twelve remote slots: a learned remote shows lit with its remove button
 * (SettingsSender.applyRemotesSettings).
 */
public class RemotesSettingActivity extends BaseActivity {

    public static boolean waitingForResponse;
    public static Dialog progressDialog;

    public static final View[] remoteRows = new View[12];
    public static final ImageView[] remoteIcons = new ImageView[12];
    public static final TextView[] remoteLabels = new TextView[12];
    public static final Button[] addButtons = new Button[12];
    public static final Button[] removeButtons = new Button[12];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_remotes);
        // The suffix is the array index, so remoteRows[0] is remote_row_0 and remoteRows[11] is
        // remote_row_11.
        OutputsSettingActivity.bind(this, "remote_row_%d", remoteRows);
        OutputsSettingActivity.bind(this, "remote_icon_%d", remoteIcons);
        OutputsSettingActivity.bind(this, "remote_label_%d", remoteLabels);
        OutputsSettingActivity.bind(this, "remote_add_%d", addButtons);
        OutputsSettingActivity.bind(this, "remote_remove_%d", removeButtons);
        OutputsSettingActivity.applyFont(findViewById(R.id.settings_title).getRootView());

        // In SMS mode the buttons stay enabled and no dialog is shown.
        if (MainActivity.isInternetAllowed()) {
            for (int i = 0; i < 12; i++) {
                remoteRows[i].setAlpha(0.4f);
                addButtons[i].setEnabled(false);
                removeButtons[i].setEnabled(false);
            }
            progressDialog = OutputsSettingActivity.showWaitDialog(this);
        }
    }
}
