package unnamed;

import android.content.DialogInterface;
import android.util.Log;

/** The main menu's dismiss action: the menu leaves nothing open behind it, so it only logs. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d("menu", "closed");
    }
}
