/*
 * Fills in a ChannelConfig's four int fields one setter at a time, each returning this so calls
 * chain; ChannelConfig.newBuilder creates one over the default instance.
 */
package unnamed;

/** Builder of ChannelConfig: each setter copies the message first if it was built. */
public final class ChannelConfigBuilder extends AbstractStateHolder {
    public ChannelConfigBuilder(ChannelConfig defaultInstance) {
        super(defaultInstance);
    }

    public ChannelConfigBuilder setIndex(int value) {
        // copyOnWrite has to come before the write, so the field change lands on the copy and not
        // on a message already built.
        copyOnWrite();
        ((ChannelConfig) instance).index = value;
        return this;
    }

    public ChannelConfigBuilder setMode(int value) {
        copyOnWrite();
        ((ChannelConfig) instance).mode = value;
        return this;
    }

    public ChannelConfigBuilder setState(int value) {
        copyOnWrite();
        ((ChannelConfig) instance).state = value;
        return this;
    }

    public ChannelConfigBuilder setType(int value) {
        copyOnWrite();
        ((ChannelConfig) instance).type = value;
        return this;
    }
}
