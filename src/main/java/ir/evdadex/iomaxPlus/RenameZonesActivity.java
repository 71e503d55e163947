package ir.evdadex.iomaxPlus;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The zone renaming screen, opened from the menu; nothing else in the app reads or fills it, so it
 * shows its title only.
 */
public class RenameZonesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_rename_zones);
        ((TextView) findViewById(R.id.settings_title)).setTypeface(MainActivity.appFont);
    }
}
