package unnamed;

/**
 * Adds no behavior; passes the given parser to AbstractStateHolder.
 */
public final class MessageBuilder extends AbstractStateHolder {
    public MessageBuilder(ProtoParser protoParser) {
        super(protoParser);
    }
}
