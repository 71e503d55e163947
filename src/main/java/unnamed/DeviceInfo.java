package unnamed;

/**
 * A device in the store. Lists of names are one string, its items separated by '♦'. inputNames
 * holds the names of the 8 inputs and then the 24 zones; settings and channelSettings hold the
 * Base64 of a DeviceSettings message, "" when none is stored.
 */
public final class DeviceInfo {
    public String name = "";
    /** The device's phone number, for commands by SMS. */
    public String number = "";
    /** The device's topic (its IMEI or serial), see AppConstants. */
    public String topic = "";
    /** The device type as a decimal number. */
    public String type = "";
    public String outputNames = "";
    public String outputIcons = "";
    public String inputNames = "";
    public String settings = "";
    public String channelSettings = "";
    public String smsTexts = "";
}
