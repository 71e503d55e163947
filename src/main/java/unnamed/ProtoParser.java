package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Base of every protobuf-lite message of the app. A message answers the operations below in its
 * dynamicMethod; ActivityNavigator.methodOrdinal turns an operation into the case number the
 * message switches on (0 is-initialized, 1 merge, 2 parse, 3 make immutable, 4 new instance,
 * 5 new builder, 6 default instance, 7 parser).
 */
public abstract class ProtoParser {
    public static final int IS_INITIALIZED = 1;
    public static final int MERGE = 2;
    public static final int PARSE = 3;
    public static final int MAKE_IMMUTABLE = 4;
    public static final int NEW_INSTANCE = 5;
    public static final int NEW_BUILDER = 6;
    public static final int DEFAULT_INSTANCE = 7;
    public static final int GET_PARSER = 8;

    /** The serialized size once getSerializedSize has computed it, -1 before. */
    public int memoizedSize = -1;

    public abstract Object dynamicMethod(Object obj, int i, Object obj2);

    public abstract int getSerializedSize();

    public abstract void writeTo(CodedWriter output) throws IOException;

    public final void makeImmutable() {
        dynamicMethod(null, MAKE_IMMUTABLE, null);
    }

    /** A new builder that starts from an empty message of this type. */
    public final AbstractStateHolder createBuilder() {
        return (AbstractStateHolder) dynamicMethod(null, NEW_BUILDER, null);
    }

    /** A new, empty, mutable message of this type. */
    public final ProtoParser newMutableInstance() {
        return (ProtoParser) dynamicMethod(null, NEW_INSTANCE, null);
    }

    /** Merges the set fields of other into this mutable message: scalars replace, lists append. */
    public final void mergeFrom(ProtoParser other) {
        dynamicMethod(MergeVisitor.INSTANCE, MERGE, other);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            writeTo(new CodedWriter(output));
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
        return bytes;
    }

    /** Parses bytes into a new message of defaultInstance's type. */
    public static ProtoParser parseFrom(ProtoParser defaultInstance, byte[] bytes) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        ProtoParser message = parseFrom(defaultInstance, new CodedReader(input));
        try {
            // A message may end only at the end of the bytes, not at an end-group tag.
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return message;
    }

    static ProtoParser parseFrom(ProtoParser defaultInstance, CodedReader reader) throws InvalidProtocolBufferException {
        ProtoParser message = defaultInstance.newMutableInstance();
        try {
            message.dynamicMethod(reader, PARSE, ExtensionRegistryLite.getEmptyRegistry());
        } catch (RuntimeException e) {
            // A parse error leaves dynamicMethod through DialogEventCode.throwUnchecked.
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        message.makeImmutable();
        return message;
    }
}
