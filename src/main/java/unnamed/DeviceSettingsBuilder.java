package unnamed;

/** Builder of DeviceSettings: each setter copies the message first if it was built. */
public final class DeviceSettingsBuilder extends AbstractStateHolder {
    public DeviceSettingsBuilder(DeviceSettings defaultInstance) {
        super(defaultInstance);
    }

    public DeviceSettingsBuilder setConfig(DeviceModeConfig value) {
        copyOnWrite();
        ((DeviceSettings) instance).config = value;
        return this;
    }

    public DeviceSettingsBuilder addChannel(ChannelConfig value) {
        copyOnWrite();
        ((DeviceSettings) instance).channels.add(value);
        return this;
    }
}
