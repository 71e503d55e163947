package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's dialog: an AppCompat dialog, themed by the context's dialogTheme, whose window
 * features go through its AppCompat delegate.
 */
public class AppDialog extends AppCompatDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
