/*
 * Holds the device mode message and does its own protobuf-style encoding. dynamicMethod answers
 * ProtoParser's requests by ordinal: the shared default, merging, parsing, finishing, new
 * instances, builders and the lazily made parser. Sizing and writing both skip fields at their
 * default value, false or 0, so an all-default message encodes to no bytes. The Builder changes
 * its instance through copyOnWrite, and its setters chain.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The device mode: field 1 extended (the guard panel shows), 2 buzzer, 3 siren, 4 has a
 * remote, 5 notify, 6 delay in seconds, 7 timer.
 */
public final class DeviceModeConfig extends ProtoParser {
    /**
     * The shared empty message: newBuilder builds on it, parseFrom parses against it, and parsing
     * returns it when skipField reports false.
     */
    public static final DeviceModeConfig DEFAULT_INSTANCE;
    /**
     * Made on first request in case 7; volatile, so another thread sees it only once it is fully
     * built.
     */
    public static volatile MessageParser parser;
    public boolean extended;
    public boolean buzzer;
    public boolean siren;
    public boolean hasRemote;
    public boolean notify;
    public int delay;
    public int timer;

    static {
        DeviceModeConfig instance = new DeviceModeConfig();
        DEFAULT_INSTANCE = instance;
        // The default is marked immutable as soon as it is made, before any caller can reach it.
        instance.makeImmutable();
    }

    public static DeviceModeConfig.Builder newBuilder() {
        return (DeviceModeConfig.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceModeConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (DeviceModeConfig) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // methodOrdinal maps the requested method number to the cases below; case 6 and a finished
        // parse break out and return DEFAULT_INSTANCE.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                DeviceModeConfig other = (DeviceModeConfig) obj2;
                // Each field goes to the visitor together with whether it is set: a boolean counts
                // as set when true, an int when non-zero, as the delay and timer calls show.
                this.extended = visitor.visitBoolean(this.extended, this.extended, other.extended, other.extended);
                this.buzzer = visitor.visitBoolean(this.buzzer, this.buzzer, other.buzzer, other.buzzer);
                this.siren = visitor.visitBoolean(this.siren, this.siren, other.siren, other.siren);
                this.hasRemote = visitor.visitBoolean(this.hasRemote, this.hasRemote, other.hasRemote, other.hasRemote);
                this.notify = visitor.visitBoolean(this.notify, this.notify, other.notify, other.notify);
                this.delay = visitor.visitInt(this.delay, other.delay, this.delay != 0, other.delay != 0);
                this.timer = visitor.visitInt(this.timer, other.timer, this.timer != 0, other.timer != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Every tag here has wire type 0, a varint; for example 48 is 6 << 3 |
                            // 0, which is field 6, delay.
                            case 8:
                                this.extended = reader.readBool();
                                break;
                            case 16:
                                this.buzzer = reader.readBool();
                                break;
                            case 24:
                                this.siren = reader.readBool();
                                break;
                            case 32:
                                this.hasRemote = reader.readBool();
                                break;
                            case 40:
                                this.notify = reader.readBool();
                                break;
                            case 48:
                                this.delay = reader.readInt32();
                                break;
                            case 56:
                                this.timer = reader.readInt32();
                                break;
                            default:
                                // A tag outside fields 1 to 7 is skipped; when skipField answers
                                // false, parsing stops and the default instance is returned.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // A read error is rewrapped as InvalidProtocolBufferException with the same
                    // message and passed to throwUnchecked.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // This message holds no list or nested message, so there is nothing to finish
                // here.
                return null;
            case 4:
                // A fresh empty message, separate from the shared default.
                return new DeviceModeConfig();
            case 5:
                return new DeviceModeConfig.Builder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    // Double-checked locking: the second null test keeps two threads that both saw
                    // null from each making a parser.
                    synchronized (DeviceModeConfig.class) {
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
        // -1 means the size is not computed yet; the first call stores the sum in memoizedSize.
        if (size != -1) {
            return size;
        }
        size = 0;
        // The conditions match writeTo exactly, so the size equals the bytes written; with only
        // buzzer true and delay 0, for example, the sum is boolFieldSize(2) alone.
        if (this.extended) {
            size += CodedWriter.boolFieldSize(1);
        }
        if (this.buzzer) {
            size += CodedWriter.boolFieldSize(2);
        }
        if (this.siren) {
            size += CodedWriter.boolFieldSize(3);
        }
        if (this.hasRemote) {
            size += CodedWriter.boolFieldSize(4);
        }
        if (this.notify) {
            size += CodedWriter.boolFieldSize(5);
        }
        if (this.delay != 0) {
            size += CodedWriter.int32FieldSize(6, this.delay);
        }
        if (this.timer != 0) {
            size += CodedWriter.int32FieldSize(7, this.timer);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields are written in field-number order, each one left out at its default.
        if (this.extended) {
            output.writeBool(1, this.extended);
        }
        if (this.buzzer) {
            output.writeBool(2, this.buzzer);
        }
        if (this.siren) {
            output.writeBool(3, this.siren);
        }
        if (this.hasRemote) {
            output.writeBool(4, this.hasRemote);
        }
        if (this.notify) {
            output.writeBool(5, this.notify);
        }
        if (this.delay != 0) {
            output.writeInt32(6, this.delay);
        }
        if (this.timer != 0) {
            output.writeInt32(7, this.timer);
        }
    }

    /** Builder of DeviceModeConfig: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        /**
         * The builder starts from the shared default instance.
         */
        public Builder(DeviceModeConfig defaultInstance) {
            super(defaultInstance);
        }

        public Builder setExtended(boolean value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).extended = value;
            // Returning the builder lets the setters be chained.
            return this;
        }

        public Builder setBuzzer(boolean value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).buzzer = value;
            return this;
        }

        public Builder setSiren(boolean value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).siren = value;
            return this;
        }

        public Builder setHasRemote(boolean value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).hasRemote = value;
            return this;
        }

        public Builder setNotify(boolean value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).notify = value;
            return this;
        }

        /**
         * delay is in seconds; 0 is left out when writing.
         */
        public Builder setDelay(int value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).delay = value;
            return this;
        }

        public Builder setTimer(int value) {
            copyOnWrite();
            ((DeviceModeConfig) instance).timer = value;
            return this;
        }
    }
}
