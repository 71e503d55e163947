package unnamed;

import android.view.View;

import ir.evdadex.iomaxPlus.OutputsSettingActivity;

/**
 * A weekday button of the per-output dialog: toggles that day of program row and shows it
 * selected (drawable 2131165344) or not (2131165343).
 */
public final class ButtonGridListener implements View.OnClickListener {
    public final int row;
    public final int column;
    public final int code;

    public ButtonGridListener(int row, int column, int code) {
        this.row = row;
        this.column = column;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        boolean selected = !OutputsSettingActivity.weekdaySelected[row][column];
        OutputsSettingActivity.weekdaySelected[row][column] = selected;
        OutputsSettingActivity.gridButtons[row][column].setBackgroundResource(selected ? 2131165344 : 2131165343);
    }
}
