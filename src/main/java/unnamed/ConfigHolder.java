/*
 * Holds three int32 fields and turns them to and from protobuf wire bytes. parseFrom gives the
 * bytes to ProtoParser.parseFrom with DEFAULT, and dynamicMethod's reading case fills the message.
 * getSerializedSize caches its sum in memoizedSize, and writeTo then writes only the nonzero
 * fields, so a 0 reads back as 0 as if it were absent.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A version number: field 1 major, 2 minor, 3 patch.
 */
public final class ConfigHolder extends ProtoParser {
    /**
     * Immutable empty message; parseFrom, newBuilder and the builder from case 5 all start from
     * it.
     */
    public static final ConfigHolder DEFAULT;
    /**
     * Created once on demand in case 7; volatile together with the lock keeps threads from
     * building a second parser.
     */
    public static volatile MessageParser parser;
    public int major;
    public int minor;
    public int patch;

    static {
        ConfigHolder instance = new ConfigHolder();
        DEFAULT = instance;
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT.createBuilder();
    }

    public static ConfigHolder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (ConfigHolder) ProtoParser.parseFrom(DEFAULT, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // Ordinal 1 merges another ConfigHolder in, 2 reads from a CodedReader into this, 4 gives
        // a new empty message, 5 gives a MessageBuilder over DEFAULT and 7 gives the parser; 0, 6
        // and the end of the switch give DEFAULT, and 3 returns null.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                ConfigHolder other = (ConfigHolder) obj2;
                // Zero is treated as unset, since writeTo never writes a 0.
                this.major = visitor.visitInt(this.major, other.major, this.major != 0, other.major != 0);
                this.minor = visitor.visitInt(this.minor, other.minor, this.minor != 0, other.minor != 0);
                this.patch = visitor.visitInt(this.patch, other.patch, this.patch != 0, other.patch != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0); 16 and 24 are fields 2
                            // and 3. If a field repeats, the last value read is kept.
                            case 8:
                                this.major = reader.readInt32();
                                break;
                            case 16:
                                this.minor = reader.readInt32();
                                break;
                            case 24:
                                this.patch = reader.readInt32();
                                break;
                            default:
                                // When an end-group tag is met, reading stops and DEFAULT is
                                // returned, the same result the loop's normal end reaches.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT;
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
                return new ConfigHolder();
            case 5:
                return new MessageBuilder(DEFAULT);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (ConfigHolder.class) {
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT;
    }

    @Override // unnamed.ProtoParser
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // A value other than -1 is the cached sum from an earlier call.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.major != 0) {
            // Example: major 1, minor 0 and patch 12 give 2 + 0 + 2 = 4 bytes, because minor is
            // skipped.
            size += CodedWriter.int32FieldSize(1, this.major);
        }
        if (this.minor != 0) {
            size += CodedWriter.int32FieldSize(2, this.minor);
        }
        if (this.patch != 0) {
            size += CodedWriter.int32FieldSize(3, this.patch);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Writes in field-number order with the same zero tests as getSerializedSize, so the
        // written length matches the computed size.
        if (this.major != 0) {
            output.writeInt32(1, this.major);
        }
        if (this.minor != 0) {
            output.writeInt32(2, this.minor);
        }
        if (this.patch != 0) {
            output.writeInt32(3, this.patch);
        }
    }
}
