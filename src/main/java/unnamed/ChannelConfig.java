/*
 * Holds one channel's four int32 fields and turns them to and from protobuf wire bytes. parseFrom
 * hands the bytes to ProtoParser.parseFrom with DEFAULT_INSTANCE, and dynamicMethod's reading case
 * fills the new message tag by tag. Writing calls getSerializedSize first, which caches its sum in
 * memoizedSize, and then writeTo. A field left at 0 is neither counted nor written, so it reads
 * back as 0 just as if it were absent.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * One output channel: field 1 its 1-based number, 2 its mode (SettingsSender.refreshButtons
 * picks the main screen's control by it), 3 its state (1 enabled, 2 disabled), 4 the input
 * that drives it, an InputType number.
 */
public final class ChannelConfig extends ProtoParser {
    /**
     * Shared empty message, made immutable once in the static block; newBuilder and parseFrom
     * start from it, and dynamicMethod returns it in several cases.
     */
    public static final ChannelConfig DEFAULT_INSTANCE;
    /**
     * Built at most once by case 7 with double-checked locking; volatile lets other threads see
     * the finished parser.
     */
    public static volatile MessageParser parser;
    public int index;
    public int mode;
    public int state;
    public int type;

    static {
        ChannelConfig instance = new ChannelConfig();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static ChannelConfigBuilder newBuilder() {
        return (ChannelConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChannelConfig parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (ChannelConfig) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public int getMode() {
        return this.mode;
    }

    public int getState() {
        return this.state;
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // Ordinal 1 merges another ChannelConfig into this one, 2 reads fields from a CodedReader
        // into this one, 4 gives a new empty message, 5 gives a builder over the default and 7
        // gives the shared parser; 0, 6 and the end of the switch give the default instance, and 3
        // does nothing.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                ChannelConfig other = (ChannelConfig) obj2;
                // A nonzero value counts as present, because 0 is never written.
                this.index = visitor.visitInt(this.index, other.index, this.index != 0, other.index != 0);
                this.mode = visitor.visitInt(this.mode, other.mode, this.mode != 0, other.mode != 0);
                this.state = visitor.visitInt(this.state, other.state, this.state != 0, other.state != 0);
                this.type = visitor.visitInt(this.type, other.type, this.type != 0, other.type != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Worked tag: field 1 with wire type 0 (varint) is 1 << 3 | 0 = 8; 16,
                            // 24 and 32 are fields 2, 3 and 4 the same way. If a field repeats in
                            // the input, its last value wins.
                            case 8:
                                this.index = reader.readInt32();
                                break;
                            case 16:
                                this.mode = reader.readInt32();
                                break;
                            case 24:
                                this.state = reader.readInt32();
                                break;
                            case 32:
                                this.type = reader.readInt32();
                                break;
                            default:
                                // skipField is false on an end-group tag; reading stops there and
                                // returns the same default instance that a normal end of input
                                // reaches.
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
                return null;
            case 4:
                return new ChannelConfig();
            case 5:
                return new ChannelConfigBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (ChannelConfig.class) {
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
        // Any value but -1 is a result cached earlier and is returned without recounting the
        // fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.index != 0) {
            // Example: index 3 costs 1 tag byte plus 1 varint byte, so 2; a negative int32 is
            // sign-extended to a 10-byte varint, so it costs 11.
            size += CodedWriter.int32FieldSize(1, this.index);
        }
        if (this.mode != 0) {
            size += CodedWriter.int32FieldSize(2, this.mode);
        }
        if (this.state != 0) {
            size += CodedWriter.int32FieldSize(3, this.state);
        }
        if (this.type != 0) {
            size += CodedWriter.int32FieldSize(4, this.type);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Uses the same nonzero tests as getSerializedSize, so the bytes written match the length
        // written ahead of this message when it is nested.
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
        if (this.mode != 0) {
            output.writeInt32(2, this.mode);
        }
        if (this.state != 0) {
            output.writeInt32(3, this.state);
        }
        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }
    }
}
