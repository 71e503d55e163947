package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * Switches output index (0-based) on or off. From the output's switch (source 0) the new state is
 * the switch's own; from its image button (source 1) it is the opposite of the switch, which then
 * follows. The time is kept so that a status arriving within 8 seconds does not flip it back.
 */
public final class OutputClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;
    public final int source;

    public OutputClickListener(MainActivity activity, int index, int source) {
        this.activity = activity;
        this.index = index;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        boolean on = MainActivity.outputSwitches[index].isChecked();
        if (source == 1) {
            on = !on;
            MainActivity.outputSwitches[index].setChecked(on);
        }
        MainActivity.lastOutputCommandTimes[index] = System.currentTimeMillis() / 1000;
        MainActivity.outputIcons[index].setImageResource(on ? 2131165379 : 2131165297);
        activity.sendOutputCommand(index, on);
    }
}
