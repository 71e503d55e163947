package unnamed;

/**
 * The input whose alert text the custom-SMS screen sends, in the order of its 32 positions: the
 * five wired inputs, mains power, high and low temperature, then the 24 wireless inputs.
 */
public enum SettingsStore {
    IN1, IN2, IN3, IN4, IN5, AC, HTEMP, LTEMP,
    IN_RF1, IN_RF2, IN_RF3, IN_RF4, IN_RF5, IN_RF6, IN_RF7, IN_RF8, IN_RF9, IN_RF10, IN_RF11, IN_RF12,
    IN_RF13, IN_RF14, IN_RF15, IN_RF16, IN_RF17, IN_RF18, IN_RF19, IN_RF20, IN_RF21, IN_RF22, IN_RF23, IN_RF24
}
