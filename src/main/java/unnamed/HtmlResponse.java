/*
 * Parses, merges, sizes and writes a list of HtmlPart messages in protobuf wire form through
 * dynamicMethod's operation switch. Each part is a length-delimited field 1 record, kept in
 * arrival order; an empty list writes no bytes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A server message made of parts (field 1).
 */
public final class HtmlResponse extends ProtoParser {
    public static final HtmlResponse DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    /**
     * Starts as an empty list for each instance; parsing appends to it and case 3 freezes it.
     */
    public SettingsMessage<HtmlPart> parts = new SettingsMessage<>();

    static {
        HtmlResponse instance = new HtmlResponse();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HtmlResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (HtmlResponse) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                HtmlResponse other = (HtmlResponse) obj2;
                // Appends: parts [a] merged with [b, c] gives a new list [a, b, c]; an empty other
                // keeps this very list.
                this.parts = visitor.visitList(this.parts, other.parts);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 10 is field 1, length-delimited; each one read adds a part, so
                            // repeated records build the list instead of replacing one another.
                            case 10:
                                this.parts.add((HtmlPart) reader.readMessage(HtmlPart.DEFAULT_INSTANCE));
                                break;
                            default:
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // Rethrown as a checked protobuf error without a throws clause; the return is
                    // never reached.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // The only list field is frozen here, unlike HtmlPart, which has none.
                this.parts.makeImmutable();
                return null;
            case 4:
                return new HtmlResponse();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking: the volatile field makes the parser visible to all
                // threads once set, and the recheck stops a second one being made.
                if (parser == null) {
                    synchronized (HtmlResponse.class) {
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
        // A value other than -1 is a size cached by an earlier call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Sums one field-1 record per part, matching the loop in writeTo; no parts give 0.
        for (HtmlPart item : this.parts) {
            size += CodedWriter.messageFieldSize(1, item);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        for (HtmlPart item : this.parts) {
            output.writeMessage(1, item);
        }
    }
}
