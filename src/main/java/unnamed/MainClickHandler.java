/*
 * Handles every tap on the main screen, and the taps on the dialogs it opens, by running the
 * branch picked by a fixed action id. Depending on the id, a tap may publish a request through the
 * activity, ask for confirmation first, open a settings screen, build a dialog or switch panels.
 * Most branches read and write fields on the activity, and many of those fields are static, so
 * each new dialog rebinds views that other code then updates. Several branches that open settings
 * screens share one order of steps: check whether internet is allowed, check the connection,
 * publish a settings request, set the target screen's waitingForResponse flag, and then navigate.
 * The menus built here create new instances of this class with other ids, so the handler reaches
 * itself again through those menus.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.DeviceManagerActivity;
import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.OutputsSettingActivity;
import ir.evdadex.iomaxPlus.ShortcutConfigsActivity;
import ir.evdadex.iomaxPlus.TemperatureSettingsActivity;
import ir.evdadex.iomaxPlus.UsersSettingsActivity;
import ir.evdadex.iomaxPlus.UssdSettingsActivity;
import ir.evdadex.iomaxPlus.Zones24hSettingActivity;

/**
 * Each instance is bound to one activity and one action id for its whole life. To give a view a
 * different behaviour, attach a new instance rather than changing this one.
 */
