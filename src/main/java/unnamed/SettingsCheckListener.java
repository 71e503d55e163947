/*
 * Handles check changes for switches on three settings screens by writing to static views owned by
 * those activities, with index choosing the target. Indexes 0 to 7 enable a siren control while
 * either of its two linked checkboxes is checked. Index 8 enables and shows, or disables and
 * hides, the two temperature limit inputs. Indexes 9 to 15 and every other value set a fixed label
 * on one 24-hour zone row when checked and clear it when unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import ir.evdadex.iomaxPlus.SirenSettingsActivity;
import ir.evdadex.iomaxPlus.TemperatureSettingsActivity;
import ir.evdadex.iomaxPlus.Zones24hSettingActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.index) {
            // Any index not listed, such as 16 or a negative value, lands here and drives
            // zoneLabel8.
            default: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel8.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel8.setText("");
                return;
            }
            // Zone indexes are offset by 8: index 15 drives zoneLabel7, down to index 9 for
            // zoneLabel1.
            case 15: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel7.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel7.setText("");
                return;
            }
            case 14: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel6.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel6.setText("");
                return;
            }
            case 13: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel5.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel5.setText("");
                return;
            }
            case 12: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel4.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel4.setText("");
                return;
            }
            case 11: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel3.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel3.setText("");
                return;
            }
            case 10: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel2.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel2.setText("");
                return;
            }
            case 9: {
                if (checked) {
                    Zones24hSettingActivity.zoneLabel1.setText("زون 24 ساعته");
                    return;
                }
                Zones24hSettingActivity.zoneLabel1.setText("");
                return;
            }
            case 8: {
                // Both limit inputs and both rows follow the same flag, so enabling and visibility
                // change together.
                TemperatureSettingsActivity.firstLimitInput.setEnabled(checked);
                TemperatureSettingsActivity.secondLimitInput.setEnabled(checked);
                if (checked) {
                    TemperatureSettingsActivity.firstLimitRow.setVisibility(View.VISIBLE);
                    TemperatureSettingsActivity.secondLimitRow.setVisibility(View.VISIBLE);
                    return;
                }
                TemperatureSettingsActivity.firstLimitRow.setVisibility(View.GONE);
                TemperatureSettingsActivity.secondLimitRow.setVisibility(View.GONE);
                return;
            }
            case 7: {
                // The non-short-circuit OR still reads plain booleans. The control stays enabled
                // while this switch or sirenCheck5 is checked; for example, unchecking this switch
                // while sirenCheck5 is checked leaves sirenControl5 enabled.
                if (checked | SirenSettingsActivity.sirenCheck5.isChecked()) {
                    SirenSettingsActivity.sirenControl5.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl5.setEnabled(false);
                return;
            }
            case 6: {
                // Indexes 5 and 6 both drive sirenControl4, and each consults a different one of
                // its two checkboxes (4a or 4b).
                if (checked | SirenSettingsActivity.sirenCheck4b.isChecked()) {
                    SirenSettingsActivity.sirenControl4.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl4.setEnabled(false);
                return;
            }
            case 5: {
                if (checked | SirenSettingsActivity.sirenCheck4a.isChecked()) {
                    SirenSettingsActivity.sirenControl4.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl4.setEnabled(false);
                return;
            }
            case 4: {
                // Indexes 3 and 4 share sirenControl3 in the same way, through sirenCheck3a and
                // sirenCheck3b.
                if (checked | SirenSettingsActivity.sirenCheck3b.isChecked()) {
                    SirenSettingsActivity.sirenControl3.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl3.setEnabled(false);
                return;
            }
            case 3: {
                if (checked | SirenSettingsActivity.sirenCheck3a.isChecked()) {
                    SirenSettingsActivity.sirenControl3.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl3.setEnabled(false);
                return;
            }
            case 2: {
                // Indexes 1 and 2 share sirenControl2 through sirenCheck2a and sirenCheck2b.
                if (checked | SirenSettingsActivity.sirenCheck2b.isChecked()) {
                    SirenSettingsActivity.sirenControl2.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl2.setEnabled(false);
                return;
            }
            case 1: {
                if (checked | SirenSettingsActivity.sirenCheck2a.isChecked()) {
                    SirenSettingsActivity.sirenControl2.setEnabled(true);
                    return;
                }
                SirenSettingsActivity.sirenControl2.setEnabled(false);
                return;
            }
            // Index 0 falls through to the code after the switch, which drives sirenControl1 with
            // sirenCheck1.
            case 0:
        }
        if (checked | SirenSettingsActivity.sirenCheck1.isChecked()) {
            SirenSettingsActivity.sirenControl1.setEnabled(true);
            return;
        }
        SirenSettingsActivity.sirenControl1.setEnabled(false);
    }

    /**
     * The index fixes which static views this listener touches. If a check change arrives before
     * the owning activity has assigned those views, the call throws.
     */
    public SettingsCheckListener(int n) {
        this.index = n;
    }
}
