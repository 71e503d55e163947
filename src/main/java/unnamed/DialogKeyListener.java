/*
 * Dismisses the menu dialog given at construction when the back key is released, and reports the
 * key as handled; any other key or action passes on.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/** The back key closes the main menu. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public DialogKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
