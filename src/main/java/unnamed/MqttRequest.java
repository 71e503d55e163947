/*
 * Encodes and decodes a device command in protobuf wire form, with dynamicMethod's switch handling
 * default lookup, merge, parse, instance and builder creation and parser lookup. A field is unset
 * at its zero value (empty string, 0 or false); parsing, merging, sizing and writing all treat it
 * so and leave such fields off the wire. The frozen DEFAULT_INSTANCE is the prototype for
 * MqttRequestBuilder and the shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A command to the device: field 1 the sender's phone number, 2 the command code (see
 * CommandBuilder and the README), 3 a 1-based output, 4 on or off, 5 a bit mask.
 */
public final class MqttRequest extends ProtoParser {
    public static final MqttRequest DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    public String phoneNumber = "";
    public int command;
    public int output;
    public boolean on;
    public long mask;

    static {
        MqttRequest instance = new MqttRequest();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static MqttRequestBuilder newBuilder() {
        return (MqttRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MqttRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (MqttRequest) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                MqttRequest other = (MqttRequest) obj2;
                this.phoneNumber = visitor.visitString(!this.phoneNumber.isEmpty(), this.phoneNumber, !other.phoneNumber.isEmpty(), other.phoneNumber);
                // Zero counts as unset: command 7 merged with an other of 0 stays 7, while an
                // other of 3 makes it 3.
                this.command = visitor.visitInt(this.command, other.command, this.command != 0, other.command != 0);
                this.output = visitor.visitInt(this.output, other.output, this.output != 0, other.output != 0);
                // The argument order gives hasOther and other the same value, so the result is
                // this.on || other.on: true on either side stays true.
                this.on = visitor.visitBoolean(this.on, this.on, other.on, other.on);
                this.mask = visitor.visitLong(this.mask, other.mask, this.mask != 0L, other.mask != 0L);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 10 is field 1, length-delimited; 16, 24, 32 and 40 are fields 2
                            // to 5 as varints (wire type 0).
                            case 10:
                                this.phoneNumber = reader.readString();
                                break;
                            case 16:
                                this.command = reader.readInt32();
                                break;
                            case 24:
                                this.output = reader.readInt32();
                                break;
                            case 32:
                                this.on = reader.readBool();
                                break;
                            case 40:
                                // The mask is read as a signed 64-bit varint, matching writeInt64
                                // below.
                                this.mask = reader.readInt64();
                                break;
                            default:
                                // When skipField reports false, reading ends and the default
                                // instance is returned.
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
                // No list fields, so there is nothing to freeze.
                return null;
            case 4:
                return new MqttRequest();
            case 5:
                return new MqttRequestBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field: one parser is made for all
                // threads, and later calls take no lock.
                if (parser == null) {
                    synchronized (MqttRequest.class) {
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
        // A value other than -1 is the size cached by an earlier call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each check matches the one in writeTo, so the size is exactly the bytes written; a
        // request with only a command set counts just field 2.
        if (!this.phoneNumber.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.phoneNumber, 1);
        }
        if (this.command != 0) {
            size += CodedWriter.int32FieldSize(2, this.command);
        }
        if (this.output != 0) {
            size += CodedWriter.int32FieldSize(3, this.output);
        }
        if (this.on) {
            // No value argument is needed: only true reaches here, and a false flag is never
            // written and reads back as false.
            size += CodedWriter.boolFieldSize(4);
        }
        if (this.mask != 0L) {
            size += CodedWriter.int64FieldSize(5, this.mask);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields go out in number order 1 to 5, each only when it is non-empty, non-zero or true.
        if (!this.phoneNumber.isEmpty()) {
            output.writeString(this.phoneNumber, 1);
        }
        if (this.command != 0) {
            output.writeInt32(2, this.command);
        }
        if (this.output != 0) {
            output.writeInt32(3, this.output);
        }
        if (this.on) {
            output.writeBool(4, this.on);
        }
        if (this.mask != 0L) {
            output.writeInt64(5, this.mask);
        }
    }
}
