/*
 * Parses, merges, sizes and writes one server-message part in protobuf wire form, through
 * dynamicMethod's operation switch plus getSerializedSize and writeTo. A frozen DEFAULT_INSTANCE
 * is the prototype for new instances, builders and the lazily made shared parser. An unset field
 * is an empty string or a null config, and every path skips such fields alike, so the computed
 * size and the written bytes agree. HtmlResponse reads its parts through this class.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * One part of a server message: field 1 the server version, 2 its HTML text, 3 a text kept as
 * AppConstants.lastText.
 */
public final class HtmlPart extends ProtoParser {
    public static final HtmlPart DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    public ConfigHolder config;
    public String text = "";
    public String string = "";

    static {
        HtmlPart instance = new HtmlPart();
        DEFAULT_INSTANCE = instance;
        // Frozen right after creation, so the shared default keeps its empty values.
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static HtmlPart parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (HtmlPart) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // methodOrdinal turns the raw operation number into a case from 0 to 7; any other result
        // throws.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                HtmlPart other = (HtmlPart) obj2;
                // If either config is null the other is taken as is; two set configs merge into a
                // new frozen message in which the other's set fields win.
                this.config = (ConfigHolder) visitor.visitMessage(this.config, other.config);
                // Non-empty means set: with "a" here and "" in other, text stays "a"; with "b" in
                // other, it becomes "b".
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                this.string = visitor.visitString(!this.string.isEmpty(), this.string, !other.string.isEmpty(), other.string);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // 10 is field 1 with wire type 2, a length-delimited sub-message; 18
                            // and 26 are fields 2 and 3, both strings.
                            case 10:
                                this.config = (ConfigHolder) reader.readMessage(ConfigHolder.DEFAULT);
                                break;
                            case 18:
                                this.text = reader.readString();
                                break;
                            case 26:
                                this.string = reader.readString();
                                break;
                            default:
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // Rethrows the checked protobuf error without a throws clause; the return
                    // after it is never reached.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // Nothing to freeze, since this message has no list fields.
                return null;
            case 4:
                return new HtmlPart();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the recheck inside it keeps two threads from each making a parser.
                if (parser == null) {
                    synchronized (HtmlPart.class) {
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
        // Each field counts only under the same condition that writeTo uses to write it; an empty
        // text, for example, adds nothing.
        if (this.config != null) {
            size += CodedWriter.messageFieldSize(1, this.config);
        }
        if (!this.text.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.text, 2);
        }
        if (!this.string.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.string, 3);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields go out in number order 1, 2, 3.
        if (this.config != null) {
            output.writeMessage(1, this.config);
        }
        if (!this.text.isEmpty()) {
            output.writeString(this.text, 2);
        }
        if (!this.string.isEmpty()) {
            output.writeString(this.string, 3);
        }
    }
}
