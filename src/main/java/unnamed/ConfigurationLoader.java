package unnamed;

/** Starts loading a configuration in the background. */
public interface ConfigurationLoader {
    void initialize(Configuration configuration);
}
