package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;

/**
 * Long press on one of the 24 custom texts: index 0..23 is the text's slot in sms_custom_text, and
 * position index + 8 in the device's smsTexts, after the 8 alert labels.
 */
public final class ValueLongClickListener implements View.OnLongClickListener {
    public final CustomSmsAlertActivity activity;
    public final int index;

    public ValueLongClickListener(CustomSmsAlertActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.showEditDialog((byte) (index + 8), "سنسور بیسیم " + (index + 1), CustomSmsAlertActivity.sms_custom_text[index].getText().toString());
        // Like SmsLongClickListener, the long click is left unconsumed.
        return false;
    }
}
