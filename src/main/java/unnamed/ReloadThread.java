package unnamed;

import android.app.Dialog;

import ir.evdadex.iomaxPlus.CallSettingsActivity;
import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;

/**
 * Ends a screen's wait dialog after WAIT_MS when nothing has closed it: code 1 the call-settings
 * wait (which the device's reply closes first when it comes), code 2 the custom-SMS wait.
 */
public final class ReloadThread extends Thread {
    public static final long WAIT_MS = 10000;
    public final int code;

    public ReloadThread(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(WAIT_MS);
        } catch (InterruptedException e) {
            return;
        }
        Dialog dialog;
        if (code == 1) {
            dialog = CallSettingsActivity.progressDialog;
            CallSettingsActivity.waitingForResponse = false;
        } else {
            dialog = CustomSmsAlertActivity.dialogWait;
        }
        // Dialog.dismiss hands itself to the dialog's own thread when called from another one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
