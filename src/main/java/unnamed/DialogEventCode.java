package unnamed;

import android.util.Log;
import android.view.View;

/**
 * The negative or cancel answer of a yes/no dialog: nothing is sent, and the dialog closes
 * itself. The code tells the dialogs apart in the log.
 */
public final class DialogEventCode implements View.OnClickListener {
    public final int code;

    public DialogEventCode(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Log.d("dialog", "declined " + code);
    }

    /** Throws t on unchanged, whether or not it is a checked exception. */
    public static void throwUnchecked(Throwable t) {
        DialogEventCode.<RuntimeException>sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
