package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ir.evdadex.iomaxPlus.OutputsSettingActivity;

/**
 * The per-output dialog's spinners: code 0 the input spinner, whose choice is read when the output
 * is sent; code 1 the mode spinner, which shows the views of the chosen mode: 0 latch (the retain
 * box), 1 momentary, 2 off-delay (the on time), 3 weekly timer (the program cards).
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final OutputsSettingActivity activity;
    public final int code;

    public SpinnerSelectListener(OutputsSettingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (code != 1) {
            return;
        }
        OutputsSettingActivity.enableCheck.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        OutputsSettingActivity.delayRow.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 3; i++) {
            OutputsSettingActivity.cardViews[i].setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
