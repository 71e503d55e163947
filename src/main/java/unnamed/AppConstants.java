package unnamed;

/** The broker, topics and fixed values the app uses. */
public final class AppConstants {
    /**
     * The MQTT broker: the setting (system property) iomax.server_uri, by default mosquitto on this
     * machine. An ssl:// URI makes the connection use the bundled certificate.
     */
    public static String serverUri = System.getProperty("iomax.server_uri", "tcp://localhost:1883");
    /** Commands go to topicPrefix + deviceTopic, replies come on that topic + "/reply". */
    public static final String topicPrefix = "iomaxplus/";
    /** The selected device's topic (its IMEI or serial), set by MainActivity.selectDevice. */
    public static String deviceTopic = "";
    public static final String mqttUserName = "iomaxplus";
    public static final String mqttPassword = "iomaxplus";
    /** Stored user numbers that show the debug row; placeholders that no phone number matches. */
    public static final String colleaguePhone1 = "colleague-1";
    public static final String colleaguePhone2 = "colleague-2";
    public static final String colleaguePhone3 = "colleague-3";
    public static final String colleaguePhone4 = "colleague-4";
    /** The last text longer than 3 characters that a server message carried. */
    public static String lastText = "";

    private AppConstants() {
    }
}
