package unnamed;

import android.app.Activity;
import android.content.Intent;

import ir.evdadex.iomaxPlus.MainActivity;

/** Opening screens, sending an encoded command by SMS, and the numbering of ProtoParser's operations. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** Starts screen from the given activity. */
    public static void open(Activity from, Class<?> screen) {
        from.startActivity(new Intent(from, screen));
    }

    /**
     * The case ProtoParser.dynamicMethod switches on for an operation. Operations are numbered from
     * 1 (ProtoParser.IS_INITIALIZED) and cases from 0.
     */
    public static int methodOrdinal(int operation) {
        return operation - 1;
    }

    /** Sends the Base64 text of a command to the device's number by SMS and tells the user. */
    public static void sendEncodedCommand(CommandBuilder writer, String number, String encoded, MainActivity activity) {
        writer.sendSms(number, encoded);
        activity.showCommandSentToast();
    }
}
