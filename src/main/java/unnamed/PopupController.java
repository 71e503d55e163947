package unnamed;

/**
 * The owner of a popup, which a caller hands to PopupDismissListener to hear of the dismissal.
 */
public interface PopupController {
    void onDismissed();
}
