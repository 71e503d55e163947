package unnamed;

/**
 * Attribute arrays that the code reads with obtainAttributes, by index.
 */
public final class StyleableAttrs {
    /**
     * A colour state list item: the colour, the alpha, the platform L*, the app's alpha and the
     * app's L*, in the order ColorStateListInflater reads them.
     */
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha,
            android.R.attr.lStar, androidx.core.R.attr.alpha, androidx.core.R.attr.lStar};

    private StyleableAttrs() {
    }
}
