/*
 * A message type for one user. It has a default instance frozen when the class loads, a builder,
 * and dynamicMethod, which answers requests by ordinal: default instance, merge, parse, freeze,
 * new instance, builder or shared parser. Parsing sets the fields from tags. getSerializedSize
 * counts the encoded bytes and caches the total, and writeTo emits the same fields under the same
 * conditions, so those two methods must always change together.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A user of the device: field 1 name, 2 active, 3 call, 4 remote, 5 secured.
 */
public final class UserEntry extends ProtoParser {
    public static final UserEntry DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    /**
     * An empty name and false flags are the defaults. Defaults are neither counted nor written, so
     * a user with every field at its default encodes to zero bytes.
     */
    public String name = "";
    public boolean active;
    public boolean call;
    public boolean remote;
    public boolean secured;

    static {
        // Frozen here, before anything can reach it through newBuilder or parseFrom.
        UserEntry instance = new UserEntry();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static UserEntry.Builder newBuilder() {
        return (UserEntry.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserEntry parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (UserEntry) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // Ordinals are 0 default instance, 1 merge, 2 parse, 3 freeze, 4 new empty instance, 5
        // builder, 6 no action and 7 shared parser. Any other ordinal throws
        // UnsupportedOperationException.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                UserEntry other = (UserEntry) obj2;
                // Each visit gets presence flags: whether the name is non-empty, and for each
                // boolean the value itself. An empty name or a false flag is therefore passed as
                // not set.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.active = visitor.visitBoolean(this.active, this.active, other.active, other.active);
                this.call = visitor.visitBoolean(this.call, this.call, other.call, other.call);
                this.remote = visitor.visitBoolean(this.remote, this.remote, other.remote, other.remote);
                this.secured = visitor.visitBoolean(this.secured, this.secured, other.secured, other.secured);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        // Each case is field number times 8 plus wire type. The name is 1 * 8 + 2
                        // = 10, a length-delimited string. The flags 16, 24, 32 and 40 are fields
                        // 2 to 5 as varints. A field seen twice keeps its last value.
                        switch (tag) {
                            case 10:
                                this.name = reader.readString();
                                break;
                            case 16:
                                this.active = reader.readBool();
                                break;
                            case 24:
                                this.call = reader.readBool();
                                break;
                            case 32:
                                this.remote = reader.readBool();
                                break;
                            case 40:
                                this.secured = reader.readBool();
                                break;
                            default:
                                // If skipField returns false, parsing stops, and this instance
                                // keeps whatever fields were read up to that point.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // The IOException's message is carried into an InvalidProtocolBufferException
                    // and passed to DialogEventCode.throwUnchecked. The null return is reached
                    // only if that call returns.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // There is nothing to freeze, since every field is a string or a boolean.
                return null;
            case 4:
                return new UserEntry();
            case 5:
                return new UserEntry.Builder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field creates exactly one parser, lazily,
                // even when several threads ask for it at once.
                if (parser == null) {
                    synchronized (UserEntry.class) {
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
        // A value of -1 means the size has not been computed yet. Later calls return the cached
        // total, so it reflects the fields as they were at the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name.isEmpty()) {
            // Each size added here matches a write in writeTo that uses the same condition.
            size += CodedWriter.stringFieldSize(this.name, 1);
        }
        if (this.active) {
            size += CodedWriter.boolFieldSize(2);
        }
        if (this.call) {
            size += CodedWriter.boolFieldSize(3);
        }
        if (this.remote) {
            size += CodedWriter.boolFieldSize(4);
        }
        if (this.secured) {
            size += CodedWriter.boolFieldSize(5);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields go out in order 1 to 5, the same numbers the parse switch reads. Default values
        // are left out, as they are in getSerializedSize.
        if (!this.name.isEmpty()) {
            output.writeString(this.name, 1);
        }
        if (this.active) {
            output.writeBool(2, this.active);
        }
        if (this.call) {
            output.writeBool(3, this.call);
        }
        if (this.remote) {
            output.writeBool(4, this.remote);
        }
        if (this.secured) {
            output.writeBool(5, this.secured);
        }
    }

    /** Builder of UserEntry: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        public Builder(UserEntry defaultInstance) {
            super(defaultInstance);
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((UserEntry) instance).name = value;
            return this;
        }

        public Builder setActive(boolean value) {
            copyOnWrite();
            ((UserEntry) instance).active = value;
            return this;
        }

        public Builder setCall(boolean value) {
            copyOnWrite();
            ((UserEntry) instance).call = value;
            return this;
        }

        public Builder setRemote(boolean value) {
            copyOnWrite();
            ((UserEntry) instance).remote = value;
            return this;
        }

        public Builder setSecured(boolean value) {
            copyOnWrite();
            ((UserEntry) instance).secured = value;
            return this;
        }
    }
}
