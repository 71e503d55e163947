/*
 * A message type that holds a list of UserEntry messages under field 1. It is laid out like
 * UserEntry: a frozen default instance, a builder that appends entries, and dynamicMethod
 * answering the same ordinals. The list is a SettingsMessage, so freezing it through ordinal 3
 * makes any later add throw UnsupportedOperationException. Parsing appends each embedded entry in
 * wire order and writeTo emits them in list order, so the order survives a round trip.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The device's users (field 1), in slot order.
 */
public final class UserSettingsList extends ProtoParser {
    public static final UserSettingsList DEFAULT_INSTANCE;
    public static volatile MessageParser parser;
    /**
     * Starts empty and mutable. An empty list has a serialized size of zero and writes nothing.
     */
    public SettingsMessage<UserEntry> entries = new SettingsMessage<>();

    static {
        UserSettingsList instance = new UserSettingsList();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    public static UserSettingsList.Builder newBuilder() {
        return (UserSettingsList.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserSettingsList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (UserSettingsList) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                UserSettingsList other = (UserSettingsList) obj2;
                // The visitor decides how the two lists combine, and its result replaces this
                // list.
                this.entries = visitor.visitList(this.entries, other.entries);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            case 10:
                                // Tag 10 is field 1 with wire type 2. Each occurrence is read as a
                                // length-delimited UserEntry, using UserEntry.DEFAULT_INSTANCE as
                                // its prototype, and appended, so three tags of 10 give three
                                // entries in that order. Repeated tags add to the list and never
                                // overwrite it.
                                this.entries.add((UserEntry) reader.readMessage(UserEntry.DEFAULT_INSTANCE));
                                break;
                            default:
                                // A false result from skipField ends parsing, and the entries
                                // appended so far stay in the list.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // As in UserEntry, the IOException's message travels in an
                    // InvalidProtocolBufferException passed to DialogEventCode.throwUnchecked.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                // From here on, SettingsMessage.add on this list throws
                // UnsupportedOperationException, including for a parse into this instance.
                this.entries.makeImmutable();
                return null;
            case 4:
                return new UserSettingsList();
            case 5:
                return new UserSettingsList.Builder(DEFAULT_INSTANCE);
            case 6:
                break;
            case 7:
                // A single parser is created lazily under the class lock, and the volatile field
                // makes it visible to other threads.
                if (parser == null) {
                    synchronized (UserSettingsList.class) {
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
        // The total is one messageFieldSize per entry, matching the one writeMessage per entry in
        // writeTo. The result is cached through memoizedSize just as in UserEntry.
        for (UserEntry item : this.entries) {
            size += CodedWriter.messageFieldSize(1, item);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        for (UserEntry item : this.entries) {
            output.writeMessage(1, item);
        }
    }

    /** Builder of UserSettingsList: each setter copies the message first if it was built. */
    public static final class Builder extends AbstractStateHolder {
        public Builder(UserSettingsList defaultInstance) {
            super(defaultInstance);
        }

        /**
         * Appends at the end, so entries keep the order they were added in, and that is the order
         * writeTo emits them.
         */
        public Builder addEntry(UserEntry value) {
            copyOnWrite();
            ((UserSettingsList) instance).entries.add(value);
            return this;
        }
    }
}
