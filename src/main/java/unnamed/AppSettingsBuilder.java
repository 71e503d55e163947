package unnamed;

/** Builder of AppSettings: each setter copies the message first if it was built. */
public final class AppSettingsBuilder extends AbstractStateHolder {
    public AppSettingsBuilder(AppSettings defaultInstance) {
        super(defaultInstance);
    }
}
