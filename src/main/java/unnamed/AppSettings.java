/*
 * Protobuf-style message for one device reply, read and written field by field in this class.
 * dynamicMethod dispatches on the operation number, its case 2 parses tag by tag into the fields,
 * and getSerializedSize and writeTo walk the fields in the same order. Scalars are boxed so that
 * null marks a part the reply did not carry, while the four repeated parts are lists that start
 * empty. parseFrom decodes raw bytes, as SmsReceiver does with a Base64 SMS, and newBuilder
 * returns a builder seeded from the default instance.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * A reply of the device, the message on its reply topic. Each field is one part of a reply, and
 * SettingsSender.apply hands each part that is set to its applier:
 * 1 deviceSettings, 2 registration, 3 temperature (hundredths of a degree), 4-6 the temperature
 * screen's title and two limits, 7 battery (mV), 8 a server message, 9 the alarm word, 10 the users,
 * 11 the inputs' bits, 12 the outputs' bits, 13 the guard, 14 the 24-hour zones, 15 the inactive
 * zones, 16 the call settings, 17 the siren settings, 18 RF devices, 19 RF zones, 20 remotes, 21 the
 * link status, 22 a download's percent, 23 the firmware version, 24 the credit, 25 a USSD result,
 * 26 the USSD code, 27 and 28 the result of a command (error code, command code).
 */
public final class AppSettings extends ProtoParser {
    /**
     * Shared empty message, frozen in the static block; parsing and builders start from it, and
     * getDeviceSettings falls back to it.
     */
    public static final AppSettings DEFAULT_INSTANCE;
    /**
     * Created lazily in case 7 under a double-checked lock.
     */
    public static volatile MessageParser parser;
    // A scalar part is null when the reply does not carry it, so zero, false and "" still count.
    public DeviceSettings deviceSettings;
    /**
     * Message parts stay null when absent; getDeviceSettings shows the fallback for the first of
     * them.
     */
    public RegistrationInfo registration;
    public Integer temperature;
    public String temperatureTitle;
    public Integer firstLimit;
    public Integer secondLimit;
    public Integer battery;
    public HtmlResponse html;
    /**
     * int64 on the wire (tag 72), so it holds up to 64 bits; zones24h, inactiveZones and
     * linkStatus are int64 too, while ioStates and outputStates are int32.
     */
    public Long alarmBits;
    public UserSettingsList users;
    public Integer ioStates;
    public Integer outputStates;
    public Boolean guardStatus;
    public Long zones24h;
    public Long inactiveZones;
    public CallSettingsMessage callSettings;
    /**
     * Repeated parts start as empty lists rather than null, so an absent part and an empty one
     * look the same, and each occurrence of the tag appends one element.
     */
    public SettingsMessage<ZoneStatus> siren = new SettingsMessage<>();
    public SettingsMessage<RfDeviceState> rfDevices = new SettingsMessage<>();
    public SettingsMessage<RfZoneInfo> rfZones = new SettingsMessage<>();
    public SettingsMessage<RemoteState> remotes = new SettingsMessage<>();
    public Long linkStatus;
    public Integer downloadProgress;
    public ConfigHolder firmwareVersion;
    public String credit;
    public String ussdResult;
    public String ussdCode;
    public Integer resultError;
    public Integer resultCommand;

    static {
        AppSettings instance = new AppSettings();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }

