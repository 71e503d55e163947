/*
 * Carries a learnt RF zone's input number as a protobuf-lite message. dynamicMethod answers
 * ProtoParser's numbered operations, and its case 2 reads field 1 from the wire. getSerializedSize
 * and writeTo emit that field only when it is non-zero. The frozen DEFAULT_INSTANCE seeds
 * parseFrom, newBuilder and the shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A learnt RF zone: field 1 its input, an InputType number.
 */
public final class RfZoneInfo extends ProtoParser {
    /**
     * Made immutable at class load. Cases 0 and 6 return it, and new builders and parsers are made
     * from it.
     */
    public static final RfZoneInfo DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    public int input;

    static {
        RfZoneInfo instance = new RfZoneInfo();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RfZoneInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (RfZoneInfo) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                RfZoneInfo other = (RfZoneInfo) obj2;
                // Merge treats 0 as unset, so other's input replaces this one only when it is
                // non-zero.
                this.input = visitor.visitInt(this.input, other.input, this.input != 0, other.input != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0). Any other tag is skipped,
                            // and an end-group tag stops the loop early.
                            case 8:
                                this.input = reader.readInt32();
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
                return null;
            case 4:
                return new RfZoneInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field builds one parser, and only on the
                // first call that finds none.
                if (parser == null) {
                    synchronized (RfZoneInfo.class) {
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
        // For example, input 5 costs 1 tag byte plus 1 varint byte, 2 in all. An input of 0 is not
        // written and reads back as 0. The size is cached in memoizedSize.
        if (this.input != 0) {
            size += CodedWriter.int32FieldSize(1, this.input);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (this.input != 0) {
            output.writeInt32(1, this.input);
        }
    }
}
