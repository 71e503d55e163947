/*
 * Turns a click into the activity's own back-press handling, so a click acts like the system back
 * key for that screen.
 */
package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;

/**
 * The custom-SMS screen's back button (code 0): leaves the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final CustomSmsAlertActivity activity;
    public final int code;

    public BackClickListener(CustomSmsAlertActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
