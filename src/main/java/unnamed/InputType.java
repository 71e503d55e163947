package unnamed;

/**
 * The inputs of the device, numbered as on the wire: 0 none, 1-8 the wired inputs, 9 and 10 the
 * high and low temperature alarms, 11-34 the 24 RF zones, 35 the mains power. The ordinal is the
 * number; UNRECOGNIZED stands for any other number.
 */
public enum InputType {
    NONE, IN1, IN2, IN3, IN4, IN5, IN6, IN7, IN8, HTEMP, LTEMP, IN_RF1, IN_RF2, IN_RF3, IN_RF4,
    IN_RF5, IN_RF6, IN_RF7, IN_RF8, IN_RF9, IN_RF10, IN_RF11, IN_RF12, IN_RF13, IN_RF14, IN_RF15,
    IN_RF16, IN_RF17, IN_RF18, IN_RF19, IN_RF20, IN_RF21, IN_RF22, IN_RF23, IN_RF24, AC,
    UNRECOGNIZED;

    /** The input of a number, null for a number no input has. */
    public static InputType forNumber(int number) {
        return number >= 0 && number < UNRECOGNIZED.ordinal() ? values()[number] : null;
    }
}
