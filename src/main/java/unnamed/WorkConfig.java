package unnamed;

import androidx.work.Configuration;

/** The WorkManager configuration that scheduling follows. */
public final class WorkConfig {
    public final Configuration configuration;

    public WorkConfig(Configuration configuration) {
        this.configuration = configuration;
    }
}
