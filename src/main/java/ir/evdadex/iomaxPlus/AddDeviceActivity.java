/*
 * Screen for entering a new device: it inflates the add-new layout, binds its inputs, labels and
 * buttons, and applies the shared font from MainActivity. When a contact comes back from the phone
 * book, onActivityResult reads its phone number, strips the whitespace and puts it in the number
 * field. The four clickable views all use AddDeviceClickListener, each built with its own index.
 * Several views are held in static fields, so each new instance overwrites them with its own
 * views.
 */
package ir.evdadex.iomaxPlus;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AccessGate;
import unnamed.AddDeviceClickListener;
import unnamed.Base64Codec;
import unnamed.BaseActivity;
import unnamed.CommandBuilder;

public class AddDeviceActivity extends BaseActivity {

    /**
     * Static view fields point at the views of whichever instance last ran onCreate, because each
     * creation reassigns them.
     */
    public static TextView hintText;
    public TextView titleText, labelText, descriptionText;
    public static Dialog progressDialog;
    public static View waitingView;
    public Button confirmButton;
    public static Button saveButton;
    public static Button cancelButton;
    public EditText deviceNameInput;
    public static EditText nameInput;
    public static EditText numberInput;
    public static EditText codeInput;
    public ImageButton pickContactButton;
    public static LinearLayout panel;
    public LinearLayout statusPanel;
    public final AccessGate accessGate = new AccessGate(22);
    public final Base64Codec codec = new Base64Codec(12);
    public final CommandBuilder commandBuilder = new CommandBuilder(12);
    public final Base64Codec extendedCodec = new Base64Codec(18);

    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request code 1 that finished with RESULT_OK is read; cancelled or
        // other results leave the form untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            try {
                Uri contactData = data.getData();
                String[] contact = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                // The query asks only for the phone NUMBER column of the returned contact URI; a
                // null or empty cursor leaves the number field as it was.
                Cursor cursor = getContentResolver().query(contactData, contact, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numberInput.setText("");
                    // Whitespace is stripped before display, so a picked number of "+1 555 0100"
                    // fills the field as "+15550100".
                    numberInput.setText(number.replaceAll("\\s", ""));
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                // Any exception in the lookup is logged under this tag instead of ending the
                // activity, such as the NullPointerException when data is null.
                Log.e("onActivityResult", e.toString());
            }

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, because findViewById searches it and
        // would return null otherwise.
        setContentView(R.layout.activity_addnew);

        statusPanel = findViewById(R.id.AddNew_UnsavedCaution_Panel);
        titleText = findViewById(R.id.AddNew_Title_Text);
        deviceNameInput = findViewById(R.id.AddNew_NameInput_Edittext);
        pickContactButton = findViewById(R.id.AddNew_PhoneBook_Button);
        labelText = findViewById(R.id.AddNew_Name_Label);
        nameInput = findViewById(R.id.AddNew_Name_Edittext);
        descriptionText = findViewById(R.id.AddNew_Number_Label);
        numberInput = findViewById(R.id.AddNew_Number_Edittext);
        codeInput = findViewById(R.id.AddNew_Code_Edittext_Anchored);
        saveButton = findViewById(R.id.AddNew_Save_Button);
        cancelButton = findViewById(R.id.AddNew_Cancel_Button);
        panel = findViewById(R.id.AddNew_Code_Panel);
        hintText = findViewById(R.id.AddNew_Code_Label);
        confirmButton = findViewById(R.id.Code_Confirm_Button);
        waitingView = findViewById(R.id.AddNew_Waiting_View);

        titleText.setTypeface(MainActivity.appFont);
        deviceNameInput.setTypeface(MainActivity.appFont);
        labelText.setTypeface(MainActivity.appFont);
        nameInput.setTypeface(MainActivity.appFont);
        descriptionText.setTypeface(MainActivity.appFont);
        numberInput.setTypeface(MainActivity.appFont);
        hintText.setTypeface(MainActivity.appFont);
        saveButton.setTypeface(MainActivity.appFont);
        confirmButton.setTypeface(MainActivity.appFont);

        // The unsaved-data caution panel shows only when MainActivity.hasShownNoDeviceWarning is
        // true; otherwise GONE removes it from the layout.
        if (MainActivity.hasShownNoDeviceWarning) {
            statusPanel.setVisibility(View.VISIBLE);
        } else {
            statusPanel.setVisibility(View.GONE);
        }

        // One listener class serves all four clickable views, each instance built with a distinct
        // index: 0 for the contact picker, 1 for save, 2 for cancel and 3 for confirm.
        pickContactButton.setOnClickListener(new AddDeviceClickListener(this, 0));
        saveButton.setOnClickListener(new AddDeviceClickListener(this, 1));
        cancelButton.setOnClickListener(new AddDeviceClickListener(this, 2));
        confirmButton.setOnClickListener(new AddDeviceClickListener(this, 3));
    }

}
