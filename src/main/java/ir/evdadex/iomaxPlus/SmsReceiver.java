package ir.evdadex.iomaxPlus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.util.Base64;
import android.util.Log;

import io.paperdb.Paper;

import unnamed.AppSettings;
import unnamed.SettingsSender;

/**
 * The device's SMS replies. Takes only messages from the selected device's number, as
 * MainActivity.selectDevice stores it ("connectedDeviceNumber"), joins the parts of one message
 * and hands the text to its parser by its shape: a status with first line "RL<n>", user lines
 * "<id>: <name>,<flags>", "key:value" config pairs, or else an AppSettings in Base64, applied as
 * an MQTT reply is. A text that does not parse is logged and changes nothing.
 */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Paper.init(context);
        String deviceNumber = Paper.book().read("connectedDeviceNumber", "");
        StringBuilder text = new StringBuilder();
        for (SmsMessage part : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            if (!PhoneNumberUtils.compare(deviceNumber, part.getOriginatingAddress())) {
                return;
            }
            text.append(part.getMessageBody());
        }
        String message = text.toString().trim();
        try {
            if (message.matches("(?is)RL\\d+\\b.*")) {
                SettingsSender.parseSmsStatus(message);
            } else if (message.matches("(?s)\\d+: .*")) {
                SettingsSender.parseUserSettings(message);
            } else if (message.matches("(?s).*\\w+(-\\w+)?:-?\\d+.*")) {
                SettingsSender.applyDeviceConfig(message);
            } else {
                new SettingsSender(context.getApplicationContext(), 1).apply(AppSettings.parseFrom(Base64.decode(message, Base64.DEFAULT)));
            }
        } catch (Exception e) {
            Log.e("sms reply", e.toString());
        }
    }
}
