package unnamed;

/**
 * Attribute arrays of the libraries' styleables.
 */
public final class Styleables {
    /**
     * appcompat's AlertDialog: layout, buttonIconDimen, buttonPanelSideLayout, listItemLayout,
     * listLayout, multiChoiceItemLayout, showTitle, singleChoiceItemLayout.
     */
    public static final int[] ALERT_DIALOG = androidx.appcompat.R.styleable.AlertDialog;

    private Styleables() {
    }
}
