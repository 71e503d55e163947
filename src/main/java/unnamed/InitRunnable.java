package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A loader's background task (kind 0, the only one): loads the configuration, then shuts the
 * executor that runs it down, so that its thread ends.
 */
public final class InitRunnable implements Runnable {
    public final ConfigurationLoader loader;
    public final Configuration configuration;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public InitRunnable(ConfigurationLoader loader, Configuration configuration, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.configuration = configuration;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            configuration.load();
        } finally {
            executor.shutdown();
        }
    }
}
