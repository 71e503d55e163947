package unnamed;

/** The parser a message hands out for operation GET_PARSER: it parses into defaultInstance's type. */
public final class MessageParser {
    public final ProtoParser defaultInstance;

    public MessageParser(ProtoParser defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
