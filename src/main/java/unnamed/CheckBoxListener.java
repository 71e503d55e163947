package unnamed;

import android.widget.CompoundButton;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * Codes 1 to 7 are the call-settings sensor switches 1 to 7 and 0 is switch 8: each shows on its
 * own text whether the device calls for that input. Code 19 is the main screen's status-dialog
 * alarm check box, whose state the label beside it shows.
 */
public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final int code;

    public CheckBoxListener(int code) {
        this.code = code;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (code == 19) {
            MainActivity.statusLabel2.setText(checked ? "فعال" : "غیرفعال");
            return;
        }
        button.setText(checked ? "تماس فعال" : "تماس غیرفعال");
    }
}
