/*
 * Wraps one CodedOutputStream for the messages' writeTo methods and gives static size helpers that
 * getSerializedSize adds up. Each size must equal what the matching write method puts out, because
 * nested messages and packed lists write their byte length ahead of the data.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.List;

/**
 * Writes the protobuf wire format, handing on to protobuf-javalite's CodedOutputStream. The
 * static methods give the size of a field with its tag.
 */
public final class CodedWriter {
    private final CodedOutputStream output;

    public CodedWriter(CodedOutputStream output) {
        this.output = output;
    }

    public static int int32FieldSize(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /**
     * Gives the same result as int32FieldSize.
     */
    public static int varintFieldSize(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int int64FieldSize(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /**
     * Takes the value first and the field second, the reverse of the library call.
     */
    public static int stringFieldSize(String value, int field) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int boolFieldSize(int field) {
        // A bool is always one varint byte, so the value passed does not change the size.
        return CodedOutputStream.computeBoolSize(field, true);
    }

    public static int messageFieldSize(int field, ProtoParser message) {
        int size = message.getSerializedSize();
        // Tag, then the length as a varint, then the body; a 4-byte body in field 1 costs 1 + 1 +
        // 4 = 6.
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int packedInt32FieldSize(int field, List<Integer> values) {
        // Example: values 1 and 300 take 1 + 2 = 3 data bytes, so with a 1-byte tag and a 1-byte
        // length the field costs 5.
        int size = packedDataSize(values);
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    private static int packedDataSize(List<Integer> values) {
        int size = 0;
        for (int value : values) {
            size += CodedOutputStream.computeInt32SizeNoTag(value);
        }
        return size;
    }

    public void writeInt32(int field, int value) throws IOException {
        output.writeInt32(field, value);
    }

    public void writeInt64(int field, long value) throws IOException {
        output.writeInt64(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        output.writeBool(field, value);
    }

    public void writeString(String value, int field) throws IOException {
        output.writeString(field, value);
    }

    public void writeMessage(int field, ProtoParser message) throws IOException {
        // Wire type 2 means length-delimited; the length comes from getSerializedSize before
        // writeTo runs, so both must agree.
        output.writeTag(field, 2);
        output.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writePackedInt32(int field, List<Integer> values) throws IOException {
        output.writeTag(field, 2);
        output.writeUInt32NoTag(packedDataSize(values));
        for (int value : values) {
            output.writeInt32NoTag(value);
        }
    }
}
