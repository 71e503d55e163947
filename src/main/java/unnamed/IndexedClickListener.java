package unnamed;

import android.view.View;

/**
 * The click listener of an alert dialog's buttons: a click dismisses the controller's dialog,
 * through its handler, after the button messages already queued there have run.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /** Which of the controller's listeners this is; 1, the buttons' one, is the only one. */
    public final int kind;
    public final AlertDialogController controller;

    public IndexedClickListener(int kind, AlertDialogController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.dialogRef.obtainMessage(DialogHandler.DISMISS, controller.dialog).sendToTarget();
    }
}
