/*
 * Wraps a ConfigMessage through its parent class and adds no setters of its own.
 */
package unnamed;

/** Builder of ConfigMessage. */
public final class ConfigMessageBuilder extends AbstractStateHolder {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
