package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.List;

/** Reads the protobuf wire format, handing on to protobuf-javalite's CodedInputStream. */
public final class CodedReader {
    private final CodedInputStream input;

    public CodedReader(CodedInputStream input) {
        this.input = input;
    }

    /** The next field's tag, 0 at the end of the input. */
    public int readTag() throws IOException {
        return input.readTag();
    }

    public int readInt32() throws IOException {
        return input.readInt32();
    }

    public long readInt64() throws IOException {
        return input.readInt64();
    }

    public boolean readBool() throws IOException {
        return input.readBool();
    }

    public String readString() throws IOException {
        return input.readStringRequireUtf8();
    }

    /** Skips the field of the tag; false for an end-group tag, which ends the message. */
    public boolean skipField(int tag) throws IOException {
        return input.skipField(tag);
    }

    /** Reads a length-delimited sub-message of defaultInstance's type. */
    public ProtoParser readMessage(ProtoParser defaultInstance) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        ProtoParser message = ProtoParser.parseFrom(defaultInstance, this);
        input.checkLastTagWas(0);
        input.popLimit(oldLimit);
        return message;
    }

    /** Reads a packed run of int32 values into list. */
    public void readPackedInt32(List<Integer> list) throws IOException {
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        while (input.getBytesUntilLimit() > 0) {
            list.add(input.readInt32());
        }
        input.popLimit(oldLimit);
    }
}
