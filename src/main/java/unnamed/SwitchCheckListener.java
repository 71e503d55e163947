package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ir.evdadex.iomaxPlus.OutputsSettingActivity;

/**
 * The switch of one weekly program card of the per-output dialog: on shows the card's time and
 * weekday rows in place of its tab label; off returns the card to the state the dialog opens in.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OutputsSettingActivity activity;
    public final int index;
    public final TextView[] tabViews;
    public final int code;

    public SwitchCheckListener(OutputsSettingActivity activity, int index, TextView[] tabViews, int code) {
        this.activity = activity;
        this.index = index;
        this.tabViews = tabViews;
        this.code = code;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        OutputsSettingActivity.cardViews[index].setCardBackgroundColor(checked ? 0xFFFFFFFF : activity.getColor(2131034171));
        OutputsSettingActivity.rowsOne[index].setVisibility(checked ? View.VISIBLE : View.GONE);
        OutputsSettingActivity.rowsTwo[index].setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        OutputsSettingActivity.separators[index].setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        tabViews[index].setVisibility(checked ? View.GONE : View.VISIBLE);
    }
}
