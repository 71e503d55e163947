/*
 * Holds one registration answer as a protobuf-lite message and does all of its wire work.
 * dynamicMethod answers the numbered operations that ProtoParser routes to it, and case 2 reads
 * fields 1 to 3 by tag. getSerializedSize and writeTo emit only non-empty strings and a non-zero
 * type. A shared frozen DEFAULT, built at class load, is where parseFrom, newBuilder and new
 * parsers start.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The device's answer to a registration: field 1 imei, 2 the user's phone number, 3 the
 * raw device type (SettingsSender.applyRegistration maps 0..4 to types 1..5).
 */
public final class RegistrationInfo extends ProtoParser {
    public static final RegistrationInfo DEFAULT;
    /**
     * Made lazily in case 7 under the class lock, and volatile so that other threads see the
     * finished object.
     */
    public static volatile MessageParser parser;
    public String imei = "";
    public String phoneNumber = "";
    public int deviceType;

    static {
        RegistrationInfo instance = new RegistrationInfo();
        DEFAULT = instance;
        instance.makeImmutable();
    }

    public static AbstractStateHolder newBuilder() {
        return DEFAULT.createBuilder();
    }

    public static RegistrationInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (RegistrationInfo) ProtoParser.parseFrom(DEFAULT, bytes);
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT;
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                RegistrationInfo other = (RegistrationInfo) obj2;
                // Merge counts a value as set only when it is non-empty or non-zero, so an empty
                // string or a 0 in other never overwrites what this message holds.
                this.imei = visitor.visitString(!this.imei.isEmpty(), this.imei, !other.imei.isEmpty(), other.imei);
                this.phoneNumber = visitor.visitString(!this.phoneNumber.isEmpty(), this.phoneNumber, !other.phoneNumber.isEmpty(), other.phoneNumber);
                this.deviceType = visitor.visitInt(this.deviceType, other.deviceType, this.deviceType != 0, other.deviceType != 0);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited), tag 18 is
                            // field 2 likewise, and tag 24 is field 3 as a varint (3 << 3 | 0).
                            case 10:
                                this.imei = reader.readString();
                                break;
                            case 18:
                                this.phoneNumber = reader.readString();
                                break;
                            case 24:
                                this.deviceType = reader.readInt32();
                                break;
                            default:
                                if (!reader.skipField(tag)) {
                                    // skipField is false at an end-group tag, so reading stops
                                    // here. The fields read so far stay on this message, and the
                                    // byte-array parseFrom then checks the last tag against 0.
                                    return DEFAULT;
                                }
                        }
                    }
                } catch (IOException e) {
                    // Wrapped so that ProtoParser.parseFrom can find the
                    // InvalidProtocolBufferException as the cause of the unchecked exception and
                    // rethrow it.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                break;
            case 3:
                return null;
            case 4:
                return new RegistrationInfo();
            case 5:
                return new MessageBuilder(DEFAULT);
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (RegistrationInfo.class) {
                        if (parser == null) {
                            parser = new MessageParser(DEFAULT);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT;
    }

    @Override // unnamed.ProtoParser
    public final int getSerializedSize() {
        // The result is cached in memoizedSize. toByteArray sizes its array from it, so writeTo
        // must emit exactly these bytes or checkNoSpaceLeft fails.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.imei.isEmpty()) {
            // The string helpers take the value first and the field number second; the int32
            // helper takes them the other way round. For example, a 15-character ASCII imei costs
            // 1 tag byte, 1 length byte and 15 data bytes, 17 in all.
            size += CodedWriter.stringFieldSize(this.imei, 1);
        }
        if (!this.phoneNumber.isEmpty()) {
            size += CodedWriter.stringFieldSize(this.phoneNumber, 2);
        }
        if (this.deviceType != 0) {
            // A raw type of 0 is neither counted nor written, and it still reads back as 0.
            size += CodedWriter.int32FieldSize(3, this.deviceType);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        if (!this.imei.isEmpty()) {
            output.writeString(this.imei, 1);
        }
        if (!this.phoneNumber.isEmpty()) {
            output.writeString(this.phoneNumber, 2);
        }
        if (this.deviceType != 0) {
            output.writeInt32(3, this.deviceType);
        }
    }
}
