package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatDialog;

import java.lang.ref.WeakReference;

/**
 * Runs an alert dialog's button messages on the main thread. A button message (what is
 * DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, obj its
 * DialogInterface.OnClickListener) runs the listener; a DISMISS message dismisses the dialog in obj.
 */
public final class DialogHandler extends Handler {
    public static final int DISMISS = 1;
    /** Held weakly, so a queued message does not keep a closed dialog reachable. */
    public WeakReference<AppCompatDialog> dialog;

    public DialogHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                break;
            case DISMISS:
                ((DialogInterface) msg.obj).dismiss();
                break;
            default:
        }
    }
}
