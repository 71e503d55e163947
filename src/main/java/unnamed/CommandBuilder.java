package unnamed;

import android.telephony.SmsManager;

import io.paperdb.Paper;

/**
 * Builds the commands the app sends to its device, each an MqttRequest that carries the user's
 * phone number and a command code, and sends text to the device by SMS. The codes are listed in
 * the README ("Topics and command codes").
 */
public final class CommandBuilder {
    public static final int STATUS = 1;
    public static final int SETTINGS = 3;
    public static final int OUTPUT = 4;
    public static final int REMOTES = 5;
    public static final int RF_DEVICES = 6;
    public static final int RF_ZONES = 7;
    public static final int SIREN = 8;
    public static final int CALL_SETTINGS = 9;
    public static final int USERS = 11;
    public static final int ALARM_MASK = 12;

    /** The number only tells the call sites' instances apart; building and sending ignore it. */
    public CommandBuilder(int kind) {
    }

    /** An MqttRequest with the user's phone number and the given command code, to be built. */
    static MqttRequestBuilder request(int command) {
        MqttRequestBuilder builder = MqttRequest.newBuilder();
        builder.setPhoneNumber(Paper.book().read("user_phone_number", ""));
        builder.setCommand(command);
        return builder;
    }

    /** Asks for the device's status: inputs, outputs, guard, alarms, battery, temperature. */
    public static byte[] buildStatusRequest() {
        return request(STATUS).build().toByteArray();
    }

    /** Asks for the device's settings (device mode, outputs, zones, temperature, USSD). */
    public static byte[] buildSettingsRequest() {
        return request(SETTINGS).build().toByteArray();
    }

    public static byte[] buildRemotesRequest() {
        return request(REMOTES).build().toByteArray();
    }

    public static byte[] buildRfDevicesRequest() {
        return request(RF_DEVICES).build().toByteArray();
    }

    public static byte[] buildRfZonesRequest() {
        return request(RF_ZONES).build().toByteArray();
    }

    public static byte[] buildSirenRequest() {
        return request(SIREN).build().toByteArray();
    }

    public static byte[] buildCallSettingsRequest() {
        return request(CALL_SETTINGS).build().toByteArray();
    }

    /** Switches an output on or off; output is 1-based. */
    public static byte[] buildOutputCommand(int output, boolean on) {
        MqttRequestBuilder builder = request(OUTPUT);
        builder.setOutput(output);
        builder.setOn(on);
        return builder.build().toByteArray();
    }

    /** Acknowledges alarms: the device keeps the alarm bits that are set in mask and clears the rest. */
    public static byte[] buildMaskCommand(long mask) {
        MqttRequestBuilder builder = request(ALARM_MASK);
        builder.setMask(mask);
        return builder.build().toByteArray();
    }

    /** Sends text to number by SMS. */
    public static void sendSms(String number, String text) {
        SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
    }
}