    /**
     * The builder comes from case 5 through createBuilder and is cast to AppSettingsBuilder.
     */
    public static AppSettingsBuilder newBuilder() {
        return (AppSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Declared to throw InvalidProtocolBufferException; SmsReceiver's catch logs it when the
     * decoded SMS is not such a message.
     */
    public static AppSettings parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (AppSettings) ProtoParser.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Never returns null: an absent part reads as the shared default DeviceSettings, so callers
     * need no null check.
     */
    public DeviceSettings getDeviceSettings() {
        return this.deviceSettings == null ? DeviceSettings.DEFAULT_INSTANCE : this.deviceSettings;
    }

    @Override // unnamed.ProtoParser
    public final Object dynamicMethod(Object obj, int i, Object obj2) {
        // The operation number minus 1 picks the case, as in the other messages.
        switch (ActivityNavigator.methodOrdinal(i)) {
            case 0:
                return DEFAULT_INSTANCE;
            // Merge: message parts go through visitMessage, the boxed scalars through visitValue
            // with null meaning absent, and the four lists through visitList; the visitor decides
            // each result.
            case 1: {
                MergeVisitor visitor = (MergeVisitor) obj;
                AppSettings other = (AppSettings) obj2;
                this.deviceSettings = (DeviceSettings) visitor.visitMessage(this.deviceSettings, other.deviceSettings);
                this.registration = (RegistrationInfo) visitor.visitMessage(this.registration, other.registration);
                this.temperature = visitor.visitValue(this.temperature, other.temperature);
                this.temperatureTitle = visitor.visitValue(this.temperatureTitle, other.temperatureTitle);
                this.firstLimit = visitor.visitValue(this.firstLimit, other.firstLimit);
                this.secondLimit = visitor.visitValue(this.secondLimit, other.secondLimit);
                this.battery = visitor.visitValue(this.battery, other.battery);
                this.html = (HtmlResponse) visitor.visitMessage(this.html, other.html);
                this.alarmBits = visitor.visitValue(this.alarmBits, other.alarmBits);
                this.users = (UserSettingsList) visitor.visitMessage(this.users, other.users);
                this.ioStates = visitor.visitValue(this.ioStates, other.ioStates);
                this.outputStates = visitor.visitValue(this.outputStates, other.outputStates);
                this.guardStatus = visitor.visitValue(this.guardStatus, other.guardStatus);
                this.zones24h = visitor.visitValue(this.zones24h, other.zones24h);
                this.inactiveZones = visitor.visitValue(this.inactiveZones, other.inactiveZones);
                this.callSettings = (CallSettingsMessage) visitor.visitMessage(this.callSettings, other.callSettings);
                this.siren = visitor.visitList(this.siren, other.siren);
                this.rfDevices = visitor.visitList(this.rfDevices, other.rfDevices);
                this.rfZones = visitor.visitList(this.rfZones, other.rfZones);
                // Each list is handed to visitList whole, not element by element.
                this.remotes = visitor.visitList(this.remotes, other.remotes);
                this.linkStatus = visitor.visitValue(this.linkStatus, other.linkStatus);
                this.downloadProgress = visitor.visitValue(this.downloadProgress, other.downloadProgress);
                this.firmwareVersion = (ConfigHolder) visitor.visitMessage(this.firmwareVersion, other.firmwareVersion);
                this.credit = visitor.visitValue(this.credit, other.credit);
                this.ussdResult = visitor.visitValue(this.ussdResult, other.ussdResult);
                this.ussdCode = visitor.visitValue(this.ussdCode, other.ussdCode);
                this.resultError = visitor.visitValue(this.resultError, other.resultError);
                this.resultCommand = visitor.visitValue(this.resultCommand, other.resultCommand);
                return this;
            }
            case 2:
                CodedReader reader = (CodedReader) obj;
                try {
                    // Tags are field << 3 | wire type; 0 ends the input, unknown fields are skipped.
                    for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
                        switch (tag) {
                            // Example: 10 is field 1 with wire type 2 (1 << 3 | 2), a nested
                            // message read with DeviceSettings' default as its prototype.
                            case 10:
                                // Assignment, not merge: if a part occurs twice, the later copy
                                // replaces the earlier, while lists append instead.
                                this.deviceSettings = (DeviceSettings) reader.readMessage(DeviceSettings.DEFAULT_INSTANCE);
                                break;
                            case 18:
                                this.registration = (RegistrationInfo) reader.readMessage(RegistrationInfo.DEFAULT);
                                break;
                            // Numbers use wire type 0, so field 3 has tag 3 << 3 = 24.
                            case 24:
                                this.temperature = reader.readInt32();
                                break;
                            case 34:
                                this.temperatureTitle = reader.readString();
                                break;
                            case 40:
                                this.firstLimit = reader.readInt32();
                                break;
                            case 48:
                                this.secondLimit = reader.readInt32();
                                break;
                            case 56:
                                this.battery = reader.readInt32();
                                break;
                            case 66:
                                this.html = (HtmlResponse) reader.readMessage(HtmlResponse.DEFAULT_INSTANCE);
                                break;
                            case 72:
                                // readInt64 goes into a Long, so the full 64-bit value is kept.
                                this.alarmBits = reader.readInt64();
                                break;
                            case 82:
                                this.users = (UserSettingsList) reader.readMessage(UserSettingsList.DEFAULT_INSTANCE);
                                break;
                            case 88:
                                this.ioStates = reader.readInt32();
                                break;
                            case 96:
                                this.outputStates = reader.readInt32();
                                break;
                            case 104:
                                // readBool yields a boxed false or true, so a false that was sent
                                // still leaves guardStatus non-null.
                                this.guardStatus = reader.readBool();
                                break;
                            case 112:
                                this.zones24h = reader.readInt64();
                                break;
                            case 120:
                                this.inactiveZones = reader.readInt64();
                                break;
                            // From field 16 on, the tag exceeds 127 and takes two varint bytes: 16
                            // << 3 | 2 = 130.
                            case 130:
                                this.callSettings = (CallSettingsMessage) reader.readMessage(CallSettingsMessage.DEFAULT_INSTANCE);
                                break;
                            case 138:
                                // One element per occurrence: three field-17 entries give a siren
                                // list of three, in wire order.
                                this.siren.add((ZoneStatus) reader.readMessage(ZoneStatus.DEFAULT_INSTANCE));
                                break;
                            case 146:
                                this.rfDevices.add((RfDeviceState) reader.readMessage(RfDeviceState.DEFAULT_INSTANCE));
                                break;
                            case 154:
                                this.rfZones.add((RfZoneInfo) reader.readMessage(RfZoneInfo.DEFAULT_INSTANCE));
                                break;
                            case 162:
                                this.remotes.add((RemoteState) reader.readMessage(RemoteState.DEFAULT_INSTANCE));
                                break;
                            case 168:
                                this.linkStatus = reader.readInt64();
                                break;
                            case 176:
                                this.downloadProgress = reader.readInt32();
                                break;
                            case 186:
                                this.firmwareVersion = (ConfigHolder) reader.readMessage(ConfigHolder.DEFAULT);
                                break;
                            case 194:
                                this.credit = reader.readString();
                                break;
                            case 202:
                                // The strings, tags 194 to 210, are length-delimited: 24 << 3 | 2
                                // = 194, up to 26 << 3 | 2 = 210.
                                this.ussdResult = reader.readString();
                                break;
                            case 210:
                                this.ussdCode = reader.readString();
                                break;
                            // Field 27 as a varint: 27 << 3 = 216; field 28 gives 224.
                            case 216:
                                this.resultError = reader.readInt32();
                                break;
                            case 224:
                                this.resultCommand = reader.readInt32();
                                break;
                            default:
                                // A tag the reader cannot skip ends parsing and returns the shared
                                // default, dropping what was read so far.
                                if (!reader.skipField(tag)) {
                                    return DEFAULT_INSTANCE;
                                }
                        }
                    }
                } catch (IOException e) {
                    // An I/O error is rewrapped as InvalidProtocolBufferException for
                    // throwUnchecked; the null return follows that call.
                    DialogEventCode.throwUnchecked(new InvalidProtocolBufferException(e.getMessage()));
                    return null;
                }
                // After a complete read the case returns the default instance; the parsed values
                // live in this instance, not in the returned object.
                break;
            case 3:
                // Only the lists are frozen here, so a built reply's lists can no longer change;
                // the scalars are immutable boxes and strings.
                this.siren.makeImmutable();
                this.rfDevices.makeImmutable();
                this.rfZones.makeImmutable();
                this.remotes.makeImmutable();
                return null;
            case 4:
                // A fresh, mutable instance with every part unset.
                return new AppSettings();
            case 5:
                // Builder seeded from the default instance.
                return new AppSettingsBuilder(DEFAULT_INSTANCE);
            // Falls through to the final return of the default instance.
            case 6:
                break;
            case 7:
                if (parser == null) {
                    synchronized (AppSettings.class) {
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
        // -1 means the size is not yet computed; it is cached in memoizedSize, so no part may
        // change once it has been asked for.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each present part adds its tag and payload, plus a length prefix for messages and
        // strings; null parts add nothing, so an empty reply has size 0.
        if (this.deviceSettings != null) {
            size += CodedWriter.messageFieldSize(1, this.deviceSettings);
        }
        if (this.registration != null) {
            size += CodedWriter.messageFieldSize(2, this.registration);
        }
        if (this.temperature != null) {
            // Example: temperature 2150 costs 1 tag byte plus 2 varint bytes, 3 in all.
            size += CodedWriter.int32FieldSize(3, this.temperature);
        }
        if (this.temperatureTitle != null) {
            size += CodedWriter.stringFieldSize(this.temperatureTitle, 4);
        }
        if (this.firstLimit != null) {
            size += CodedWriter.int32FieldSize(5, this.firstLimit);
        }
        if (this.secondLimit != null) {
            size += CodedWriter.int32FieldSize(6, this.secondLimit);
        }
        if (this.battery != null) {
            size += CodedWriter.int32FieldSize(7, this.battery);
        }
        if (this.html != null) {
            // A nested message costs its tag, a length prefix and its own serialized size.
            size += CodedWriter.messageFieldSize(8, this.html);
        }
        if (this.alarmBits != null) {
            size += CodedWriter.int64FieldSize(9, this.alarmBits);
        }
        if (this.users != null) {
            size += CodedWriter.messageFieldSize(10, this.users);
        }
        if (this.ioStates != null) {
            size += CodedWriter.int32FieldSize(11, this.ioStates);
        }
        if (this.outputStates != null) {
            size += CodedWriter.int32FieldSize(12, this.outputStates);
        }
        if (this.guardStatus != null) {
            // A bool is always one byte, so only the field number is passed: field 13 costs 1 tag
            // byte + 1 = 2, whether true or false.
            size += CodedWriter.boolFieldSize(13);
        }
        if (this.zones24h != null) {
            size += CodedWriter.int64FieldSize(14, this.zones24h);
        }
        if (this.inactiveZones != null) {
            size += CodedWriter.int64FieldSize(15, this.inactiveZones);
        }
        if (this.callSettings != null) {
            size += CodedWriter.messageFieldSize(16, this.callSettings);
        }
        // The lists are never null, so these loops need no check; each element adds its own tag
        // and length, so 3 siren entries cost 3 tags.
        for (ZoneStatus item : this.siren) {
            size += CodedWriter.messageFieldSize(17, item);
        }
        for (RfDeviceState item : this.rfDevices) {
            size += CodedWriter.messageFieldSize(18, item);
        }
        for (RfZoneInfo item : this.rfZones) {
            size += CodedWriter.messageFieldSize(19, item);
        }
        for (RemoteState item : this.remotes) {
            size += CodedWriter.messageFieldSize(20, item);
        }
        if (this.linkStatus != null) {
            size += CodedWriter.int64FieldSize(21, this.linkStatus);
        }
        if (this.downloadProgress != null) {
            size += CodedWriter.int32FieldSize(22, this.downloadProgress);
        }
        if (this.firmwareVersion != null) {
            size += CodedWriter.messageFieldSize(23, this.firmwareVersion);
        }
        if (this.credit != null) {
            size += CodedWriter.stringFieldSize(this.credit, 24);
        }
        if (this.ussdResult != null) {
            size += CodedWriter.stringFieldSize(this.ussdResult, 25);
        }
        if (this.ussdCode != null) {
            size += CodedWriter.stringFieldSize(this.ussdCode, 26);
        }
        if (this.resultError != null) {
            // Fields 16 and up need 2 tag bytes: resultError 5 costs 2 + 1 = 3 bytes.
            size += CodedWriter.int32FieldSize(27, this.resultError);
        }
        if (this.resultCommand != null) {
            size += CodedWriter.int32FieldSize(28, this.resultCommand);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.ProtoParser
    public final void writeTo(CodedWriter output) throws IOException {
        // Parts are written in field-number order, with the lists between fields 16 and 21; this
        // is the same walk as getSerializedSize, so the cached size matches the bytes written.
        if (this.deviceSettings != null) {
            output.writeMessage(1, this.deviceSettings);
        }
        if (this.registration != null) {
            output.writeMessage(2, this.registration);
        }
        if (this.temperature != null) {
            output.writeInt32(3, this.temperature);
        }
        if (this.temperatureTitle != null) {
            output.writeString(this.temperatureTitle, 4);
        }
        if (this.firstLimit != null) {
            output.writeInt32(5, this.firstLimit);
        }
        if (this.secondLimit != null) {
            output.writeInt32(6, this.secondLimit);
        }
        if (this.battery != null) {
            output.writeInt32(7, this.battery);
        }
        if (this.html != null) {
            output.writeMessage(8, this.html);
        }
        if (this.alarmBits != null) {
            output.writeInt64(9, this.alarmBits);
        }
        if (this.users != null) {
            output.writeMessage(10, this.users);
        }
        if (this.ioStates != null) {
            output.writeInt32(11, this.ioStates);
        }
        if (this.outputStates != null) {
            output.writeInt32(12, this.outputStates);
        }
        if (this.guardStatus != null) {
            // Unlike the size, the write needs the value; false is written too, since presence is
            // decided by the null check, not by the value.
            output.writeBool(13, this.guardStatus);
        }
        if (this.zones24h != null) {
            output.writeInt64(14, this.zones24h);
        }
        if (this.inactiveZones != null) {
            output.writeInt64(15, this.inactiveZones);
        }
        if (this.callSettings != null) {
            output.writeMessage(16, this.callSettings);
        }
        // Each element is written as its own field-17 entry, which case 2 reads back as one list
        // item.
        for (ZoneStatus item : this.siren) {
            output.writeMessage(17, item);
        }
        for (RfDeviceState item : this.rfDevices) {
            output.writeMessage(18, item);
        }
        for (RfZoneInfo item : this.rfZones) {
            output.writeMessage(19, item);
        }
        for (RemoteState item : this.remotes) {
            output.writeMessage(20, item);
        }
        if (this.linkStatus != null) {
            // Written as int64, so a link status beyond the int32 range survives the round trip
            // through readInt64.
            output.writeInt64(21, this.linkStatus);
        }
        if (this.downloadProgress != null) {
            output.writeInt32(22, this.downloadProgress);
        }
        if (this.firmwareVersion != null) {
            output.writeMessage(23, this.firmwareVersion);
        }
        if (this.credit != null) {
            // The string writer takes the value first and the field number second, unlike
            // writeInt32.
            output.writeString(this.credit, 24);
        }
        if (this.ussdResult != null) {
            output.writeString(this.ussdResult, 25);
        }
        if (this.ussdCode != null) {
            output.writeString(this.ussdCode, 26);
        }
        if (this.resultError != null) {
            // The error code and the command code go last, as fields 27 and 28.
            output.writeInt32(27, this.resultError);
        }
        if (this.resultCommand != null) {
            output.writeInt32(28, this.resultCommand);
        }
    }
}
