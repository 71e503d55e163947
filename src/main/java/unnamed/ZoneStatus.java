/*
 * Holds two int32 protobuf fields, an input number and a flags word, in a message whose
 * dynamicMethod override gives the ProtoParser base class the default instance, field merging,
 * wire parsing, new instances, builders and a lazily made shared parser, picked by ordinal.
 * Reading goes through parseFrom, which hands DEFAULT_INSTANCE to ProtoParser.parseFrom. Writing
 * goes through getSerializedSize and writeTo, and both leave out any field that equals zero, as
 * proto3 does for default values. Builders start from DEFAULT_INSTANCE. getType maps the stored
 * number to InputType and never returns null.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The siren setting of one input: field 1 the input, an InputType number, 2 its flags (bit 0
 * and bit 1 two switches, bits 4 and up a value).
 */
public final class ZoneStatus extends ProtoParser {
    /**
     * The shared empty message, built and frozen in the static block; newBuilder, parseFrom and
     * ordinal 0 of dynamicMethod all start from it.
     */
    public static final ZoneStatus DEFAULT_INSTANCE;
    /**
     * Made on the first ordinal 7 request by double-checked locking; volatile so another thread
     * reading it sees a fully built parser.
     */
    public static volatile MessageParser parser;
    /**
     * Raw wire value of field 1, kept as an int so a number InputType does not know is still
     * written back unchanged by writeTo.
     */
    public int type;
    public int flags;

    static {
        ZoneStatus instance = new ZoneStatus();
        DEFAULT_INSTANCE = instance;
        // Runs inside the static initializer, so the instance is finished before newBuilder or
        // parseFrom can reach it.
        instance.makeImmutable();
    }

    public static ZoneStatus.Builder newBuilder() {
        return (ZoneStatus.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ZoneStatus parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (ZoneStatus) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public InputType getType() {
        // forNumber yields null for a number it does not list, and that case maps to UNRECOGNIZED
        // while the raw value stays in type.
        InputType inputType = InputType.forNumber(this.type);
        return inputType == null ? InputType.UNRECOGNIZED : inputType;
    }

    public int getFlags() {
        return this.flags;
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // methodOrdinal turns the base class's code i into 0 to 7; anything else reaches the
        // default branch and throws.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                ZoneStatus other = (ZoneStatus) obj2;
                // Each field takes the visitor's choice between this value and the other's, given
                // whether each side is non-zero.
                this.type = visitor.visitInt(this.type, other.type, this.type != 0, other.type != 0);
                this.flags = visitor.visitInt(this.flags, other.flags, this.flags != 0, other.flags != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        // Tag 8 is 1 << 3 | 0, field 1 as a varint; 16 is 2 << 3 | 0, field 2 as a
                        // varint.
                        switch (tag) {
                            case 8:
                                this.type = reader.readInt32();
                                break;
                            case 16:
                                this.flags = reader.readInt32();
                                break;
                            default:
                                // If skipField returns false, parsing stops and returns
                                // DEFAULT_INSTANCE; fields already read stay in this.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // The IOException is wrapped with its message and passed to
                    // DialogEventCode.throwUnchecked; the null return only follows it.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // Ordinal 3 answers null, while 6 breaks out and returns DEFAULT_INSTANCE like a
                // finished parse.
                return null;
            case 4:
                return new ZoneStatus();
            case 5:
                return new ZoneStatus.Builder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (ZoneStatus.class) {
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
        // -1 means not yet computed; the sum is cached in memoizedSize. Example: type 3 and flags
        // 0 give one tag byte plus one value byte, size 2.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.type != 0) {
            size += CodedWriter.int32FieldSize(1, this.type);
        }
        if (this.flags != 0) {
            size += CodedWriter.int32FieldSize(2, this.flags);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Field 1 goes before field 2, and zero values are skipped just as getSerializedSize
        // leaves them uncounted.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (this.flags != 0) {
            output.writeInt32(2, this.flags);
        }
    }

    /** Builder of ZoneStatus: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        public Builder(ZoneStatus defaultInstance) {
            super(defaultInstance);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((ZoneStatus) instance).type = value;
            return this;
        }

        public Builder setFlags(int value) {
            copyOnWrite();
            ((ZoneStatus) instance).flags = value;
            return this;
        }
    }
}
