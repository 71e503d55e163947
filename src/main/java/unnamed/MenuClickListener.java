/*
 * Handles clicks on the main screen's menu items and about dialog, with the action chosen by the
 * actionId given at construction. Settings items first check the connection and, when internet use
 * is allowed, send a request through the main activity and raise a static waitingForResponse flag
 * on the target screen before opening it. Command items build a command payload from a long
 * constant and either publish it online with a loading dialog or send it Base64-encoded through
 * the SMS sender to the connected device. Other ids open the drawer, a confirmation dialog, the
 * dialer, an email app or documents, and any id outside 0–28 shows an about dialog whose rows
 * reuse ids 4–7.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ir.evdadex.iomaxPlus.CallSettingsActivity;
import ir.evdadex.iomaxPlus.CustomSmsAlertActivity;
import ir.evdadex.iomaxPlus.DeviceManagerActivity;
import ir.evdadex.iomaxPlus.DeviceModeConfigurationActivity;
import ir.evdadex.iomaxPlus.InactiveZonesActivity;
import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.OutputsSettingActivity;
import ir.evdadex.iomaxPlus.RemotesSettingActivity;
import ir.evdadex.iomaxPlus.RenameZonesActivity;
import ir.evdadex.iomaxPlus.RfDevicesSettingActivity;
import ir.evdadex.iomaxPlus.RfZonesSettingActivity;
import ir.evdadex.iomaxPlus.SirenSettingsActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener; each click runs the same branch.
     */
    public final int actionId;
    public final MainActivity activity;

    /**
     * actionId: 0–28 select a branch, and any other value shows the about dialog.
     */
    public MenuClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied to locals once; every branch works on the same activity instance.
        int i = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            // When internet use is allowed and the device was not connected, a toast is shown and
            // nothing opens; when internet use is not allowed, no request is sent, no connection
            // check is made, and the screen opens directly.
            case 0:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    // The result of getClass is unused; the call only throws NullPointerException
                    // if commandBuilder is null, before the static builder runs.
                    mainActivity.commandBuilder.getClass();
                    // The request is published and the flag set before the screen opens, so both
                    // are in place when the new activity starts.
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    OutputsSettingActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, DeviceModeConfigurationActivity.class);
                return;
            // Same flow as case 0, with the remotes request and flag.
            case 1:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildRemotesRequest());
                    RemotesSettingActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, RemotesSettingActivity.class);
                return;
            // Unlike cases 0 and 1, the connection is checked whatever isInternetAllowed returns,
            // and the request goes through the static sendMqttMessage rather than publishPayload.
            case 2:
                if (MainActivity.wasConnected) {
                    mainActivity.commandBuilder.getClass();
                    MainActivity.sendMqttMessage(CommandBuilder.buildRfDevicesRequest());
                    RfDevicesSettingActivity.waitingForResponse = true;
                    ActivityNavigator.open(mainActivity, RfDevicesSettingActivity.class);
                    return;
                }
                mainActivity.showDeviceOfflineToast();
                return;
            case 3:
                // Builds a yes/no dialog asking, in Persian, to confirm a device firmware update;
                // prepare runs after the four texts are set and before the close flag and
                // listeners.
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder.setTitleText("آپدیت فِرِیموِر دستگاه!");
                confirmDialogBuilder.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder.setNegativeText("خیر ");
                confirmDialogBuilder.setPositiveText(" بله ");
                confirmDialogBuilder.prepare();
                confirmDialogBuilder.setCloseOnConfirm(true);
                // Listeners are stored straight into fields before show, so they are in place for
                // the first button press.
                confirmDialogBuilder.cancelListener = new DialogEventCode(24);
                confirmDialogBuilder.confirmListener = new ConfirmActionListener(mainActivity, 15);
                confirmDialogBuilder.show();
                return;
            case 4:
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "55501234"));
                // FLAG_ACTIVITY_NEW_TASK is required because the
                // activity is started from the application context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.getApplicationContext().startActivity(intent);
                return;
            case 5:
                // Uri.encode escapes spaces and other reserved characters in the subject, so it
                // survives Uri.parse in the mailto link; the cc part is left empty.
                String mailto = "mailto:" + "developer@vendor.example" + "?cc=" + "" + "&subject=" + Uri.encode("IoMax Plus" + mainActivity.getAppVersionName());
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.setData(Uri.parse(mailto));
                // If no app handles the SENDTO intent, ActivityNotFoundException is caught and a
                // short toast is shown instead.
                try {
                    mainActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(mainActivity.getApplicationContext(), "Error to open email app", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 6:
                // No try block here, so with no app able to view the link,
                // ActivityNotFoundException is not caught as it is in case 5.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/uploads/Quick-Start.pdf")));
                return;
            case 7:
                // Same as case 6 with the full manual link.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/uploads/full-user-manual.pdf")));
                return;
            // Cases 8–11 and 13–21 share this shape and differ only in the constant given to
            // buildMaskCommand; no connection check is made on either path.
            case 8: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                // Online path: the payload is published and a loading dialog is shown with the
                // value 10000; nothing else runs afterwards.
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967294L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                // Offline path: the command goes through smsSender to the device id held in the
                // static connectedDeviceId field.
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967294L);
                // The encoder object is only null-checked here; the encoding itself uses
                // android.util.Base64 directly.
                base64Codec.getClass();
                // NO_WRAP makes the encoded command a single line with no
                // trailing newline.
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 9: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967039L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967039L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 10: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294966783L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294966783L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8; this is the only command case whose constant is 0.
            case 11: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(0L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(0L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Opens the drawer on the navigationPanel view rather than sending anything.
            case 12:
                mainActivity.drawer.openDrawer(mainActivity.navigationPanel);
                return;
            // Same two paths as case 8, with its own constant.
            case 13: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967293L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967293L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 14: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967291L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967291L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 15: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967287L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967287L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 16: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967279L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967279L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 17: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967263L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967263L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 18: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967231L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967231L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 19: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(4294967167L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(4294967167L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8; this constant and case 21's are the only ones above the
            // 32-bit unsigned range.
            case 20: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(17179869183L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(17179869183L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Same two paths as case 8, with its own constant.
            case 21: {
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                if (MainActivity.isInternetAllowed()) {
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildMaskCommand(34359738367L));
                    mainActivity.showLoadingDialog(10000);
                    return;
                }
                CommandBuilder smsSender = mainActivity.smsSender;
                String deviceId = MainActivity.connectedDeviceId;
                Base64Codec base64Codec = mainActivity.encoder;
                commandBuilder.getClass();
                byte[] payload = CommandBuilder.buildMaskCommand(34359738367L);
                base64Codec.getClass();
                ActivityNavigator.sendEncodedCommand(smsSender, deviceId, Base64.encodeToString(payload, Base64.NO_WRAP), mainActivity);
                return;
            }
            // Opens without any request, flag or connection check.
            case 22:
                ActivityNavigator.open(mainActivity, DeviceManagerActivity.class);
                return;
            // Same flow as case 0, with the siren request and flag.
            case 23:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSirenRequest());
                    SirenSettingsActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, SirenSettingsActivity.class);
                return;
            // Same pattern as case 0; here the flag raised before opening is
            // CallSettingsActivity.waitingForResponse.
            case 24:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildCallSettingsRequest());
                    CallSettingsActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, CallSettingsActivity.class);
                return;
            // Checks only the connection flag and sends nothing before opening.
            case 25:
                if (MainActivity.wasConnected) {
                    ActivityNavigator.open(mainActivity, CustomSmsAlertActivity.class);
                    return;
                } else {
                    mainActivity.showDeviceOfflineToast();
                    return;
                }
            // Same flow as case 0, with the RF zones request and flag.
            case 26:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildRfZonesRequest());
                    RfZonesSettingActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, RfZonesSettingActivity.class);
                return;
            // Opens without any request, flag or connection check.
            case 27:
                ActivityNavigator.open(mainActivity, RenameZonesActivity.class);
                return;
            // Sends the same settings request as case 0 but raises the flag on a different screen.
            case 28:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    InactiveZonesActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, InactiveZonesActivity.class);
                return;
            default:
                // Any actionId outside 0–28 reaches this about dialog.
                Dialog dialog = new Dialog(mainActivity);
                // FEATURE_NO_TITLE must be requested before setContentView, or
                // Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131492892);
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Each lookup must find its view in the inflated layout; a missing id gives null
                // and the setTypeface or setOnClickListener call below throws
                // NullPointerException.
                TextView textView = (TextView) dialog.findViewById(2131296420);
                TextView textView2 = (TextView) dialog.findViewById(2131296269);
                TextView textView3 = (TextView) dialog.findViewById(2131296268);
                TextView textView4 = (TextView) dialog.findViewById(2131296449);
                TextView textView5 = (TextView) dialog.findViewById(2131297901);
                TextView textView6 = (TextView) dialog.findViewById(2131297325);
                TextView textView7 = (TextView) dialog.findViewById(2131298162);
                TableRow tableRow = (TableRow) dialog.findViewById(2131296448);
                TableRow tableRow2 = (TableRow) dialog.findViewById(2131297900);
                TableRow tableRow3 = (TableRow) dialog.findViewById(2131296684);
                TableRow tableRow4 = (TableRow) dialog.findViewById(2131298161);
                // The shared static font is applied to all seven text views.
                textView.setTypeface(MainActivity.appFont);
                textView2.setTypeface(MainActivity.appFont);
                textView3.setTypeface(MainActivity.appFont);
                textView4.setTypeface(MainActivity.appFont);
                textView5.setTypeface(MainActivity.appFont);
                textView6.setTypeface(MainActivity.appFont);
                textView7.setTypeface(MainActivity.appFont);
                // Only the second text view gets dynamic text, the app version name.
                textView2.setText(mainActivity.getAppVersionName());
                // The four rows get new listeners with ids 4–7, so they run the dial, email and
                // two document branches above; none of those branches dismisses this dialog.
                tableRow.setOnClickListener(new MenuClickListener(mainActivity, 4));
                tableRow2.setOnClickListener(new MenuClickListener(mainActivity, 5));
                tableRow3.setOnClickListener(new MenuClickListener(mainActivity, 6));
                tableRow4.setOnClickListener(new MenuClickListener(mainActivity, 7));
                dialog.show();
                return;
        }
    }
}
