package unnamed;

import android.util.Base64;
import android.view.View;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * The yes of the security dialog, made with its event code, 15 to arm (security on) or 16 to
 * disarm (security off): sends the guard command, GUARD_ON or GUARD_OFF, to the selected device by
 * the current channel. The device answers with the same code as the reply's result.
 */
public final class YesClickListener implements View.OnClickListener {
    public static final int SECURITY_ON = 15;
    public static final int SECURITY_OFF = 16;
    public static final int GUARD_ON = 14;
    public static final int GUARD_OFF = 15;
    public final MainActivity activity;
    public final int eventCode;
    public final int kind;

    public YesClickListener(MainActivity activity, int eventCode, int kind) {
        this.activity = activity;
        this.eventCode = eventCode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        send(activity, CommandBuilder.request(eventCode == SECURITY_OFF ? GUARD_OFF : GUARD_ON).build().toByteArray());
    }

    /**
     * By MQTT when internet communication is on; else by SMS to the selected device, in Base64
     * NO_WRAP text, as MainActivity.sendOutputCommand sends outputs.
     */
    static void send(MainActivity activity, byte[] payload) {
        if (MainActivity.isInternetAllowed()) {
            activity.publishPayload(payload);
        } else {
            ActivityNavigator.sendEncodedCommand(activity.smsSender, MainActivity.connectedDeviceId,
                    Base64.encodeToString(payload, Base64.NO_WRAP), activity);
        }
    }
}
