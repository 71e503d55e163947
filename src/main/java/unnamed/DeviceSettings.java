/*
 * Holds the device settings message: its mode as one nested DeviceModeConfig and its output
 * channels as a repeated list of ChannelConfig, with protobuf-style parsing, merging, sizing and
 * writing driven by dynamicMethod's ordinals. An unset mode stays null, and getConfig puts the
 * shared default in its place. Channels keep the order of their records in the bytes, so list
 * position i is output i.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The device's settings: field 1 its mode, 2 its output channels in order.
 */
public final class DeviceSettings extends ProtoParser {
    public static final DeviceSettings DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    /**
     * Null until set or parsed; read it through getConfig to avoid handling null.
     */
    public DeviceModeConfig config;
    /**
     * Starts empty; parsing and the builder append to it, and case 3 makes it immutable.
     */
    public SettingsMessage<ChannelConfig> channels = new SettingsMessage<>();

    static {
        DeviceSettings instance = new DeviceSettings();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static DeviceSettingsBuilder newBuilder() {
        return (DeviceSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceSettings parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (DeviceSettings) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public DeviceModeConfig getConfig() {
        // An unset mode reads as DeviceModeConfig's default, all false and 0.
        return this.config == null ? DeviceModeConfig.DEFAULT_INSTANCE : this.config;
    }

    /** The channel of output i, 0-based. */
    public ChannelConfig getZone(int i) {
        return this.channels.get(i);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                DeviceSettings other = (DeviceSettings) obj2;
                // The nested mode is merged as a message and the channel lists through visitList.
                this.config = (DeviceModeConfig) visitor.visitMessage(this.config, other.config);
                this.channels = visitor.visitList(this.channels, other.channels);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // 10 is field 1 with wire type 2, length-delimited: the mode is read
                            // as a nested DeviceModeConfig, and a later one replaces an earlier
                            // one.
                            case 10:
                                this.config = (DeviceModeConfig) reader.readMessage(DeviceModeConfig.DEFAULT_INSTANCE);
                                break;
                            // 18 is field 2 with wire type 2: each record appends one channel, so
                            // three records give outputs 0, 1 and 2.
                            case 18:
                                this.channels.add((ChannelConfig) reader.readMessage(ChannelConfig.DEFAULT_INSTANCE));
                                break;
                            default:
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // Only the channel list needs to be made immutable when the message is finished.
                this.channels.makeImmutable();
                return null;
            case 4:
                return new DeviceSettings();
            case 5:
                return new DeviceSettingsBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (DeviceSettings.class) {
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ProtoParser
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // As in writeTo, the mode counts only when set and each channel adds one record, so an
        // empty message has size 0.
        if (this.config != null) {
            size += CodedWriter.messageFieldSize(1, this.config);
        }
        for (ChannelConfig item : this.channels) {
            size += CodedWriter.messageFieldSize(2, item);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (this.config != null) {
            output.writeMessage(1, this.config);
        }
        // Each channel is written as its own field-2 record in list order, which parsing reads
        // back in the same order.
        for (ChannelConfig item : this.channels) {
            output.writeMessage(2, item);
        }
    }
}
