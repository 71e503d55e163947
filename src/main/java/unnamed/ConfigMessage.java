/*
 * A protobuf-lite style message with four fields: count as field 1, index as field 3, label as
 * field 4 and enabled as field 5. dynamicMethod is the single entry point the runtime uses for the
 * default instance, merging, parsing from a stream, new instances, builders and the parser, chosen
 * by an ordinal. getSerializedSize and writeTo follow the same field order and the same skip
 * rules, so the computed size matches what is written. A field at its default (0, empty string or
 * false) is left out of both.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ConfigMessage extends ProtoParser {
    /**
     * Made immutable in the static block; cases 0, 2 and 6 of dynamicMethod and the builder and
     * parser all start from this shared instance.
     */
    public static final ConfigMessage defaultInstance;
    /**
     * Volatile so the double-checked locking in case 7 publishes a fully built parser to other
     * threads.
     */
    public static volatile MessageParser parser;
    public int count;
    public boolean enabled;
    public int index;
    /**
     * Starts as the empty string rather than null, so isEmpty can be called on it in merge, size
     * and write without a null check.
     */
    public String label = "";

    static {
        ConfigMessage instance = new ConfigMessage();
        defaultInstance = instance;
        instance.makeImmutable();
    }

    // Dispatches on the requested operation: default instance, merge, parse, new instance, builder, parser.
    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // methodOrdinal maps the raw code to 0–7; any other result throws
        // UnsupportedOperationException.
        int operation = ActivityNavigator.methodOrdinal(i);
        switch (operation) {
            case 0:
                return defaultInstance;
            case 1:
                // In the merge case obj is the visitor and obj2 the message whose values are
                // merged into this one.
                MergeVisitor visitor = (MergeVisitor) obj;
                ConfigMessage other = (ConfigMessage) obj2;
                int count = this.count;
                // A field counts as present only when it is nonzero (or, for label, non-empty), so
                // a value of 0 is treated as unset.
                boolean hasCount = count != 0;
                int otherCount = other.count;
                this.count = visitor.visitInt(count, otherCount, hasCount, otherCount != 0);
                int index = this.index;
                boolean hasIndex = index != 0;
                int otherIndex = other.index;
                this.index = visitor.visitInt(index, otherIndex, hasIndex, otherIndex != 0);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                boolean enabled = this.enabled;
                boolean otherEnabled = other.enabled;
                // The boolean is passed as its own presence flag: true counts as set, false as
                // unset.
                this.enabled = visitor.visitBoolean(enabled, enabled, otherEnabled, otherEnabled);
                return this;
            case 2: {
                // Reads tag by tag until tag 0 or an unknown field skipField will not skip,
                // storing each known field into this instance.
                CodedReader reader = (CodedReader) obj;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        if (tag != 0) {
                            // Tags follow the protobuf rule field number times 8 plus wire type: 8
                            // is field 1 varint, 24 is field 3 varint, 34 is field 4
                            // length-delimited, 40 is field 5 varint.
                            if (tag == 8) {
                                this.count = reader.readInt32();
                                continue;
                            }
                            if (tag == 24) {
                                this.index = reader.readInt32();
                                continue;
                            }
                            if (tag == 34) {
                                this.label = reader.readString();
                                continue;
                            }
                            if (tag == 40) {
                                this.enabled = reader.readBool();
                                continue;
                            }
                            // Unknown tags are skipped and reading goes on; if skipField returns
                            // false the loop ends as if input were done.
                            if (reader.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error is passed on unchanged; the return runs only if
                        // throwUnchecked returns.
                        DialogEventCode.throwUnchecked(e);
                        return null;
                    } catch (IOException e) {
                        // IOException is rewrapped as InvalidProtocolBufferException, so only one
                        // exception type is passed on. The return runs only if throwUnchecked
                        // returns.
                        DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                        return null;
                    }
                }
                // After parsing, control leaves the switch and returns defaultInstance; the parsed
                // values stay in this instance.
                break;
            }
            case 3:
                return null;
            case 4:
                return new ConfigMessage();
            case 5:
                return new ConfigMessageBuilder(defaultInstance);
            case 6:
                break;
            case 7:
                // Double-checked locking: the lock is taken only while parser is still null, and
                // the second check stops two threads from each building one.
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        if (parser == null) {
                            parser = new MessageParser(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return defaultInstance;
    }

    @Override // unnamed.ProtoParser
    public final int getSerializedSize() {
        int size;
        // Once memoizedSize holds a value other than -1 it is returned without recomputing, so
        // fields changed after the first call do not change the result.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Each field adds its encoded size only under the same condition writeTo uses to write it;
        // all defaults give a size of 0.
        int count = this.count;
        if (count != 0) {
            size = CodedWriter.int32FieldSize(1, count);
        } else {
            size = 0;
        }
        int index = this.index;
        if (index != 0) {
            size += CodedWriter.varintFieldSize(3, index);
        }
        if (!this.label.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.label, 4);
        }
        if (this.enabled) {
            size += CodedWriter.boolFieldSize(5);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Fields are written in ascending field number, 1, 3, 4, 5, each only when not at its
        // default.
        int count = this.count;
        if (count != 0) {
            output.writeInt32(1, count);
        }
        int index = this.index;
        if (index != 0) {
            output.writeInt32(3, index);
        }
        if (!this.label.isEmpty()) {
            // writeString takes the value first and the field number second, unlike the other
            // write calls here.
            output.writeString(this.label, 4);
        }
        if (this.enabled) {
            output.writeBool(5, this.enabled);
        }
    }
}
