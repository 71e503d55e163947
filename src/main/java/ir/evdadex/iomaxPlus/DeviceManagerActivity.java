/*
 * Manages the list of stored devices: each resume reloads their names into a shared spinner, and
 * showDevice fills the serial, name, code and model fields for one of them. setMode switches the
 * button row and field editability between two states, and onCreate starts in state 1. Button
 * clicks and spinner selection go to DeviceClickListener and DeviceSelectListener, each built with
 * this activity and a number or context.
 */
package ir.evdadex.iomaxPlus;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DeviceClickListener;
import unnamed.DeviceInfo;
import unnamed.DeviceRepository;
import unnamed.DeviceSelectListener;

public class DeviceManagerActivity extends BaseActivity {
    /**
     * Static, so it refers to the spinner from the last instance that ran onCreate.
     */
    public static Spinner spinner;
    public Button btn_add;
    public Button btn_cancel;
    public Button btn_delete;
    public Button btn_edit;
    public Button btn_save;
    /**
     * Names shown in the spinner, in the order getDevices returns them; the spinner position
     * indexes into this list.
     */
    public final ArrayList device = new ArrayList();
    public EditText dm_code;
    public ImageView dm_image;
    public TextView dm_model;
    public EditText dm_name;
    public EditText dm_serial;
    public TextView dm_text_code;
    public TextView dm_text_model;
    public TextView dm_text_name;
    public TextView dm_text_outputs;
    public TextView dm_text_serial;
    public TextView dm_text_status;
    public TextView text_add;
    public TextView text_cancel;
    public TextView text_dlt;
    public TextView text_edit;
    public TextView text_save;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);
        this.btn_add = (Button) findViewById(2131296344);
        this.btn_edit = (Button) findViewById(2131296686);
        this.btn_delete = (Button) findViewById(2131296563);
        this.btn_save = (Button) findViewById(2131296453);
        this.btn_cancel = (Button) findViewById(2131297849);
        this.text_add = (TextView) findViewById(2131296350);
        this.text_edit = (TextView) findViewById(2131296687);
        this.text_dlt = (TextView) findViewById(2131296564);
        this.text_save = (TextView) findViewById(2131296454);
        this.text_cancel = (TextView) findViewById(2131297854);
        this.dm_image = (ImageView) findViewById(2131296618);
        this.dm_text_outputs = (TextView) findViewById(2131296636);
        this.dm_text_serial = (TextView) findViewById(2131296647);
        this.dm_text_name = (TextView) findViewById(2131296635);
        this.dm_text_code = (TextView) findViewById(2131296638);
        this.dm_text_status = (TextView) findViewById(2131296620);
        this.dm_serial = (EditText) findViewById(2131296633);
        this.dm_name = (EditText) findViewById(2131296637);
        this.dm_code = (EditText) findViewById(2131296619);
        this.dm_model = (TextView) findViewById(2131296632);
        spinner = (Spinner) findViewById(2131296646);
        this.dm_text_outputs.setTypeface(MainActivity.appFont);
        this.dm_text_serial.setTypeface(MainActivity.appFont);
        this.dm_text_name.setTypeface(MainActivity.appFont);
        this.dm_text_code.setTypeface(MainActivity.appFont);
        this.dm_text_status.setTypeface(MainActivity.appFont);
        this.dm_serial.setTypeface(MainActivity.appFont);
        this.dm_name.setTypeface(MainActivity.appFont);
        this.dm_code.setTypeface(MainActivity.appFont);
        this.dm_model.setTypeface(MainActivity.appFont);
        this.text_add.setTypeface(MainActivity.appFont);
        this.text_dlt.setTypeface(MainActivity.appFont);
        this.text_edit.setTypeface(MainActivity.appFont);
        this.text_save.setTypeface(MainActivity.appFont);
        this.text_cancel.setTypeface(MainActivity.appFont);
        // The numbers 0–4 tell the one listener class which button was pressed: add, edit, delete,
        // cancel, save.
        this.btn_add.setOnClickListener(new DeviceClickListener(this, 0));
        this.btn_edit.setOnClickListener(new DeviceClickListener(this, 1));
        this.btn_delete.setOnClickListener(new DeviceClickListener(this, 2));
        this.btn_cancel.setOnClickListener(new DeviceClickListener(this, 3));
        this.btn_save.setOnClickListener(new DeviceClickListener(this, 4));
        // The screen opens with save and cancel showing and serial and name editable.
        setMode(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so devices added or removed on another screen appear when the user
        // returns.
        loadDevices(this);
    }

    public final void loadDevices(Context context) {
        try {
            // Cleared first so that repeated resumes do not append the same names again.
            this.device.clear();
            DeviceInfo[] devices = new DeviceRepository(context).getDevices();
            for (int i = 0; i < devices.length; i++) {
                this.device.add(devices[i].name);
            }
        } catch (Exception e) {
            // On failure the error is logged and the spinner is still rebuilt, holding whatever
            // names were added before the exception.
            Log.e("load devices", e.toString());
        }
        ArrayAdapter adapter = new ArrayAdapter(context, 2131492941, this.device);
        spinner.setAdapter(adapter);
        // The listener is attached again on each load and gets the context passed in.
        spinner.setOnItemSelectedListener(new DeviceSelectListener(this, context));
    }

    public final void showDevice(String serial, String name, String code, String model) {
        this.dm_serial.setText(serial);
        this.dm_name.setText(name);
        this.dm_code.setText(code);
        // Only "3" and "7" are handled; any other model string leaves the model label, output
        // count and image showing the previous device's values.
        if (model.contentEquals("3")) {
            this.dm_model.setText("IoMax3-R");
            this.dm_text_outputs.setText("3 خروجی");
            this.dm_image.setImageResource(2131165353);
        } else if (model.contentEquals("7")) {
            this.dm_model.setText("IoMax7-R");
            this.dm_text_outputs.setText("7 خروجی");
            this.dm_image.setImageResource(2131165354);
        }
    }

    public final void setMode(int mode) {
        // 0: browsing devices, 1: editing a device
        switch (mode) {
            // GONE also removes the button from the layout, so the visible buttons close up.
            case 0:
                this.btn_add.setVisibility(View.VISIBLE);
                this.text_add.setVisibility(View.VISIBLE);
                this.btn_edit.setVisibility(View.VISIBLE);
                this.text_edit.setVisibility(View.VISIBLE);
                this.btn_delete.setVisibility(View.VISIBLE);
                this.text_dlt.setVisibility(View.VISIBLE);
                this.btn_save.setVisibility(View.GONE);
                this.text_save.setVisibility(View.GONE);
                this.btn_cancel.setVisibility(View.GONE);
                this.text_cancel.setVisibility(View.GONE);
                // Turning the fields off here stops edits while browsing; case 1 turns serial and
                // name back on.
                this.dm_serial.setEnabled(false);
                this.dm_name.setEnabled(false);
                this.dm_code.setEnabled(false);
                this.dm_code.setAlpha(1.0f);
                return;
            case 1:
                this.btn_add.setVisibility(View.GONE);
                this.text_add.setVisibility(View.GONE);
                this.btn_edit.setVisibility(View.GONE);
                this.text_edit.setVisibility(View.GONE);
                this.btn_delete.setVisibility(View.GONE);
                this.text_dlt.setVisibility(View.GONE);
                this.btn_save.setVisibility(View.VISIBLE);
                this.text_save.setVisibility(View.VISIBLE);
                this.btn_cancel.setVisibility(View.VISIBLE);
                this.text_cancel.setVisibility(View.VISIBLE);
                this.dm_serial.setEnabled(true);
                this.dm_name.setEnabled(true);
                this.dm_code.setEnabled(false);
                this.dm_code.setAlpha(0.7f);
                return;
            // Any other mode value leaves every view as it was.
            default:
                return;
        }
    }
}
