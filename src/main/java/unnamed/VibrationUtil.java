package unnamed;

import android.os.VibrationEffect;

/** The short buzz that confirms a command sent by SMS. */
public final class VibrationUtil {
    private VibrationUtil() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
