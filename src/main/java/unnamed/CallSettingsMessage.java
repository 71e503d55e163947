/*
 * Holds one repeated integer field of input numbers and reads and writes it in protobuf wire
 * format. Every instance starts from the shared, frozen DEFAULT_INSTANCE: newBuilder asks it for a
 * Builder and parseFrom passes it to ProtoParser. dynamicMethod answers each operation by its
 * ordinal, from the default instance, merging, parsing and freezing to new instances, builders and
 * the parser. getSerializedSize caches its result in memoizedSize, where -1 means not yet
 * computed.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The inputs whose alarm calls the user (field 1, InputType numbers, packed).
 */
public final class CallSettingsMessage extends ProtoParser {
    public static final CallSettingsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily by case 7 with double-checked locking; volatile so another thread never sees
     * a half-built parser.
     */
    public static volatile MessageParser parser;
    public SettingsMessage<Integer> inputs = new SettingsMessage<>();

    static {
        CallSettingsMessage instance = new CallSettingsMessage();
        DEFAULT_INSTANCE = instance;
        // Frozen at class load, before newBuilder or parseFrom can reach it.
        instance.makeImmutable();
    }

    public static CallSettingsMessage.Builder newBuilder() {
        return (CallSettingsMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CallSettingsMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (CallSettingsMessage) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // Ordinals 0 to 7 are handled; any other result throws UnsupportedOperationException.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                CallSettingsMessage other = (CallSettingsMessage) obj2;
                this.inputs = visitor.visitList(this.inputs, other.inputs);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 8 is field 1 as one varint per tag (1 << 3 | 0), and tag 10 is
                            // field 1 length-delimited with many packed numbers (1 << 3 | 2). Both
                            // forms are accepted into the same list.
                            case 8:
                                this.inputs.add(reader.readInt32());
                                break;
                            case 10:
                                reader.readPackedInt32(this.inputs);
                                break;
                            default:
                                // When skipField returns false the loop ends and DEFAULT_INSTANCE
                                // is returned; numbers already read stay in this object.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // The read error is wrapped as InvalidProtocolBufferException and passed to
                    // throwUnchecked.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // The list is the only field, so freezing it freezes the message.
                this.inputs.makeImmutable();
                return null;
            case 4:
                return new CallSettingsMessage();
            case 5:
                return new CallSettingsMessage.Builder(DEFAULT_INSTANCE);
            case 6:
                // Case 6, like a finished parse, falls through to the final return of
                // DEFAULT_INSTANCE.
                break;
            case 7:
                if (parser == null) {
                    synchronized (CallSettingsMessage.class) {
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
        if (!this.inputs.isEmpty()) {
            // An empty list adds nothing, so a message with no inputs serializes to 0 bytes.
            size += CodedWriter.packedInt32FieldSize(1, this.inputs);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (!this.inputs.isEmpty()) {
            // Written only when non-empty, matching getSerializedSize. Inputs 1 and 13 write tag
            // 10, length 2, then bytes 1 and 13.
            output.writePackedInt32(1, this.inputs);
        }
    }

    /** Builder of CallSettingsMessage: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        public Builder(CallSettingsMessage defaultInstance) {
            super(defaultInstance);
        }

        public Builder addInput(int value) {
            copyOnWrite();
            ((CallSettingsMessage) instance).inputs.add(value);
            return this;
        }
    }
}
