package ir.evdadex.iomaxPlus;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity;

/**
 * The shortcuts screen, opened from the settings hub; nothing else in the app reads or fills it, so
 * it shows its title only.
 */
public class ShortcutConfigsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_shortcuts);
        ((TextView) findViewById(R.id.settings_title)).setTypeface(MainActivity.appFont);
    }
}
