package unnamed;

/** One entry for KtUtils.bundleOf. */
public final class KeyValuePair {
    public final String key;
    public final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
