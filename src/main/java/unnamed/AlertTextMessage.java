/*
 * Protobuf-style message for one alarm text, with two fields read and written field by field here.
 * dynamicMethod is a single dispatcher: the operation number picks between returning the default,
 * merging, parsing, freezing, making an instance or a builder, and handing out the shared parser.
 * getSerializedSize and writeTo both skip a field at its default of 0 or "", so a default message
 * encodes to zero bytes. New messages come from newBuilder, whose setters copy a built message
 * before writing.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The SMS text the device sends when an input alarms: field 1 the input (InputType number), field
 * 2 the text.
 */
public final class AlertTextMessage extends ProtoParser {
    public static final AlertTextMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in case 7; volatile, so the double-checked lock publishes it fully built.
     */
    public static volatile MessageParser parser;
    public int input;
    public String text = "";

    static {
        AlertTextMessage instance = new AlertTextMessage();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static AlertTextMessage.Builder newBuilder() {
        return (AlertTextMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // methodOrdinal subtracts 1, so operation 1 lands on case 0.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                AlertTextMessage other = (AlertTextMessage) obj2;
                // The visitor gets each field's current and incoming value, and whether each is
                // non-default, and returns the field's new value.
                this.input = visitor.visitInt(this.input, other.input, this.input != 0, other.input != 0);
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 18 is field 2
                    // length-delimited (2 << 3 | 2); a tag of 0 ends the input.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        if (tag == 8) {
                            this.input = reader.readInt32();
                        } else if (tag == 18) {
                            this.text = reader.readString();
                        } else if (!reader.skipField(tag)) {
                            // A tag the reader refuses to skip stops parsing and returns the
                            // shared default instead of this partly read message.
                            return DEFAULT_INSTANCE;
                        }
                    }
                } catch (IOException e) {
                    // An I/O error is rewrapped as InvalidProtocolBufferException for
                    // throwUnchecked; the null return follows that call.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            // Nothing to freeze: both fields are immutable values.
            case 3:
                return null;
            case 4:
                return new AlertTextMessage();
            case 5:
                return new AlertTextMessage.Builder(DEFAULT_INSTANCE);
            // Falls through to the final return of the default instance.
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (AlertTextMessage.class) {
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
        // -1 means the size is not yet computed; the result is cached in memoizedSize, so the
        // fields must not change after the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.input != 0) {
            // Example: input 3 costs 2 bytes, one tag byte and one varint byte.
            size += CodedWriter.int32FieldSize(1, this.input);
        }
        if (!this.text.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.text, 2);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (this.input != 0) {
            output.writeInt32(1, this.input);
        }
        if (!this.text.isEmpty()) {
            // The string writer takes the value first and the field number second, unlike
            // writeInt32.
            output.writeString(this.text, 2);
        }
    }

    /** Builder of AlertTextMessage: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        public Builder(AlertTextMessage defaultInstance) {
            super(defaultInstance);
        }

        public Builder setInput(int value) {
            // Copying first keeps a message returned by an earlier build unchanged.
            copyOnWrite();
            ((AlertTextMessage) instance).input = value;
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            ((AlertTextMessage) instance).text = value;
            return this;
        }
    }
}
