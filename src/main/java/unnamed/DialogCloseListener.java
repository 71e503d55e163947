package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog whose close button was tapped. The code tells the dialogs apart. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int code;

    public DialogCloseListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
