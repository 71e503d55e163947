/*
 * Handles clicks on the add-device screen, with the action code given to the constructor choosing
 * the behavior: 0 opens a phone-number picker, 1 asks for confirmation before adding the device, 2
 * shows an information dialog, and any other value leaves the screen. Every branch works on the
 * AddDeviceActivity passed in, so a picked number comes back to that activity with request code 1,
 * and the confirmation dialog's listeners act on the same activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import io.paperdb.Book;
import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.AddDeviceActivity;
import ir.evdadex.iomaxPlus.MainActivity;

public final class AddDeviceClickListener implements View.OnClickListener {
    public final AddDeviceActivity activity;
    public final int action;

    public AddDeviceClickListener(AddDeviceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The action code is fixed at construction, so any value other than 0, 1 or 2, negatives
        // included, ends up in the exit branch.
        switch (action) {
            case 0:                                     // Pick contact
                PickContact(activity);
                break;
            case 1:                                     // Confirm adding a new device
                SaveUser(activity);
                break;
            case 2:                                     // Show info dialog
                GetNumber();
                break;
            default:                                    // Exit
                ExitActivity();
                break;
        }
    }

    private void PickContact(AddDeviceActivity activity) {
        // The phone-number list type makes the picker return a single number row rather than a
        // whole contact.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        } else {
            // Even when no app resolves the intent, the start is still attempted, and a failure
            // becomes a long toast instead of an uncaught exception.
            try {
                activity.startActivityForResult(intent, 1);
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), "دسترسی به دفترچه تلفن وجود ندارد!", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void SaveUser(AddDeviceActivity activity) {
        // When accessGate does not allow it, the click does nothing.
        if (activity.accessGate.isAllowed()) {
            // The texts are set before prepare() and show() comes last; confirming closes the
            // dialog and runs the confirm listener built with code 0 on this activity.
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);

            builder.setTitleText("افزودن دستگاه جدید");
            builder.setMessageText("آیا از ارسال دستور خود اطمینان دارید؟");
            builder.setNegativeText("خیر ");
            builder.setPositiveText(" بله ");
            builder.prepare();
            builder.setCloseOnConfirm(true);
            builder.cancelListener = new DialogEventCode(0);
            builder.confirmListener = new DialogConfirmListener(0, activity);
            builder.show();
        }
    }

    private void GetNumber() {
        TextView[] views = new TextView[8];
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131492916);
        // A transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView content = (TextView) dialog.findViewById(2131298039);

        views[0] = (TextView) dialog.findViewById(2131297071);
        views[1] = (TextView) dialog.findViewById(2131297072);
        views[2] = (TextView) dialog.findViewById(2131297074);
        views[3] = (TextView) dialog.findViewById(2131297075);
        views[4] = (TextView) dialog.findViewById(2131297076);
        views[5] = (TextView) dialog.findViewById(2131297077);
        // The title label is bold in the app font, and the six other labels get the regular app
        // font.
        content.setTypeface(MainActivity.appFont, Typeface.BOLD);

        // The bound of 6 matches the six slots filled above; slots 6 and 7 stay null, so a larger
        // bound would throw a NullPointerException.
        for (int index = 0; index < 6; ++index) {
            views[index].setTypeface(MainActivity.appFont);
        }

        dialog.show();
    }

    private void ExitActivity() {
        // The typed device name is saved under "user_name" in the default Paper book only when the
        // main screen's no-device warning flag is set.
        if (MainActivity.hasShownNoDeviceWarning) {
            Book book = Paper.book();
            book.write("user_name", activity.deviceNameInput.getText().toString());
        }
        // codeInput is static on AddDeviceActivity, so it is hidden before back navigation leaves
        // the screen.
        AddDeviceActivity.codeInput.setVisibility(View.INVISIBLE);
        activity.onBackPressed();
    }
}
