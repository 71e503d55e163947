/*
 * Binds each device row from three parallel arrays indexed by list position: names sets the row
 * count through ArrayAdapter, so numbers and icons must be at least as long.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.R;

/** The drawer's device list: one row a device, with its icon, name and phone number. */
public final class DeviceListAdapter extends ArrayAdapter<String> {
    public final MainActivity activity;
    public final String[] names;
    public final String[] numbers;
    public final Integer[] icons;

    public DeviceListAdapter(MainActivity activity, String[] names, String[] numbers, Integer[] icons) {
        super(activity, R.layout.main_device_row, names);
        this.activity = activity;
        this.names = names;
        this.numbers = numbers;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only when there is none is a row inflated, without
        // attaching it to parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.main_device_row, parent, false);
        TextView name = (TextView) row.findViewById(R.id.main_device_row_name);
        TextView number = (TextView) row.findViewById(R.id.main_device_row_number);
        name.setText(names[position]);
        number.setText(numbers[position]);
        // appFont is a static of MainActivity shared by every row.
        name.setTypeface(MainActivity.appFont);
        number.setTypeface(MainActivity.appFont);
        ((ImageView) row.findViewById(R.id.main_device_row_icon)).setImageResource(icons[position]);
        return row;
    }
}
