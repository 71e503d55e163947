/*
 * Drives the main screen under Robolectric as a user would: it seeds a device, starts the
 * activity, clicks its views, feeds voice results and delivers SMS broadcasts, then checks what
 * the screen sends. Each test calls addDevice and then start, which stores the transport choice
 * before the activity is built. In SMS mode, commands come back through lastSms as Base64 text. In
 * internet mode they are caught by a broker client opened with listen and read with nextPublished.
 * reset wipes the Paper store, the shadow SMS record and MainActivity's static fields, because all
 * of these outlive one activity and would leak into the next test; closeListener drops the broker
 * client afterwards.
 */
package ir.evdadex.iomaxPlus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.speech.RecognizerIntent;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.CommandBuilder;
import unnamed.ConfirmActionListener;
import unnamed.YesClickListener;
import unnamed.DeviceRepository;
import unnamed.MqttRequest;
import unnamed.SlotClickListener;

/** The main screen's jobs, started as a user starts the app; MQTT goes to mosquitto on localhost. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Phone number given to every added device; lastSms asserts each SMS goes to it, and the
     * SMS-reply test sends the device's status from it.
     */
    static final String NUMBER = "09120000001";
    MqttClient listener;
    /**
     * Filled on the Paho callback thread by listen's subscription and drained on the test thread
     * by nextPublished, which is why a blocking queue carries the payloads.
     */
    final LinkedBlockingQueue<byte[]> published = new LinkedBlockingQueue<>();

    @Before
    public void reset() {
        // Paper must be initialised before destroy can wipe the default book, which still holds
        // the devices and flags written by the previous test.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // MainActivity keeps these as statics, so without resetting them a previous test's
        // connection, selected device or alarm bits would carry into the next activity.
        MainActivity.hasShownNoDeviceWarning = false;
        MainActivity.wasConnected = false;
        MainActivity.connectedDeviceId = null;
        MainActivity.connectedDeviceName = null;
        MainActivity.alarmBits = 0;
        // Zeroes the seven per-output command timestamps; the MQTT output test asserts one becomes
        // positive after a click, which would pass trivially on a stale value.
        for (int i = 0; i < 7; i++) {
            MainActivity.lastOutputCommandTimes[i] = 0L;
        }
    }

    @After
    public void closeListener() throws Exception {
        // Only tests that call listen create this client, so the others have nothing to
        // disconnect.
        if (listener != null) {
            listener.disconnect();
            listener.close();
        }
    }

    /**
     * Writes the device through the app's own repository so the main screen finds it on start; the
     * final "7" is the output count the start test expects to see in MainActivity.outputCount.
     */
    static void addDevice(String name, String topic) {
        new DeviceRepository(RuntimeEnvironment.getApplication()).addDevice(name, NUMBER, topic, "7");
    }

    /**
     * The internet flag is written before the activity is built because the screen reads the
     * transport as it starts; setup runs the create-to-resume lifecycle and idle then runs work
     * posted during it, such as the warning or loading dialog.
     */
    static MainActivity start(boolean internet) {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("internet_communication", internet);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Robolectric's paused main looper runs nothing on its own; this runs every task already due
     * without moving the fake clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past the second in which AccessGate lets one command through. */
    static void nextSecond() {
        // idleFor moves the fake clock forward and runs what comes due, so the wait costs no real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String title(Dialog d) {
        // Reads the text of the dialog's view with this fixed id; the cast fails at once if the
        // latest dialog has no such TextView.
        return ((TextView) d.findViewById(2131298038)).getText().toString();
    }

    static void click(Dialog d, boolean yes) {
        // Idles after the click so that whatever the button's listener posts, such as sending the
        // SMS, has run before the caller asserts.
        d.findViewById(yes ? R.id.dialog_confirm_positive : R.id.dialog_confirm_negative).performClick();
        idle();
    }

    /** The request of the last SMS sent, or null. */
    static MqttRequest lastSms() throws Exception {
        // Robolectric keeps only the most recent sendTextMessage call; reset clears it, so null
        // means nothing was sent since then.
        var params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        if (params == null) {
            return null;
        }
        assertEquals(NUMBER, params.getDestinationAddress());
        // The text is decoded as Base64 without line breaks and parsed as the same MqttRequest
        // message that nextPublished parses from the MQTT path.
        return MqttRequest.parseFrom(Base64.decode(params.getText(), Base64.NO_WRAP));
    }

    /**
     * Delivers text from number as Android does: an SMS_RECEIVED broadcast of SMS-DELIVER PDUs
     * (UCS-2), one for each 30 characters, as the parts of one message.
     */
    static void receiveSms(String number, String text) {
        // The address-length byte counts digits, so the plus is dropped first; an odd digit count
        // gets an F filler to fill the last byte, e.g. NUMBER's 11 digits become "09120000001F".
        String plain = number.replace("+", "");
        String digits = plain.length() % 2 == 0 ? plain : plain + "F";
        // Ceiling division into 30-character parts: 31 characters give two PDUs, 30 give one, and
        // empty text gives none.
        Object[] pdus = new Object[(text.length() + 29) / 30];
        for (int part = 0; part < pdus.length; part++) {
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(0); // the service centre's address: none
            pdu.write(0x04); // SMS-DELIVER
            pdu.write(plain.length());
            // The type-of-address byte depends only on whether the number came with a leading
            // plus.
            pdu.write(number.startsWith("+") ? 0x91 : 0x81);
            for (int i = 0; i < digits.length(); i += 2) {
                // Each byte holds two digits with the second digit in the high nibble: "09" is
                // written as 0x90 and the padded tail "1F" as 0xF1.
                pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
            }
            pdu.write(0); // protocol
            pdu.write(0x08); // UCS-2
            pdu.writeBytes(new byte[]{0x62, 0x21, 0x61, 0x21, 0, 0, 0}); // sent at
            // UTF-16BE takes two bytes per character for the text used here, so a full
            // 30-character part writes a user-data length of 60.
            byte[] body = text.substring(part * 30, Math.min(text.length(), part * 30 + 30)).getBytes(StandardCharsets.UTF_16BE);
            pdu.write(body.length);
            pdu.writeBytes(body);
            pdus[part] = pdu.toByteArray();
        }
        // The pdus array and the "3gpp" format are the extras Android's
        // Telephony.Sms.Intents.getMessagesFromIntent reads back; idle then lets the app's
        // receiver act before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", pdus).putExtra("format", "3gpp"));
        idle();
    }

    void listen(String topic) throws Exception {
        // Connects a separate client to the local broker with the test credentials and records
        // every payload published on the device's topic under the "iomaxplus/" prefix.
        listener = new MqttClient("tcp://localhost:1883", MqttClient.generateClientId(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("test");
        options.setPassword("test".toCharArray());
        listener.connect(options);
        listener.subscribe("iomaxplus/" + topic, (t, m) -> published.add(m.getPayload()));
    }

    MqttRequest nextPublished() throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds in all, idling the looper each round
        // so main-thread work queued by the click gets to run and publish.
        for (int i = 0; i < 100; i++) {
            idle();
            byte[] payload = published.poll(50, TimeUnit.MILLISECONDS);
            if (payload != null) {
                return MqttRequest.parseFrom(payload);
            }
        }
        fail("nothing published");
        return null;
    }

    static void waitConnected() throws Exception {
        // Up to 100 rounds of idle plus a 50 ms real sleep, since the connection completes on the
        // MQTT client's own thread and reports back through the main looper.
        for (int i = 0; i < 100 && !MainActivity.wasConnected; i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(MainActivity.wasConnected);
    }

    @Test
    public void startWithoutDevicesWarnsAndLeadsToTheDeviceManager() {
        // With no device stored, start shows the warning, and confirming it must launch
        // DeviceManagerActivity.
        MainActivity activity = start(false);
        Dialog warning = dialog();
        assertTrue(warning.isShowing());
        assertEquals("هیچ دستگاهی معرفی نشده", title(warning));
        click(warning, true);
        assertEquals(DeviceManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithAStoredDeviceSelectsItConnectsAndShowsTheLoadingDialog() throws Exception {
        // start(true) selects the only stored device, labels the logout view with its name and
        // keeps the loading dialog up while connecting; waitConnected proves the connection then
        // succeeds.
        addDevice("خانه", "start-topic");
        MainActivity activity = start(true);
        assertEquals("خانه", MainActivity.connectedDeviceName);
        assertEquals(NUMBER, MainActivity.connectedDeviceId);
        assertEquals("خانه", activity.logoutLabel.getText().toString());
        assertEquals(7, MainActivity.outputCount);
        assertTrue(activity.progressDialog.isShowing());
        waitConnected();
    }

    @Test
    public void outputsSwitchBySwitchAndImageButtonOverMqtt() throws Exception {
        addDevice("خانه", "out-topic");
        listen("out-topic");
        MainActivity activity = start(true);
        waitConnected();
        // Output numbers in requests are one-based: the first switch sends output 1 and the second
        // image button sends output 2, also checking its matching switch.
        MainActivity.outputSwitches[0].performClick();
        MqttRequest request = nextPublished();
        assertEquals(CommandBuilder.OUTPUT, request.command);
        assertEquals(1, request.output);
        assertTrue(request.on);
        MainActivity.outputButtons[1].performClick();
        request = nextPublished();
        assertEquals(2, request.output);
        assertTrue(request.on);
        assertTrue(MainActivity.outputSwitches[1].isChecked());
        // A second click on the same button toggles back and publishes on=false, and the click
        // time lands in zero-based slot 1.
        MainActivity.outputButtons[1].performClick();
        assertFalse(nextPublished().on);
        assertTrue(MainActivity.lastOutputCommandTimes[1] > 0);
    }

    @Test
    public void outputsSwitchBySmsWithoutInternet() throws Exception {
        addDevice("خانه", "sms-topic");
        start(false);
        // With internet off the same kind of click goes out by SMS, and the third button is output
        // 3.
        MainActivity.outputButtons[2].performClick();
        MqttRequest request = lastSms();
        assertEquals(CommandBuilder.OUTPUT, request.command);
        assertEquals(3, request.output);
        assertTrue(request.on);
        assertEquals("دستور توسط پیامک ارسال شد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rfDeviceButtonsPressTheirNumberedButtonOverMqttAndBySms() throws Exception {
        addDevice("خانه", "slot-topic");
        listen("slot-topic");
        start(true);
        waitConnected();
        // The asserted numbers, 9 for [1][2] and 48 for [7][5], both fit row*6+column+1.
        MainActivity.slotButtons[1][2].performClick();
        MqttRequest request = nextPublished();
        assertEquals(SlotClickListener.RF_BUTTON, request.command);
        assertEquals(9, request.output);
        // The flag changes mid-test without a restart, so the test expects the transport to be
        // read at each press.
        Paper.book().write("internet_communication", false);
        MainActivity.slotButtons[7][5].performClick();
        assertEquals(SlotClickListener.RF_BUTTON, lastSms().command);
        assertEquals(48, lastSms().output);
    }

    @Test
    public void smsStatusFromTheDeviceChangesTheMainScreenAndNoOtherTextDoes() throws Exception {
        addDevice("خانه", "sms-reply-topic");
        start(false);
        // An empty AppSettings taken from its builder with only guardStatus set serves as the
        // device's status reply.
        AppSettings reply = (AppSettings) AppSettings.newBuilder().instance;
        reply.guardStatus = true;
        byte[] bytes = reply.toByteArray();
        // Three deliveries in order: the full status from an unknown number, a one-byte body from
        // the device's number that is expected to fail to parse and be logged under "sms reply",
        // and the full status from the device's number in +98 form ("+989120000001"), the only one
        // expected to change the guard text.
        receiveSms("09129999999", Base64.encodeToString(bytes, Base64.NO_WRAP));
        receiveSms(NUMBER, Base64.encodeToString(new byte[]{bytes[0]}, Base64.NO_WRAP));
        assertFalse(ShadowLog.getLogsForTag("sms reply").isEmpty());
        assertNotEquals("سیستم امنیتی: فعال", MainActivity.guardStatusText.getText().toString());
        receiveSms("+98" + NUMBER.substring(1), Base64.encodeToString(bytes, Base64.NO_WRAP));
        assertEquals("سیستم امنیتی: فعال", MainActivity.guardStatusText.getText().toString());
    }

    /**
     * Wraps a phrase as the result list a speech recognizer returns, so it can be fed straight
     * into onActivityResult.
     */
    static Intent spoken(String phrase) {
        ArrayList<String> results = new ArrayList<>();
        results.add(phrase);
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results);
    }

    @Test
    public void voicePhrasesSwitchOutputsAskForSecurityOrAreRefused() throws Exception {
        addDevice("خانه", "voice-topic");
        MainActivity activity = start(false);
        // The phrases run in order: the first sends output 2 off by SMS, the two guard phrases
        // each open a confirm dialog, and the last only shows the invalid-command toast.
        activity.onActivityResult(1000, Activity.RESULT_OK, spoken("خروجی دو خاموش"));
        MqttRequest request = lastSms();
        assertEquals(2, request.output);
        assertFalse(request.on);
        activity.onActivityResult(1000, Activity.RESULT_OK, spoken("دزدگیر فعال شود"));
        assertEquals("فعال سازی سیستم امنیتی", title(dialog()));
        // Without moving past the one-second gate, the disarm phrase would be dropped and the arm
        // dialog would still be the latest.
        nextSecond();
        activity.onActivityResult(1000, Activity.RESULT_OK, spoken("دزدگیر خاموش"));
        assertEquals("غیر فعال سازی سیستم امنیتی", title(dialog()));
        activity.onActivityResult(1000, Activity.RESULT_OK, spoken("سلام"));
        assertEquals("فرمان نامعتبر!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void armAndDisarmThroughTheButtonsAndTheSlide() throws Exception {
        addDevice("خانه", "guard-topic");
        MainActivity activity = start(false);
        // powerButton arms and settingsButton disarms, each after a confirm dialog; nextSecond
        // between actions keeps the one-command-per-second gate from dropping the next one.
        MainActivity.powerButton.performClick();
        click(dialog(), true);
        assertEquals(YesClickListener.GUARD_ON, lastSms().command);
        nextSecond();
        MainActivity.settingsButton.performClick();
        assertEquals("غیر فعال سازی سیستم امنیتی", title(dialog()));
        click(dialog(), true);
        assertEquals(YesClickListener.GUARD_OFF, lastSms().command);
        nextSecond();
        // The slide sends without a dialog, and which command it sends follows the arm and disarm
        // views' alpha: with the defaults it arms.
        var slide = MainActivity.slideToActivate;
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        assertEquals(YesClickListener.GUARD_ON, lastSms().command);
        // Once the device reports armed, the slide disarms.
        MainActivity.armView.setAlpha(1.0f);
        MainActivity.disarmView.setAlpha(0.3f);
        nextSecond();
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        assertEquals(YesClickListener.GUARD_OFF, lastSms().command);
    }

    @Test
    public void aSecondSecurityTapWithinASecondDoesNothing() throws Exception {
        addDevice("خانه", "gate-topic");
        start(false);
        // Both taps fall in the same fake second, so only the arm dialog appears and its title is
        // still the latest.
        MainActivity.powerButton.performClick();
        MainActivity.settingsButton.performClick();
        assertEquals("فعال سازی سیستم امنیتی", title(dialog()));
    }

    @Test
    public void refreshAsksForTheStatusBySms() throws Exception {
        addDevice("خانه", "refresh-topic");
        MainActivity activity = start(false);
        // In SMS mode the refresh button is visible, and pressing it requests the status by SMS.
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());
        activity.refreshButton.performClick();
        assertEquals(CommandBuilder.STATUS, lastSms().command);
    }

    @Test
    public void confirmDialogsSendOnYesAndNothingOnNo() throws Exception {
        addDevice("خانه", "confirm-topic");
        MainActivity activity = start(false);
        // Each icon or row opens its own confirm dialog: the light icon turns output 3 on, the
        // heater icon turns output 7 off, and the three toggle rows send the call, listen-in and
        // credit commands.
        MainActivity.lightIcon.performClick();
        assertEquals("روشن کردن همه خروجی", title(dialog()));
        click(dialog(), true);
        MqttRequest request = lastSms();
        assertEquals(3, request.output);
        assertTrue(request.on);
        MainActivity.heaterIcon.performClick();
        click(dialog(), true);
        request = lastSms();
        assertEquals(7, request.output);
        assertFalse(request.on);
        activity.toggleRowOne.performClick();
        assertEquals("برقراری تماس", title(dialog()));
        click(dialog(), true);
        assertEquals(ConfirmActionListener.CALL, lastSms().command);
        activity.toggleRowTwo.performClick();
        click(dialog(), true);
        assertEquals(ConfirmActionListener.LISTEN_IN, lastSms().command);
        activity.toggleRowThree.performClick();
        click(dialog(), true);
        assertEquals(ConfirmActionListener.CREDIT, lastSms().command);
        // Clears the SMS record so the final null check covers only the dialogs answered with no.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        MainActivity.doorIcon.performClick();
        Dialog cancelled = dialog();
        click(cancelled, false);
        // Answering no closes the dialog, and no SMS follows.
        assertFalse(cancelled.isShowing());
        activity.toggleRowTwo.performClick();
        click(dialog(), false);
        assertNull(lastSms());
    }
}
