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

    public static int varintFieldSize(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int int64FieldSize(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int stringFieldSize(String value, int field) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int boolFieldSize(int field) {
        return CodedOutputStream.computeBoolSize(field, true);
    }

    public static int messageFieldSize(int field, ProtoParser message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int packedInt32FieldSize(int field, List<Integer> values) {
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

    public void writeInt32(int field, int value) throws WriteException {
        try {
            output.writeInt32(field, value);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeInt64(int field, long value) throws WriteException {
        try {
            output.writeInt64(field, value);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeBool(int field, boolean value) throws WriteException {
        try {
            output.writeBool(field, value);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeString(String value, int field) throws WriteException {
        try {
            output.writeString(field, value);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    public void writeMessage(int field, ProtoParser message) throws WriteException {
        try {
            output.writeTag(field, 2);
            output.writeUInt32NoTag(message.getSerializedSize());
        } catch (IOException e) {
            throw new WriteException(e);
        }
        message.writeTo(this);
    }

    public void writePackedInt32(int field, List<Integer> values) throws WriteException {
        try {
            output.writeTag(field, 2);
            output.writeUInt32NoTag(packedDataSize(values));
            for (int value : values) {
                output.writeInt32NoTag(value);
            }
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }
}
