/*
 * Round trips messages through their wire bytes, checks merge rules, checks that a built message
 * is detached from its builder, and checks that broken bytes fail to parse. The config helper
 * fills a builder's instance directly and builds it. Its output feeds both the ConfigMessage round
 * trip and the broken-input test. AppSettings uses boxed fields, so null marks a part that is
 * absent while zero or false is a value that is sent.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.util.Arrays;

/** The protobuf-lite runtime and messages: bytes, merges, builders and broken input. */
public class MessagesTest {
    /**
     * Writes the fields straight onto the builder's instance before build, skipping setters; zero,
     * empty and false then act as unset in merges, as the merge check below shows.
     */
    private static ConfigMessage config(int count, int index, String label, boolean enabled) {
        AbstractStateHolder builder = ConfigMessage.defaultInstance.createBuilder();
        ConfigMessage message = (ConfigMessage) builder.instance;
        message.count = count;
        message.index = index;
        message.label = label;
        message.enabled = enabled;
        return (ConfigMessage) builder.build();
    }

    @Test
    public void configMessageRoundTripsThroughBytesAndMerges() throws Exception {
        byte[] bytes = config(7, -2, "Kitchen", true).toByteArray();
        // Field 2, which ConfigMessage does not read, is skipped.
        byte[] withField2 = new byte[bytes.length + 2];
        // Tag 16 is (2 << 3) | 0, a varint on field 2, followed by its value 9.
        withField2[0] = 16;
        withField2[1] = 9;
        System.arraycopy(bytes, 0, withField2, 2, bytes.length);
        ConfigMessage parsed = (ConfigMessage) ProtoParser.parseFrom(ConfigMessage.defaultInstance, withField2);
        assertEquals(7, parsed.count);
        assertEquals(-2, parsed.index);
        assertEquals("Kitchen", parsed.label);
        assertTrue(parsed.enabled);

        // A merge takes the other message's set fields and keeps the rest.
        ConfigMessage merged = (ConfigMessage) parsed.newMutableInstance();
        // Merging parsed into an empty instance copies everything; the second merge brings only
        // index 5, since 0, empty and false count as not set.
        merged.mergeFrom(parsed);
        merged.mergeFrom(config(0, 5, "", false));
        assertEquals(7, merged.count);
        assertEquals(5, merged.index);
        assertEquals("Kitchen", merged.label);
        assertTrue(merged.enabled);
        // The merged bytes equal a freshly built message with the same values, so nothing stale is
        // encoded.
        assertArrayEquals(config(7, 5, "Kitchen", true).toByteArray(), merged.toByteArray());
    }