public final class MainClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Ids 0 to 28 have their own cases, and any other value,
     * including the 29 that showMainMenu wires up, falls through to the USSD settings branch.
     */
    public final int actionId;
    /**
     * The activity that every branch reads and mutates. It is also passed on to each listener and
     * dialog created here, so those share the same instance.
     */
    public final MainActivity activity;

    /**
     * Stores both values with no checks. An id outside the listed cases is not rejected; it
     * silently takes the default branch.
     */
    public MainClickHandler(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Dispatches on actionId alone. The tapped view is only forwarded to the helper methods and
     * does not affect which branch runs.
     */
    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // When internet is allowed, the screen opens only if the device was connected, and
                // a settings request goes out first. When internet is not allowed, the screen
                // opens straight away and nothing is published.
                if (MainActivity.isInternetAllowed()) {
                    // An offline device stops the branch after the toast, so neither the request
                    // nor the navigation happens.
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    // The builder is only null-checked here. The request bytes come from the
                    // static buildSettingsRequest(), not from this instance.
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    // The flag is set only on the path that actually published a request. On the
                    // no-internet path it keeps whatever value it had before.
                    Zones24hSettingActivity.waitingForResponse = true;
                }
                // Reached both after a published request and when internet is not allowed, so the
                // screen can open without any request having gone out.
                ActivityNavigator.open(mainActivity, Zones24hSettingActivity.class);
                return;
            case 1: {
                // Read once, for the null checks in both send branches. The request itself is
                // built by static methods.
                CommandBuilder commandBuilder = mainActivity.commandBuilder;
                // Pivots relative to itself at 0.5f and 0.5f spin the refresh button about
                // its own centre.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // A repeat count of 8 plays the turn 9 times, so at 700 ms per turn the spin lasts
                // about 6.3 seconds.
                rotateAnimation.setDuration(700);
                // A linear interpolator keeps the speed constant, so the repeated turns join
                // without slowing at each 360° boundary.
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(8);
                // The spin starts before the channel is chosen and is not tied to whether the send
                // succeeds.
                mainActivity.refreshButton.startAnimation(rotateAnimation);
                // The toast is shown before the request is sent.
                Toast.makeText(mainActivity.getApplicationContext(), "درخواست بروزرسانی مقادیر!\nلطفا منتظر بمانید...", Toast.LENGTH_LONG).show();
                if (MainActivity.isInternetAllowed()) {
                    // Only the message bytes of buildStatusRequest() are sent here. The offline branch
                    // sends the same bytes, but encoded as text.
                    commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildStatusRequest());
                } else {
                    // Without internet the request is sent Base64-encoded over the other channel
                    CommandBuilder smsSender = mainActivity.smsSender;
                    // Read from static state, so it names whichever device was connected most
                    // recently, not one tied to this activity instance.
                    String deviceId = MainActivity.connectedDeviceId;
                    commandBuilder.getClass();
                    byte[] payload = CommandBuilder.buildStatusRequest();
                    // Each getClass() call in this branch throws NullPointerException if its field
                    // is null. A missing builder, encoder or SMS sender stops the send before anything
                    // goes out.
                    mainActivity.encoder.getClass();
                    // NO_WRAP keeps the encoded request on a single line,
                    // with no line breaks inserted into long payloads.
                    String encoded = Base64.encodeToString(payload, Base64.NO_WRAP);
                    smsSender.getClass();
                    // sendSms is static and is reached through the class, but it runs only after
                    // smsSender has passed the null check just above.
                    CommandBuilder.sendSms(deviceId, encoded);
                }
                return;
            }
            case 2: {
                // Nothing is sent when this case runs. The dialog asks the user to confirm, a
                // confirm runs ConfirmActionListener with code 3, and a cancel runs
                // DialogEventCode(0). Cases 2 to 7 build the same dialog and differ only in the
                // title and in that confirm code.
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder.setTitleText("روشن کردن همه خروجی");
                confirmDialogBuilder.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder.setNegativeText("خیر ");
                confirmDialogBuilder.setPositiveText(" بله ");
                confirmDialogBuilder.showCancelButton();
                // The dialog closes by itself once the user confirms, so the confirm listener runs
                // with the dialog already going away.
                confirmDialogBuilder.setCloseOnConfirm(true);
                confirmDialogBuilder.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder.confirmListener = new ConfirmActionListener(mainActivity, 3);
                confirmDialogBuilder.show();
                return;
            }
            case 3: {
                // Same dialog as case 2 with the turn-off title. On confirm it passes code 8.
                ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder2.setTitleText("خاموش کردن همه خروجیها");
                confirmDialogBuilder2.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder2.setNegativeText("خیر ");
                confirmDialogBuilder2.setPositiveText(" بله ");
                confirmDialogBuilder2.showCancelButton();
                confirmDialogBuilder2.setCloseOnConfirm(true);
                confirmDialogBuilder2.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder2.confirmListener = new ConfirmActionListener(mainActivity, 8);
                confirmDialogBuilder2.show();
                return;
            }
            case 4: {
                // Uses the same turn-on title as case 2, but on confirm it passes code 14.
                ConfirmDialogBuilder confirmDialogBuilder3 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder3.setTitleText("روشن کردن همه خروجی");
                confirmDialogBuilder3.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder3.setNegativeText("خیر ");
                confirmDialogBuilder3.setPositiveText(" بله ");
                confirmDialogBuilder3.showCancelButton();
                confirmDialogBuilder3.setCloseOnConfirm(true);
                confirmDialogBuilder3.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder3.confirmListener = new ConfirmActionListener(mainActivity, 14);
                confirmDialogBuilder3.show();
                return;
            }
            case 5: {
                // Uses the same turn-off title as case 3, but on confirm it passes code 11.
                ConfirmDialogBuilder confirmDialogBuilder4 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder4.setTitleText("خاموش کردن همه خروجیها");
                confirmDialogBuilder4.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder4.setNegativeText("خیر ");
                confirmDialogBuilder4.setPositiveText(" بله ");
                confirmDialogBuilder4.showCancelButton();
                confirmDialogBuilder4.setCloseOnConfirm(true);
                confirmDialogBuilder4.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder4.confirmListener = new ConfirmActionListener(mainActivity, 11);
                confirmDialogBuilder4.show();
                return;
            }
            case 6: {
                // Turn-on title again, with confirm code 13.
                ConfirmDialogBuilder confirmDialogBuilder5 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder5.setTitleText("روشن کردن همه خروجی");
                confirmDialogBuilder5.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder5.setNegativeText("خیر ");
                confirmDialogBuilder5.setPositiveText(" بله ");
                confirmDialogBuilder5.showCancelButton();
                confirmDialogBuilder5.setCloseOnConfirm(true);
                confirmDialogBuilder5.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder5.confirmListener = new ConfirmActionListener(mainActivity, 13);
                confirmDialogBuilder5.show();
                return;
            }
            case 7: {
                // Turn-off title again, with confirm code 5.
                ConfirmDialogBuilder confirmDialogBuilder6 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder6.setTitleText("خاموش کردن همه خروجیها");
                confirmDialogBuilder6.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder6.setNegativeText("خیر ");
                confirmDialogBuilder6.setPositiveText(" بله ");
                confirmDialogBuilder6.showCancelButton();
                confirmDialogBuilder6.setCloseOnConfirm(true);
                confirmDialogBuilder6.cancelListener = new DialogEventCode(0);
                confirmDialogBuilder6.confirmListener = new ConfirmActionListener(mainActivity, 5);
                confirmDialogBuilder6.show();
                return;
            }
            case 8:
                // Requiring more than 10 characters guarantees at least 11, so the six-character
                // suffix taken below always stays in range.
                if (mainActivity.consoleMessageInput.getText().length() > 10) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    String serial = mainActivity.consoleMessageInput.getText().toString();
                    try {
                        DeviceRepository deviceRepository = new DeviceRepository(applicationContext.getApplicationContext());
                        // The name is built from the last six characters of the input. For
                        // example, the 11-character input "ABCDEFGHIJK" is stored as
                        // "Device-FGHIJK", together with the fixed phone string and the code "7".
                        deviceRepository.addDevice("Device-" + serial.substring(serial.length() - 6), "09000000000", serial, "7");
                        Toast.makeText(mainActivity.getApplicationContext(), "device added!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // A failure is only logged, no toast is shown, and the input field is left
                        // unchanged.
                        Log.e("parse registration", e.toString());
                    }
                    return;
                }
                // Input of 10 characters or fewer is ignored without any feedback.
                return;
            case 9: {
                mainActivity.startVoiceRecognition();
                return;
            }
            case 10: {
                // Cases 10 to 12 use the same confirm dialog as cases 2 to 7. Here, though, the
                // cancel codes are not zero (23, 20, 22), and a card also plays the zoom
                // animation.
                ConfirmDialogBuilder confirmDialogBuilder7 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder7.setTitleText("برقراری تماس");
                confirmDialogBuilder7.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder7.setNegativeText("خیر ");
                confirmDialogBuilder7.setPositiveText(" بله ");
                confirmDialogBuilder7.showCancelButton();
                confirmDialogBuilder7.setCloseOnConfirm(true);
                confirmDialogBuilder7.cancelListener = new DialogEventCode(23);
                confirmDialogBuilder7.confirmListener = new ConfirmActionListener(mainActivity, 12);
                confirmDialogBuilder7.show();
                // The zoom starts right after the dialog is shown. It does not wait for the user
                // to confirm or cancel.
                mainActivity.cardSeven.startAnimation(MainActivity.zoomAnimation);
                return;
            }
            case 11: {
                ConfirmDialogBuilder confirmDialogBuilder8 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder8.setTitleText("درخواست شنود");
                confirmDialogBuilder8.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder8.setNegativeText("خیر ");
                confirmDialogBuilder8.setPositiveText(" بله ");
                confirmDialogBuilder8.showCancelButton();
                confirmDialogBuilder8.setCloseOnConfirm(true);
                // Cancel code 20 and confirm code 4 pair with cardSix's zoom.
                confirmDialogBuilder8.cancelListener = new DialogEventCode(20);
                confirmDialogBuilder8.confirmListener = new ConfirmActionListener(mainActivity, 4);
                confirmDialogBuilder8.show();
                mainActivity.cardSix.startAnimation(MainActivity.zoomAnimation);
                return;
            }
            case 12: {
                ConfirmDialogBuilder confirmDialogBuilder9 = new ConfirmDialogBuilder(mainActivity);
                confirmDialogBuilder9.setTitleText("درخواست میزان اعتبار");
                confirmDialogBuilder9.setMessageText("آیا از دستور خود اطمینان دارید؟");
                confirmDialogBuilder9.setNegativeText("خیر ");
                confirmDialogBuilder9.setPositiveText(" بله ");
                confirmDialogBuilder9.showCancelButton();
                confirmDialogBuilder9.setCloseOnConfirm(true);
                // Cancel code 22 and confirm code 9 pair with cardFour's zoom.
                confirmDialogBuilder9.cancelListener = new DialogEventCode(22);
                confirmDialogBuilder9.confirmListener = new ConfirmActionListener(mainActivity, 9);
                confirmDialogBuilder9.show();
                mainActivity.cardFour.startAnimation(MainActivity.zoomAnimation);
                return;
            }
            case 13:
                // More than 13 taps toggle debug mode
                int clickCount = mainActivity.debugTapCount + 1;
                mainActivity.debugTapCount = (byte) clickCount;
                // Starting from 0, taps 1 to 13 only raise the count, and tap 14 makes clickCount
                // 14, which toggles the mode. Because the count is reset to 0, the next toggle
                // needs another 14 taps.
                if (clickCount > 13) {
                    if (mainActivity.debugMode) {
                        // The count is cleared before the mode flips. Each toggle therefore starts
                        // a fresh run of taps, whichever direction it goes.
                        mainActivity.debugTapCount = 0;
                        mainActivity.debugMode = false;
                        // The new state is written to Paper under "DEBUG_MODE" so that it outlives
                        // the activity.
                        Paper.book().write("DEBUG_MODE", Boolean.valueOf(mainActivity.debugMode));
                        Toast.makeText(mainActivity.getApplicationContext(), "Debug mode DISABLED!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mainActivity.debugTapCount = 0;
                    mainActivity.debugMode = true;
                    // This is the enabling side of the same toggle. It is persisted under the same
                    // key as the disabling side, so the two stay symmetric.
                    Paper.book().write("DEBUG_MODE", Boolean.valueOf(mainActivity.debugMode));
                    Toast.makeText(mainActivity.getApplicationContext(), "Debug mode is ENABLE!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 14: {
                // Builds the alarm dialog from scratch on every tap. No earlier instance is
                // reused, and every view reference below is fetched again from the new layout.
                Dialog dialog = new Dialog(mainActivity);
                // requestWindowFeature must run before
                // setContentView, or Android throws when the content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131492920);
                // A transparent window background hides the dialog's default frame, so only the
                // layout's own drawing is visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                Button button = (Button) dialog.findViewById(2131296400);
                // These static fields are overwritten each time the dialog opens. After that, any
                // code that reads them works on the views of the most recently opened dialog.
                MainActivity.alarmBit0View = (TableRow) dialog.findViewById(2131296836);
                MainActivity.alarmBit1View = (TableRow) dialog.findViewById(2131296855);
                MainActivity.alarmBit2View = (TableRow) dialog.findViewById(2131296874);
                MainActivity.alarmBit3View = (TableRow) dialog.findViewById(2131296893);
                MainActivity.alarmBit4View = (TableRow) dialog.findViewById(2131296912);
                MainActivity.alarmBit5View = (TableRow) dialog.findViewById(2131296798);
                MainActivity.alarmBit6View = (TableRow) dialog.findViewById(2131297091);
                MainActivity.alarmBit7View = (TableRow) dialog.findViewById(2131298185);
                MainActivity.alarmBit8View = (TableRow) dialog.findViewById(2131297083);
                MainActivity.alarmBit9View = (TableRow) dialog.findViewById(2131297008);
                MainActivity.alarmBit34View = (TableRow) dialog.findViewById(2131297021);
                MainActivity.alarmBit36View = (TableRow) dialog.findViewById(2131297086);
                MainActivity.alarmListView = (TableRow) dialog.findViewById(2131296414);
                MainActivity.noAlarmView = (TableRow) dialog.findViewById(2131296398);
                // The shared static arrays are filled in place at indices 0 to 23, so each one
                // must already hold at least 24 elements.
                TableRow[] rows = MainActivity.zoneAlarmViews;
                rows[0] = (TableRow) dialog.findViewById(2131297676);
                rows[1] = (TableRow) dialog.findViewById(2131297744);
                rows[2] = (TableRow) dialog.findViewById(2131297755);
                rows[3] = (TableRow) dialog.findViewById(2131297766);
                rows[4] = (TableRow) dialog.findViewById(2131297777);
                rows[5] = (TableRow) dialog.findViewById(2131297788);
                rows[6] = (TableRow) dialog.findViewById(2131297799);
                rows[7] = (TableRow) dialog.findViewById(2131297810);
                rows[8] = (TableRow) dialog.findViewById(2131297821);
                rows[9] = (TableRow) dialog.findViewById(2131297566);
                rows[10] = (TableRow) dialog.findViewById(2131297577);
                rows[11] = (TableRow) dialog.findViewById(2131297588);
                rows[12] = (TableRow) dialog.findViewById(2131297599);
                rows[13] = (TableRow) dialog.findViewById(2131297610);
                rows[14] = (TableRow) dialog.findViewById(2131297621);
                rows[15] = (TableRow) dialog.findViewById(2131297632);
                rows[16] = (TableRow) dialog.findViewById(2131297643);
                rows[17] = (TableRow) dialog.findViewById(2131297654);
                rows[18] = (TableRow) dialog.findViewById(2131297665);
                rows[19] = (TableRow) dialog.findViewById(2131297687);
                rows[20] = (TableRow) dialog.findViewById(2131297698);
                rows[21] = (TableRow) dialog.findViewById(2131297709);
                rows[22] = (TableRow) dialog.findViewById(2131297720);
                rows[23] = (TableRow) dialog.findViewById(2131297731);
                MainActivity.actionButton3 = (Button) dialog.findViewById(2131296413);
                Button[] buttons = MainActivity.slotActionButtons;
                buttons[0] = (Button) dialog.findViewById(2131297675);
                buttons[1] = (Button) dialog.findViewById(2131297743);
                buttons[2] = (Button) dialog.findViewById(2131297754);
                buttons[3] = (Button) dialog.findViewById(2131297765);
                buttons[4] = (Button) dialog.findViewById(2131297776);
                buttons[5] = (Button) dialog.findViewById(2131297787);
                buttons[6] = (Button) dialog.findViewById(2131297798);
                buttons[7] = (Button) dialog.findViewById(2131297809);
                buttons[8] = (Button) dialog.findViewById(2131297820);
                buttons[9] = (Button) dialog.findViewById(2131297565);
                buttons[10] = (Button) dialog.findViewById(2131297576);
                buttons[11] = (Button) dialog.findViewById(2131297587);
                buttons[12] = (Button) dialog.findViewById(2131297598);
                buttons[13] = (Button) dialog.findViewById(2131297609);
                buttons[14] = (Button) dialog.findViewById(2131297620);
                buttons[15] = (Button) dialog.findViewById(2131297631);
                buttons[16] = (Button) dialog.findViewById(2131297642);
                buttons[17] = (Button) dialog.findViewById(2131297653);
                buttons[18] = (Button) dialog.findViewById(2131297664);
                buttons[19] = (Button) dialog.findViewById(2131297686);
                buttons[20] = (Button) dialog.findViewById(2131297697);
                buttons[21] = (Button) dialog.findViewById(2131297708);
                buttons[22] = (Button) dialog.findViewById(2131297719);
                buttons[23] = (Button) dialog.findViewById(2131297730);
                MainActivity.statusLabel7 = (TextView) dialog.findViewById(2131296837);
                MainActivity.statusLabel8 = (TextView) dialog.findViewById(2131296856);
                MainActivity.statusLabel9 = (TextView) dialog.findViewById(2131296875);
                MainActivity.statusLabel10 = (TextView) dialog.findViewById(2131296894);
                MainActivity.statusLabel11 = (TextView) dialog.findViewById(2131296913);
                MainActivity.statusLabel12 = (TextView) dialog.findViewById(2131296799);
                MainActivity.statusLabel13 = (TextView) dialog.findViewById(2131297092);
                MainActivity.statusLabel14 = (TextView) dialog.findViewById(2131298186);
                MainActivity.statusLabel15 = (TextView) dialog.findViewById(2131297084);
                MainActivity.statusLabel16 = (TextView) dialog.findViewById(2131297009);
                MainActivity.statusLabel17 = (TextView) dialog.findViewById(2131297022);
                MainActivity.statusLabel18 = (TextView) dialog.findViewById(2131297087);
                MainActivity.statusLabel19 = (TextView) dialog.findViewById(2131296399);
                TextView[] labels = MainActivity.slotLabels;
                labels[0] = (TextView) dialog.findViewById(2131297677);
                labels[1] = (TextView) dialog.findViewById(2131297745);
                labels[2] = (TextView) dialog.findViewById(2131297756);
                labels[3] = (TextView) dialog.findViewById(2131297767);
                labels[4] = (TextView) dialog.findViewById(2131297778);
                labels[5] = (TextView) dialog.findViewById(2131297789);
                labels[6] = (TextView) dialog.findViewById(2131297800);
                labels[7] = (TextView) dialog.findViewById(2131297811);
                labels[8] = (TextView) dialog.findViewById(2131297822);
                labels[9] = (TextView) dialog.findViewById(2131297567);
                labels[10] = (TextView) dialog.findViewById(2131297578);
                labels[11] = (TextView) dialog.findViewById(2131297589);
                labels[12] = (TextView) dialog.findViewById(2131297600);
                labels[13] = (TextView) dialog.findViewById(2131297611);
                labels[14] = (TextView) dialog.findViewById(2131297622);
                labels[15] = (TextView) dialog.findViewById(2131297633);
                labels[16] = (TextView) dialog.findViewById(2131297644);
                labels[17] = (TextView) dialog.findViewById(2131297655);
                labels[18] = (TextView) dialog.findViewById(2131297666);
                labels[19] = (TextView) dialog.findViewById(2131297688);
                labels[20] = (TextView) dialog.findViewById(2131297699);
                labels[21] = (TextView) dialog.findViewById(2131297710);
                labels[22] = (TextView) dialog.findViewById(2131297721);
                labels[23] = (TextView) dialog.findViewById(2131297732);
                // Every label gets the app font here, before any name is applied. Default text and
                // replaced text therefore share one typeface.
                MainActivity.statusLabel7.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel8.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel9.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel10.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel11.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel12.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel13.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel14.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel15.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel16.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel17.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel18.setTypeface(MainActivity.appFont);
                MainActivity.statusLabel19.setTypeface(MainActivity.appFont);
                MainActivity.actionButton3.setTypeface(MainActivity.appFont);
                button.setTypeface(MainActivity.appFont);
                // Covers exactly the 24 slot labels filled above. If this count is changed, the
                // three arrays and the masks must be changed with it.
                for (int labelIndex = 0; labelIndex < 24; labelIndex++) {
                    MainActivity.slotLabels[labelIndex].setTypeface(MainActivity.appFont);
                }
                try {
                    // Reads the selected device index (0 when none is stored) and splits that
                    // device's inputNames on "♦". Java's split drops trailing empty strings, so
                    // empty names at the end make the array shorter.
                    MainActivity.inputNames = new DeviceRepository(mainActivity).getDevice(Paper.book().read("selected_device_index", Integer.valueOf(0)).intValue()).inputNames.split("♦");
                    // Names of one character or less leave the layout's default text in place.
                    // Longer names get the alarm prefix.
                    if (MainActivity.inputNames[0].length() > 1) {
                        MainActivity.statusLabel7.setText("هشدار " + MainActivity.inputNames[0]);
                    }
                    if (MainActivity.inputNames[1].length() > 1) {
                        MainActivity.statusLabel8.setText("هشدار " + MainActivity.inputNames[1]);
                    }
                    if (MainActivity.inputNames[2].length() > 1) {
                        MainActivity.statusLabel9.setText("هشدار " + MainActivity.inputNames[2]);
                    }
                    if (MainActivity.inputNames[3].length() > 1) {
                        MainActivity.statusLabel10.setText("هشدار " + MainActivity.inputNames[3]);
                    }
                    if (MainActivity.inputNames[4].length() > 1) {
                        MainActivity.statusLabel11.setText("هشدار " + MainActivity.inputNames[4]);
                    }
                    // The mapping is not in field order. Index 5 goes to statusLabel14, while
                    // indices 6 and 7 go to statusLabel12 and statusLabel13.
                    if (MainActivity.inputNames[5].length() > 1) {
                        MainActivity.statusLabel14.setText("هشدار " + MainActivity.inputNames[5]);
                    }
                    if (MainActivity.inputNames[6].length() > 1) {
                        MainActivity.statusLabel12.setText("هشدار " + MainActivity.inputNames[6]);
                    }
                    if (MainActivity.inputNames[7].length() > 1) {
                        MainActivity.statusLabel13.setText("هشدار " + MainActivity.inputNames[7]);
                    }
                    // Names 8 to 31 map onto slotLabels 0 to 23. For example, name 8 goes to
                    // slotLabels[0] and name 31 goes to slotLabels[23].
                    for (int index = 8; index < 32; index++) {
                        if (MainActivity.inputNames[index].length() > 1) {
                            MainActivity.slotLabels[index - 8].setText("هشدار " + MainActivity.inputNames[index]);
                        }
                    }
                } catch (Exception ignored) {
                }
                SettingsSender.applyAlarmBits(MainActivity.alarmBits);
                // There is one value per zone row, 24 in all, matching rows 0 to 23. The same
                // array is handed to every row listener below.
                long[] masks = {4294966271L, 4294965247L, 4294963199L, 4294959103L, 4294950911L, 4294934527L, 4294901759L, 4294836223L, 4294705151L, 4294443007L, 4293918719L, 4292870143L, 4290772991L, 4286578687L, 4278190079L, 4261412863L, 4227858431L, 4160749567L, 4026531839L, 3758096383L, 3221225471L, 2147483647L, 4294967295L, 8589934591L};
                // The MenuClickListener codes do not follow the row order. alarmBit8View and
                // alarmBit9View take 9 and 10, while alarmBit34View and alarmBit36View take 20 and 21.
                MainActivity.alarmBit0View.setOnClickListener(new MenuClickListener(mainActivity, 8));
                MainActivity.alarmBit1View.setOnClickListener(new MenuClickListener(mainActivity, 13));
                MainActivity.alarmBit2View.setOnClickListener(new MenuClickListener(mainActivity, 14));
                MainActivity.alarmBit3View.setOnClickListener(new MenuClickListener(mainActivity, 15));
                MainActivity.alarmBit4View.setOnClickListener(new MenuClickListener(mainActivity, 16));
                MainActivity.alarmBit5View.setOnClickListener(new MenuClickListener(mainActivity, 17));
                MainActivity.alarmBit6View.setOnClickListener(new MenuClickListener(mainActivity, 18));
                MainActivity.alarmBit7View.setOnClickListener(new MenuClickListener(mainActivity, 19));
                MainActivity.alarmBit34View.setOnClickListener(new MenuClickListener(mainActivity, 20));
                MainActivity.alarmBit36View.setOnClickListener(new MenuClickListener(mainActivity, 21));
                MainActivity.alarmBit8View.setOnClickListener(new MenuClickListener(mainActivity, 9));
                MainActivity.alarmBit9View.setOnClickListener(new MenuClickListener(mainActivity, 10));
                MainActivity.actionButton3.setOnClickListener(new MenuClickListener(mainActivity, 11));
                // Each row listener gets the shared array together with its own index, so row n
                // works with masks[n].
                for (int rowIndex = 0; rowIndex < 24; rowIndex++) {
                    rows[rowIndex].setOnClickListener(new ColorPickerListener(mainActivity, masks, rowIndex));
                }
                // The close button is wired last among the listeners, and the dialog is shown only
                // after every listener is in place.
                button.setOnClickListener(new DialogCloseListener(dialog, 1));
                dialog.show();
                return;
            }
            case 15: {
                // Builds a custom toast. Any exception while inflating or filling it is caught
                // below, and then no toast is shown.
                Context applicationContext = mainActivity.getApplicationContext();
                try {
                    // Inflates with no parent view, because the view is handed to the toast rather
                    // than attached to a layout.
                    View inflate = LayoutInflater.from(applicationContext).inflate(2131492924, null, false);
                    TextView textView = (TextView) inflate.findViewById(2131296558);
                    TextView textView2 = (TextView) inflate.findViewById(2131296556);
                    ImageView imageView = (ImageView) inflate.findViewById(2131296557);
                    textView.setText("عدم دریافت تایم از شبکه!");
                    textView.setTextColor(applicationContext.getResources().getColor(2131034388));
                    // The message warns that time has not yet been received from the network and
                    // that output timers may run inaccurately.
                    textView2.setText("هنوز زمان از شبکه دریافت نشده و ممکن است تایمرهای خروجی بطور غیر دقیق کار کنند!");
                    imageView.setImageResource(2131165401);
                    Toast toast = new Toast(applicationContext);
                    toast.setDuration(Toast.LENGTH_LONG);
                    // The y offset of 20 moves the toast slightly below centre.
                    toast.setGravity(Gravity.CENTER, 0, 20);
                    toast.setView(inflate);
                    toast.show();
                    return;
                } catch (Exception e2) {
                    // The failure is logged under the tag "ContentValues" and the tap otherwise
                    // has no effect.
                    Log.e("ContentValues", "Warning: ", e2);
                    return;
                }
            }
            case 16:
                showMainMenu(view);
                return;
            case 17:
                showStatusDialog(view);
                return;
            case 18:
                // Cases 18 and 19 open the same security dialog with opposite flags, and only when
                // accessGate allows it. Otherwise the tap is silently ignored.
                if (mainActivity.accessGate.isAllowed()) {
                    mainActivity.showSecurityDialog(true);
                    return;
                }
                return;
            case 19:
                if (mainActivity.accessGate.isAllowed()) {
                    mainActivity.showSecurityDialog(false);
                    return;
                }
                return;
            case 20:
                // Cases 20 to 22 make exactly one of the three panels visible and hide the other
                // two.
                mainActivity.deviceListPanel.setVisibility(View.VISIBLE);
                mainActivity.navPanel1.setVisibility(View.GONE);
                mainActivity.hiddenPanel1.setVisibility(View.GONE);
                mainActivity.cardThree.startAnimation(MainActivity.zoomAnimation);
                return;
            case 21:
                mainActivity.deviceListPanel.setVisibility(View.GONE);
                mainActivity.navPanel1.setVisibility(View.VISIBLE);
                mainActivity.hiddenPanel1.setVisibility(View.GONE);
                mainActivity.cardTwo.startAnimation(MainActivity.zoomAnimation);
                return;
            case 22:
                mainActivity.deviceListPanel.setVisibility(View.GONE);
                mainActivity.navPanel1.setVisibility(View.GONE);
                mainActivity.hiddenPanel1.setVisibility(View.VISIBLE);
                // Unlike the settings branches, this one checks wasConnected alone. It publishes
                // even when internet is not allowed, as long as the device was connected.
                if (MainActivity.wasConnected) {
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildStatusRequest());
                    return;
                }
                return;
            case 23: {
                // Opens the screen directly, with no request and no connection check.
                ActivityNavigator.open(mainActivity, DeviceManagerActivity.class);
                return;
            }
            case 24: {
                ActivityNavigator.open(mainActivity, ShortcutConfigsActivity.class);
                return;
            }
            case 25:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    OutputsSettingActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, OutputsSettingActivity.class);
                return;
            case 26:
                showAlertsDialog(view);
                return;
            case 27:
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    TemperatureSettingsActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, TemperatureSettingsActivity.class);
                return;
            case 28:
                openUsersSettings(view);
                return;
            default:
                // Catches every id not listed above, including 29, and uses the same
                // request-then-navigate steps as case 0.
                if (MainActivity.isInternetAllowed()) {
                    if (!MainActivity.wasConnected) {
                        mainActivity.showDeviceOfflineToast();
                        return;
                    }
                    mainActivity.commandBuilder.getClass();
                    mainActivity.publishPayload(CommandBuilder.buildSettingsRequest());
                    UssdSettingsActivity.waitingForResponse = true;
                }
                ActivityNavigator.open(mainActivity, UssdSettingsActivity.class);
                return;
        }
    }

    /**
     * Builds the full-screen menu dialog. Its rows do not act directly; they pass the tap on to
     * new handler instances or to MenuClickListener.
     */
    private void showMainMenu(View view) {
        MainActivity mainActivity = this.activity;
        // The light no-title theme makes the menu fill the screen instead of floating as a small
        // dialog.
        Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(2131492901);
        ImageView imageView = (ImageView) dialog.findViewById(2131296428);
        CardView cardView = (CardView) dialog.findViewById(2131297917);
        CardView cardView2 = (CardView) dialog.findViewById(2131297296);
        TableRow tableRow = (TableRow) dialog.findViewById(2131297920);
        TableRow tableRow2 = (TableRow) dialog.findViewById(2131297300);
        TableRow tableRow3 = (TableRow) dialog.findViewById(2131298383);
        TableRow tableRow4 = (TableRow) dialog.findViewById(2131298009);
        TableRow tableRow5 = (TableRow) dialog.findViewById(2131298174);
        TableRow tableRow6 = (TableRow) dialog.findViewById(2131298181);
        TableRow tableRow7 = (TableRow) dialog.findViewById(2131296624);
        TableRow tableRow8 = (TableRow) dialog.findViewById(2131296366);
        TableRow tableRow9 = (TableRow) dialog.findViewById(2131296378);
        TextView textView = (TextView) dialog.findViewById(2131297915);
        TextView textView2 = (TextView) dialog.findViewById(2131297921);
        TextView textView3 = (TextView) dialog.findViewById(2131297918);
        TextView textView4 = (TextView) dialog.findViewById(2131297301);
        TextView textView5 = (TextView) dialog.findViewById(2131297297);
        TextView textView6 = (TextView) dialog.findViewById(2131298384);
        TextView textView7 = (TextView) dialog.findViewById(2131298381);
        TextView textView8 = (TextView) dialog.findViewById(2131298010);
        TextView textView9 = (TextView) dialog.findViewById(2131298007);
        TextView textView10 = (TextView) dialog.findViewById(2131298175);
        TextView textView11 = (TextView) dialog.findViewById(2131298172);
        TextView textView12 = (TextView) dialog.findViewById(2131298182);
        TextView textView13 = (TextView) dialog.findViewById(2131298179);
        TextView textView14 = (TextView) dialog.findViewById(2131296625);
        TextView textView15 = (TextView) dialog.findViewById(2131296622);
        TextView textView16 = (TextView) dialog.findViewById(2131296367);
        TextView textView17 = (TextView) dialog.findViewById(2131296364);
        TextView textView18 = (TextView) dialog.findViewById(2131296379);
        TextView textView19 = (TextView) dialog.findViewById(2131296376);
        textView.setTypeface(MainActivity.appFont);
        textView2.setTypeface(MainActivity.appFont);
        textView3.setTypeface(MainActivity.appFont);
        textView4.setTypeface(MainActivity.appFont);
        textView5.setTypeface(MainActivity.appFont);
        textView6.setTypeface(MainActivity.appFont);
        textView7.setTypeface(MainActivity.appFont);
        textView8.setTypeface(MainActivity.appFont);
        textView9.setTypeface(MainActivity.appFont);
        textView10.setTypeface(MainActivity.appFont);
        textView11.setTypeface(MainActivity.appFont);
        textView12.setTypeface(MainActivity.appFont);
        textView13.setTypeface(MainActivity.appFont);
        textView14.setTypeface(MainActivity.appFont);
        textView15.setTypeface(MainActivity.appFont);
        textView16.setTypeface(MainActivity.appFont);
        textView17.setTypeface(MainActivity.appFont);
        textView18.setTypeface(MainActivity.appFont);
        textView19.setTypeface(MainActivity.appFont);
        imageView.setOnClickListener(new DialogCloseListener(dialog, 0));
        // Whether this card is shown follows isHelloMode at the moment the menu is built. Changing
        // the mode later does not update a menu that is already open.
        if (mainActivity.isHelloMode) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
        // Rows re-enter onClick with ids 24 to 29: shortcuts, outputs, alerts dialog, temperature,
        // users, and 29, which falls to the USSD default.
        tableRow.setOnClickListener(new MainClickHandler(mainActivity, 24));
        tableRow2.setOnClickListener(new MainClickHandler(mainActivity, 25));
        tableRow3.setOnClickListener(new MainClickHandler(mainActivity, 26));
        tableRow4.setOnClickListener(new MainClickHandler(mainActivity, 27));
        tableRow5.setOnClickListener(new MainClickHandler(mainActivity, 28));
        tableRow6.setOnClickListener(new MainClickHandler(mainActivity, 29));
        tableRow7.setOnClickListener(new MenuClickListener(mainActivity, 0));
        tableRow8.setOnClickListener(new MenuClickListener(mainActivity, 1));
        tableRow9.setOnClickListener(new MenuClickListener(mainActivity, 2));
        // Key and dismiss handling are attached before show(), so they cover the dialog's whole
        // lifetime.
        dialog.setOnKeyListener(new DialogKeyListener(dialog));
        dialog.setOnDismissListener(new DialogDismissListener());
        dialog.show();
        MainActivity.isInternetAllowed();
    }

    /**
     * Builds the status dialog into the static loadingDialog field and binds its views to static
     * fields on the activity.
     */
    private void showStatusDialog(View view) {
        MainActivity mainActivity = this.activity;
        // Replaces any earlier loadingDialog reference. The old dialog is not dismissed here.
        MainActivity.loadingDialog = new Dialog(mainActivity);
        MainActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MainActivity.loadingDialog.setContentView(2131492943);
        MainActivity.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        MainActivity.outputRow2 = (TableRow) MainActivity.loadingDialog.findViewById(2131296773);
        mainActivity.networkLabel = (TextView) MainActivity.loadingDialog.findViewById(2131296774);
        MainActivity.outputRow4 = (TableRow) MainActivity.loadingDialog.findViewById(2131296761);
        MainActivity.statusLabel1 = (TextView) MainActivity.loadingDialog.findViewById(2131296763);
        MainActivity.statusLabel2 = (TextView) MainActivity.loadingDialog.findViewById(2131296762);
        MainActivity.alarmCheckBox = (CheckBox) MainActivity.loadingDialog.findViewById(2131296760);
        MainActivity.actionButton1 = (Button) MainActivity.loadingDialog.findViewById(2131296427);
        MainActivity.actionButton2 = (Button) MainActivity.loadingDialog.findViewById(2131296764);
        MainActivity.progressBar = (ProgressBar) MainActivity.loadingDialog.findViewById(2131296771);
        MainActivity.statusLabel3 = (TextView) MainActivity.loadingDialog.findViewById(2131296770);
        MainActivity.statusLabel4 = (TextView) MainActivity.loadingDialog.findViewById(2131296767);
        MainActivity.statusLabel5 = (TextView) MainActivity.loadingDialog.findViewById(2131296765);
        MainActivity.statusLabel6 = (TextView) MainActivity.loadingDialog.findViewById(2131296766);
        mainActivity.networkLabel.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel1.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel2.setTypeface(MainActivity.appFont);
        MainActivity.actionButton1.setTypeface(MainActivity.appFont);
        MainActivity.actionButton2.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel3.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel5.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel6.setTypeface(MainActivity.appFont);
        MainActivity.statusLabel4.setTypeface(MainActivity.appFont);
        // Copies the label's layout text and underlines it from index 0 to its full length. A flag
        // of 0 applies no extra span options.
        SpannableString spannableString = new SpannableString(MainActivity.statusLabel5.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        MainActivity.statusLabel5.setText(spannableString);
        // Scrolling movement lets long text scroll inside these fixed-size labels, without growing
        // the dialog.
        MainActivity.statusLabel5.setMovementMethod(new ScrollingMovementMethod());
        MainActivity.statusLabel6.setMovementMethod(new ScrollingMovementMethod());
        MainActivity.statusLabel4.setMovementMethod(new ScrollingMovementMethod());
        // Shows whatever htmlMessage holds when the dialog is built. Later changes to it are not
        // reflected here.
        MainActivity.statusLabel4.setText(MainActivity.htmlMessage);
        // The row and the label start hidden, and other code can reveal them through the static
        // fields.
        MainActivity.outputRow2.setVisibility(View.GONE);
        MainActivity.statusLabel3.setVisibility(View.GONE);
        // SimpleClickListener and CheckBoxListener take no activity, while actionButton2 goes
        // through MenuClickListener code 3.
        MainActivity.actionButton1.setOnClickListener(new SimpleClickListener(0));
        MainActivity.alarmCheckBox.setOnCheckedChangeListener(new CheckBoxListener(19));
        MainActivity.actionButton2.setOnClickListener(new MenuClickListener(mainActivity, 3));
        MainActivity.loadingDialog.show();
    }

    /**
     * Builds the full-screen alerts dialog, shows the connected device name and wires six cards to
     * MenuClickListener codes.
     */
    private void showAlertsDialog(View view) {
        MainActivity mainActivity = this.activity;
        Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(2131493022);
        TextView textView = (TextView) dialog.findViewById(2131296616);
        TextView textView2 = (TextView) dialog.findViewById(2131296617);
        // Reads the static device name once, so the title does not follow later changes.
        textView.setText(MainActivity.connectedDeviceName);
        TextView textView3 = (TextView) dialog.findViewById(2131296791);
        TextView textView4 = (TextView) dialog.findViewById(2131296792);
        ImageView imageView = (ImageView) dialog.findViewById(2131296428);
        CardView cardView = (CardView) dialog.findViewById(2131297935);
        CardView cardView2 = (CardView) dialog.findViewById(2131296444);
        CardView cardView3 = (CardView) dialog.findViewById(2131296496);
        CardView cardView4 = (CardView) dialog.findViewById(2131296390);
        CardView cardView5 = (CardView) dialog.findViewById(2131297442);
        CardView cardView6 = (CardView) dialog.findViewById(2131298377);
        CardView cardView7 = (CardView) dialog.findViewById(2131298373);
        TextView textView5 = (TextView) dialog.findViewById(2131297938);
        TextView textView6 = (TextView) dialog.findViewById(2131297936);
        TextView textView7 = (TextView) dialog.findViewById(2131296447);
        TextView textView8 = (TextView) dialog.findViewById(2131296445);
        TextView textView9 = (TextView) dialog.findViewById(2131296499);
        TextView textView10 = (TextView) dialog.findViewById(2131296497);
        TextView textView11 = (TextView) dialog.findViewById(2131296393);
        TextView textView12 = (TextView) dialog.findViewById(2131296391);
        TextView textView13 = (TextView) dialog.findViewById(2131297445);
        TextView textView14 = (TextView) dialog.findViewById(2131297443);
        TextView textView15 = (TextView) dialog.findViewById(2131298380);
        TextView textView16 = (TextView) dialog.findViewById(2131298378);
        TextView textView17 = (TextView) dialog.findViewById(2131298376);
        TextView textView18 = (TextView) dialog.findViewById(2131298374);
        textView.setTypeface(MainActivity.appFont);
        textView2.setTypeface(MainActivity.appFont);
        textView3.setTypeface(MainActivity.appFont);
        textView4.setTypeface(MainActivity.appFont);
        textView5.setTypeface(MainActivity.appFont);
        textView6.setTypeface(MainActivity.appFont);
        textView7.setTypeface(MainActivity.appFont);
        textView8.setTypeface(MainActivity.appFont);
        textView9.setTypeface(MainActivity.appFont);
        textView10.setTypeface(MainActivity.appFont);
        textView11.setTypeface(MainActivity.appFont);
        textView12.setTypeface(MainActivity.appFont);
        textView13.setTypeface(MainActivity.appFont);
        textView14.setTypeface(MainActivity.appFont);
        textView15.setTypeface(MainActivity.appFont);
        textView16.setTypeface(MainActivity.appFont);
        textView17.setTypeface(MainActivity.appFont);
        textView18.setTypeface(MainActivity.appFont);
        // Without internet this card is dimmed to 40% opacity and disabled. Its listener is still
        // attached, but Android does not deliver clicks to a disabled view.
        if (!MainActivity.isInternetAllowed()) {
            cardView3.setAlpha(0.4f);
            cardView3.setEnabled(false);
        }
        imageView.setOnClickListener(new DialogCloseListener(dialog, 2));
        // The cards map in order to MenuClickListener codes 23 to 28.
        cardView.setOnClickListener(new MenuClickListener(mainActivity, 23));
        cardView2.setOnClickListener(new MenuClickListener(mainActivity, 24));
        cardView3.setOnClickListener(new MenuClickListener(mainActivity, 25));
        cardView4.setOnClickListener(new MenuClickListener(mainActivity, 26));
        cardView5.setOnClickListener(new MenuClickListener(mainActivity, 27));
        cardView6.setOnClickListener(new MenuClickListener(mainActivity, 28));
        // This card re-enters onClick with id 0, which opens the 24-hour zones settings.
        cardView7.setOnClickListener(new MainClickHandler(mainActivity, 0));
        dialog.show();
    }

    /**
     * Opens the users settings screen, first publishing a request built in place, unlike the other
     * settings branches that use buildSettingsRequest().
     */
    private void openUsersSettings(View view) {
        boolean isInternetAllowed = MainActivity.isInternetAllowed();
        MainActivity mainActivity = this.activity;
        if (isInternetAllowed) {
            // An offline device only gets the toast, and the screen is not opened.
            if (!MainActivity.wasConnected) {
                mainActivity.showDeviceOfflineToast();
                return;
            }
            mainActivity.commandBuilder.getClass();
            // Builds the request from a builder, with the stored phone number and the USERS
            // command, and then serialises it to bytes for publishing.
            MqttRequestBuilder builder = MqttRequest.newBuilder();
            // The empty string is used when no phone number has been stored yet.
            builder.setPhoneNumber(Paper.book().read("user_phone_number", ""));
            builder.setCommand(CommandBuilder.USERS);
            mainActivity.publishPayload(builder.build().toByteArray());
            // The flag is set before navigation, so the screen opens already marked as waiting.
            UsersSettingsActivity.waitingForResponse = true;
            ActivityNavigator.open(mainActivity, UsersSettingsActivity.class);
            return;
        }
        // Without internet the screen opens with no request sent and the flag left unchanged.
        ActivityNavigator.open(mainActivity, UsersSettingsActivity.class);
    }
}
