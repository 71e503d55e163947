/*
 * Only code 0 does anything: it dismisses the static MainActivity.loadingDialog. A null dialog is
 * skipped, so a click before the dialog exists has no effect.
 */
package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.MainActivity;

/** The status dialog's close button (code 0): closes MainActivity.loadingDialog. */
public final class SimpleClickListener implements View.OnClickListener {
    public final int code;

    public SimpleClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0 && MainActivity.loadingDialog != null) {
            MainActivity.loadingDialog.dismiss();
        }
    }
}
