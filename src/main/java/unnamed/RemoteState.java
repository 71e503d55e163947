/*
 * Wraps a remote's slot number as a protobuf-lite message. dynamicMethod answers ProtoParser's
 * numbered operations, and its case 2 reads field 1 from the wire. getSerializedSize and writeTo
 * emit that field only when it is non-zero. The frozen DEFAULT_INSTANCE is the starting point for
 * parseFrom, newBuilder and the shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A learnt remote: field 1 its 1-based slot.
 */
public final class RemoteState extends ProtoParser {
    /**
     * Made immutable at class load. Cases 0 and 6 return it, and it seeds builders and parsers.
     */
    public static final RemoteState DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    public int index;

    static {
        RemoteState instance = new RemoteState();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RemoteState parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (RemoteState) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                RemoteState other = (RemoteState) obj2;
                // Merge treats 0 as unset, so other's index replaces this one only when it is
                // non-zero.
                this.index = visitor.visitInt(this.index, other.index, this.index != 0, other.index != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 8 is field 1 as a varint (1 << 3 | 0). Any other tag is skipped.
                            // An end-group tag stops the loop through the early return, whose
                            // value the parse caller ignores.
                            case 8:
                                this.index = reader.readInt32();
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
                return new RemoteState();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking: only a call that finds no parser takes the class lock,
                // and it checks again before building one.
                if (parser == null) {
                    synchronized (RemoteState.class) {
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
        // For example, index 3 costs 1 tag byte plus 1 varint byte, 2 in all. Index 0 costs
        // nothing and is not written, so it reads back as the default 0.
        if (this.index != 0) {
            size += CodedWriter.int32FieldSize(1, this.index);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (this.index != 0) {
            output.writeInt32(1, this.index);
        }
    }
}
