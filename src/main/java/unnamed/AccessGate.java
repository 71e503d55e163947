package unnamed;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * Gates the commands a user starts on the main screen (arm, disarm, the status poll): they go
 * out only once a device is selected, that is once MainActivity.selectDevice has set
 * connectedDeviceId from the device store. Without a device they are dropped silently.
 */
public final class AccessGate {
    /** The number only tells the call sites' instances apart. */
    public AccessGate(int kind) {
    }

    public boolean isAllowed() {
        return MainActivity.connectedDeviceId != null;
    }
}
