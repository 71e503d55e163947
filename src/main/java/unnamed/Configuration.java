package unnamed;

/** A configuration to load; load() runs on the loader's background thread. */
public interface Configuration {
    void load();
}
