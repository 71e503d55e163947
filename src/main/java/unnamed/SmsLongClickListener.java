/*
 * Long-press handler for custom SMS alert rows. The index chooses which alert to edit and opens
 * the activity's edit dialog with a byte id, a fixed title and the current text of the matching
 * enable_alert view.
 */
package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;

public final class SmsLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final CustomSmsAlertActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        // Indexes 0 to 6 pass their own value as the id. Any other index, including 7, opens id 7
        // with enable_alert8's text, so each id is one below its view's number.
        int n = this.index;
        CustomSmsAlertActivity activity = this.activity;
        switch (n) {
            default: {
                activity.showEditDialog((byte) 7, "دمای پایین", CustomSmsAlertActivity.enable_alert8.getText().toString());
                // Returning false leaves the long click unconsumed, so the view's own long-click
                // handling may still run.
                return false;
            }
            case 6: {
                activity.showEditDialog((byte) 6, "دمای بالا", CustomSmsAlertActivity.enable_alert7.getText().toString());
                return false;
            }
            case 5: {
                activity.showEditDialog((byte) 5, "قطع برق", CustomSmsAlertActivity.enable_alert6.getText().toString());
                return false;
            }
            case 4: {
                activity.showEditDialog((byte) 4, "ورودی 5", CustomSmsAlertActivity.enable_alert5.getText().toString());
                return false;
            }
            case 3: {
                activity.showEditDialog((byte) 3, "ورودی 4", CustomSmsAlertActivity.enable_alert4.getText().toString());
                return false;
            }
            case 2: {
                activity.showEditDialog((byte) 2, "ورودی 3", CustomSmsAlertActivity.enable_alert3.getText().toString());
                return false;
            }
            case 1: {
                activity.showEditDialog((byte) 1, "ورودی 2", CustomSmsAlertActivity.enable_alert2.getText().toString());
                return false;
            }
            case 0:
        }
        activity.showEditDialog((byte) 0, "ورودی 1", CustomSmsAlertActivity.enable_alert1.getText().toString());
        return false;
    }

    public SmsLongClickListener(CustomSmsAlertActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