    @Test
    public void appSettingsRoundTripsThroughBytesAndMerges() throws Exception {
        ChannelConfigBuilder channel = (ChannelConfigBuilder) ChannelConfig.DEFAULT_INSTANCE.createBuilder();
        channel.setIndex(2);
        channel.setMode(3);
        channel.setState(1);
        channel.setType(InputType.IN8.ordinal());
        DeviceSettingsBuilder deviceSettings = DeviceSettings.newBuilder();
        deviceSettings.setConfig((DeviceModeConfig) DeviceModeConfig.newBuilder().setSiren(true).setDelay(30).build());
        deviceSettings.addChannel((ChannelConfig) channel.build());
        AppSettingsBuilder builder = AppSettings.newBuilder();
        AppSettings reply = (AppSettings) builder.instance;
        reply.deviceSettings = (DeviceSettings) deviceSettings.build();
        // Zero and false are parts too: they say "disarmed" and "no inputs".
        reply.guardStatus = false;
        reply.ioStates = 0;
        // A bit above 32 checks that the full 64-bit value survives encoding.
        reply.alarmBits = 1L << 36;
        reply.credit = "125000";
        reply.callSettings = (CallSettingsMessage) CallSettingsMessage.newBuilder().addInput(3).addInput(40).build();
        reply.siren.add((ZoneStatus) ZoneStatus.newBuilder().setType(11).setFlags(0x52).build());
        AppSettings built = (AppSettings) builder.build();

        AppSettings parsed = AppSettings.parseFrom(built.toByteArray());
        // Explicit false and 0 come back as values, not null, while battery and registration,
        // never set, stay null.
        assertEquals(Boolean.FALSE, parsed.guardStatus);
        assertEquals(Integer.valueOf(0), parsed.ioStates);
        assertEquals(Long.valueOf(1L << 36), parsed.alarmBits);
        assertEquals("125000", parsed.credit);
        assertNull(parsed.battery);
        assertNull(parsed.registration);
        assertTrue(parsed.getDeviceSettings().getConfig().siren);
        assertEquals(30, parsed.getDeviceSettings().getConfig().delay);
        // getZone(0) reads the one channel added above.
        ChannelConfig parsedChannel = parsed.getDeviceSettings().getZone(0);
        assertEquals(2, parsedChannel.index);
        assertEquals(3, parsedChannel.getMode());
        assertEquals(1, parsedChannel.getState());
        assertEquals(InputType.IN8, InputType.forNumber(parsedChannel.type));
        // An input number the app does not know reads as UNRECOGNIZED.
        assertEquals(Arrays.asList(InputType.IN3, InputType.UNRECOGNIZED), new InputList(parsed.callSettings.inputs));
        assertEquals(InputType.IN_RF1, parsed.siren.get(0).getType());
        assertEquals(0x52, parsed.siren.get(0).getFlags());

        // A second reply merged in: its parts replace, lists append, parts it lacks stay.
        AppSettings next = (AppSettings) AppSettings.newBuilder().instance;
        next.guardStatus = true;
        next.battery = 10400;
        next.siren.add((ZoneStatus) ZoneStatus.newBuilder().setType(35).build());
        // An empty mutable instance takes parsed first and then next, so parsed itself is left as
        // it was.
        AppSettings merging = (AppSettings) parsed.newMutableInstance();
        merging.mergeFrom(parsed);
        merging.mergeFrom(next);
        AppSettings merged = AppSettings.parseFrom(merging.toByteArray());
        assertEquals(Boolean.TRUE, merged.guardStatus);
        assertEquals(Integer.valueOf(10400), merged.battery);
        assertEquals("125000", merged.credit);
        // parsed and next each bring one siren entry; the lists join to two, with next's entry,
        // type 35, second and read as AC.
        assertEquals(2, merged.siren.size());
        assertEquals(InputType.AC, merged.siren.get(1).getType());
        assertEquals(1, merged.getDeviceSettings().channels.size());
        // parsed's own list still has one entry, so the merge appended to a separate list.
        assertEquals(1, parsed.siren.size());
    }

    @Test
    public void aBuiltMessageDoesNotChangeWhenItsBuilderGoesOn() {
        MqttRequestBuilder builder = MqttRequest.newBuilder();
        builder.setCommand(CommandBuilder.STATUS);
        // build hands back a message the builder no longer writes to, so changing the builder
        // afterwards leaves first as STATUS.
        MqttRequest first = (MqttRequest) builder.build();
        builder.setCommand(CommandBuilder.SETTINGS);
        MqttRequest second = (MqttRequest) builder.build();
        assertEquals(CommandBuilder.STATUS, first.command);
        assertEquals(CommandBuilder.SETTINGS, second.command);

        DeviceSettingsBuilder settings = DeviceSettings.newBuilder();
        DeviceSettings empty = (DeviceSettings) settings.build();
        // Adding after build must not reach the message already built.
        settings.addChannel(ChannelConfig.DEFAULT_INSTANCE);
        assertTrue(empty.channels.isEmpty());
        try {
            empty.channels.add(ChannelConfig.DEFAULT_INSTANCE);
            fail("a built message's list is frozen");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void brokenBytesThrowInvalidMessage() {
        // Dropping the final byte leaves the last encoded field incomplete.
        byte[] valid = config(300, 1, "abc", false).toByteArray();
        assertInvalid(Arrays.copyOf(valid, valid.length - 1), ConfigMessage.defaultInstance);
        // A sub-message whose length runs past the end of the input.
        assertInvalid(new byte[]{10, 20, 8, 1}, AppSettings.DEFAULT_INSTANCE);
        // An end-group tag that starts no group.
        assertInvalid(new byte[]{12}, AppSettings.DEFAULT_INSTANCE);
    }

    /**
     * Passes only if parsing throws InvalidProtocolBufferException; a successful parse fails with
     * the bytes shown, and other exceptions escape.
     */
    private static void assertInvalid(byte[] bytes, ProtoParser type) {
        try {
            ProtoParser.parseFrom(type, bytes);
            fail("parsed " + Arrays.toString(bytes));
        } catch (InvalidProtocolBufferException expected) {
        }
    }
}
