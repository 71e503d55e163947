package unnamed;

/**
 * The switch value of a device-manager mode, as DeviceManagerActivity.setMode's comment numbers
 * them: 0 browsing devices, 1 editing a device. Any other number passes through to the switch's
 * default branch.
 */
public final class EnumOrdinal {
    private EnumOrdinal() {
    }

    public static int of(int mode) {
        return mode;
    }
}
