package unnamed;

import androidx.appcompat.R;

/**
 * Attribute arrays of the libraries' styleables, in the order the code reads them.
 */
public final class Styleables {
    /**
     * appcompat's AlertDialog attributes, by name: layout, buttonIconDimen, buttonPanelSideLayout,
     * listItemLayout, listLayout, multiChoiceItemLayout, showTitle, singleChoiceItemLayout.
     * (aapt v1 numbers the library's attributes in another order, so its R.styleable.AlertDialog
     * holds them at other indices.)
     */
    public static final int[] ALERT_DIALOG = {android.R.attr.layout, R.attr.buttonIconDimen,
            R.attr.buttonPanelSideLayout, R.attr.listItemLayout, R.attr.listLayout,
            R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout};

    private Styleables() {
    }
}
