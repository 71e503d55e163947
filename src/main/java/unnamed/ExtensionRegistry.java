package unnamed;

/** The messages have no extensions; parsing is handed this empty registry. */
public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
