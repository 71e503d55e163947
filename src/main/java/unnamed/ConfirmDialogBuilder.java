package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.R;

/**
 * The app's yes/no dialog: a title, a message, a positive button and, when a cancel listener is
 * set or showCancelButton is called, a negative one. The texts may be set before or after
 * prepare(); show() prepares the dialog if no one did. The negative button always closes the
 * dialog after its listener ran; the positive one only with setCloseOnConfirm(true).
 */
public class ConfirmDialogBuilder extends Dialog implements View.OnClickListener {
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    private String titleText = "";
    private String messageText = "";
    private String positiveText = "";
    private String negativeText = "";
    private boolean closeOnConfirm;
    private boolean cancelShown;
    private boolean prepared;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;

    public ConfirmDialogBuilder(Activity activity) {
        super(activity);
    }

    /** Builds the dialog's views; later setters write to them directly. */
    public void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = (TextView) findViewById(2131298038);
        messageView = (TextView) findViewById(2131296481);
        positiveButton = (Button) findViewById(R.id.dialog_confirm_positive);
        negativeButton = (Button) findViewById(R.id.dialog_confirm_negative);
        positiveButton.setTypeface(MainActivity.appFont);
        negativeButton.setTypeface(MainActivity.appFont);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        applyTexts();
    }

    private void applyTexts() {
        if (!prepared) {
            return;
        }
        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        negativeButton.setVisibility(cancelShown || cancelListener != null ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        titleText = text;
        applyTexts();
    }

    public void setMessageText(String text) {
        messageText = text;
        applyTexts();
    }

    public void setPositiveText(String text) {
        positiveText = text;
        applyTexts();
    }

    public void setNegativeText(String text) {
        negativeText = text;
        applyTexts();
    }

    public void showCancelButton() {
        cancelShown = true;
        applyTexts();
    }

    /** Closes the dialog once the positive button has acted, and lets the back key cancel it. */
    public void setCloseOnConfirm(boolean close) {
        closeOnConfirm = close;
        setCancelable(close);
    }

    @Override
    public void show() {
        prepare();
        applyTexts();
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view == positiveButton) {
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
            if (closeOnConfirm) {
                dismiss();
            }
        } else {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
            dismiss();
        }
    }
}
