/*
 * Drives AddDeviceActivity, DeviceManagerActivity, CallSettingsActivity and CustomSmsAlertActivity
 * under Robolectric by clicking their views. It then checks the SMS they sent, through the shadow
 * SmsManager, the MQTT payloads they published, and what DeviceRepository and the Paper book
 * stored. Device replies are built as an AppSettings message with one bytes field and passed to a
 * SettingsSender instead of coming over a broker. setUp clears the Paper book and the static flags
 * of MainActivity and CallSettingsActivity. tearDown stops ReloadThread timers, closes the
 * listener and resets the static MQTT state, since those statics outlive each activity. Only
 * customSmsInputTextIsSentByMqtt needs a live broker at AppConstants.serverUri.
 */
package ir.evdadex.iomaxPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.protobuf.CodedOutputStream;

import info.mqtt.android.service.MqttAndroidClient;

import io.paperdb.Paper;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.AlertTextMessage;
import unnamed.AppConstants;
import unnamed.AppSettings;
import unnamed.CallSettingsMessage;
import unnamed.DeviceInfo;
import unnamed.DeviceRepository;
import unnamed.DialogConfirmListener;
import unnamed.MqttRequest;
import unnamed.ProtoParser;
import unnamed.ReloadThread;
import unnamed.SettingsSender;

/** The add-device, device-manager, call-settings and custom-SMS screens, used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    /**
     * Separator between entries of DeviceInfo's name and text lists; the split(SEP) calls in the
     * tests depend on it.
     */
    private static final String SEP = "♦";
    private Application app;
    private DeviceRepository repository;
    /**
     * Plain Paho client on the selected device's topic; it is set only by connectToBroker, so
     * tearDown closes it only in that case.
     */
    private MqttClient listener;
    /**
     * Filled by the listener's callback on Paho's thread and drained with a timed poll, so a test
     * waits for a publish instead of racing it.
     */
    private final LinkedBlockingQueue<byte[]> published = new LinkedBlockingQueue<>();

    /** The phone book: one contact whose number is written with spaces. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+98 912 000 1111"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No writes are kept: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        repository = new DeviceRepository(app);
        // DeviceRepository and the screens read Paper, so destroying the book starts each test
        // with no devices and no stored settings.
        Paper.book().destroy();
        // These statics live as long as the JVM, so values left by an earlier test would change
        // which device or dialog a screen shows.
        MainActivity.connectedDeviceId = null;
        MainActivity.wasConnected = false;
        MainActivity.hasShownNoDeviceWarning = false;
        CallSettingsActivity.waitingForResponse = false;
        // Drops the SMS recorded so far, so lastSms sees only messages sent in this test.
        ShadowSmsManager.reset();
    }

    @After
    public void tearDown() throws Exception {
        // A wait dialog's timer must not close a dialog of a later test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Timers are found by type among all live threads because the screens keep no handle
            // to them.
            if (thread instanceof ReloadThread) {
                thread.interrupt();
            }
        }
        if (listener != null) {
            listener.disconnect();
            listener.close();
        }
        MainActivity.wasConnected = false;
        MainActivity.mqttClient = null;
        // Restores the topic that connectToBroker replaced.
        AppConstants.deviceTopic = "";
    }

    private static ShadowSmsManager.TextSmsParams lastSms() {
        // Only the most recent message is returned, so each assertion must follow the send it
        // checks.
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /** A device reply as it comes from the broker: one part, field number and bytes. */
    private static AppSettings reply(int field, byte[] part) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(out);
        // Writes the field as length-delimited bytes; reply(2, x) gives tag 18 (2 << 3 | 2), then
        // the length of x, then x. The tests use field 2 for a registration and field 16 for call
        // inputs.
        output.writeByteArray(field, part);
        output.flush();
        return AppSettings.parseFrom(out.toByteArray());
    }

    /**
     * Encodes the device's registration answer: IMEI as field 1, phone as field 2 and raw device
     * type as field 3. The tests show type 3 stored as "5" and type 1 refused.
     */
    private static byte[] registration(String imei, String phone, int rawType) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(out);
        output.writeString(1, imei);
        output.writeString(2, phone);
        output.writeInt32(3, rawType);
        output.flush();
        return out.toByteArray();
    }

    /**
     * Each input is its own unpacked field-1 varint; callInputs(8, 34) gives the bytes 08 08 08
     * 22.
     */
    private static byte[] callInputs(int... inputs) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(out);
        for (int input : inputs) {
            output.writeInt32(1, input);
        }
        output.flush();
        return out.toByteArray();
    }

    /** The app's client connected to mosquitto, and a listener on the selected device's topic. */
    private void connectToBroker() throws Exception {
        // A fresh topic per run, so the listener gets only this test's publishes.
        AppConstants.deviceTopic = "device-screens-" + System.nanoTime();
        listener = new MqttClient(AppConstants.serverUri, MqttClient.generateClientId(), new MemoryPersistence());
        listener.connect();
        // The subscription is at QoS 1 and is made before the app client connects, so no publish
        // from the screen comes too early to be seen.
        listener.subscribe(AppConstants.topicPrefix + AppConstants.deviceTopic, 1, (topic, message) -> published.add(message.getPayload()));
        MainActivity.mqttClient = new MqttAndroidClient(app, AppConstants.serverUri, MqttClient.generateClientId());
        // Blocks up to 5 s for the connect. wasConnected is set by hand because no MainActivity
        // ran to set it.
        MainActivity.mqttClient.connect(new MqttConnectOptions()).setActionCallback(null).waitForCompletion(5000);
        MainActivity.wasConnected = true;
    }

    private static void idle() {
        // Runs the main-looper tasks posted by clicks and spinner selections; assertions on their
        // results must come after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers Contacts, opens the form, taps the phone-book button, answers the ACTION_PICK with
     * a contacts URI, types the name, saves and confirms. The confirmation sends the registration
     * SMS.
     */
    private AddDeviceActivity openFormAndConfirm(String name) {
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        activity.findViewById(R.id.AddNew_PhoneBook_Button).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The URI only has to resolve to Contacts; query does not look at its row id.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        AddDeviceActivity.nameInput.setText(name);
        activity.findViewById(R.id.AddNew_Save_Button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_positive).performClick();
        return activity;
    }

    @Test
    public void addDeviceFromThePhoneBookIsStoredWhenTheDeviceAccepts() throws Exception {
        AddDeviceActivity activity = openFormAndConfirm("Home");
        // The spaces of the contact's number are gone from the field.
        assertEquals("+989120001111", AddDeviceActivity.numberInput.getText().toString());
        ShadowSmsManager.TextSmsParams sms = lastSms();
        assertEquals("+989120001111", sms.getDestinationAddress());
        // The SMS body is Base64 (flag 0 is Base64.DEFAULT) of an MqttRequest whose command is
        // REGISTRATION.
        assertEquals(DialogConfirmListener.REGISTRATION, MqttRequest.parseFrom(Base64.decode(sms.getText(), 0)).command);
        assertEquals(View.VISIBLE, AddDeviceActivity.waitingView.getVisibility());
        assertTrue(AddDeviceActivity.progressDialog.isShowing());

        // Applying a field-2 reply stands in for the device's answer: the wait UI closes, the IMEI
        // fills codeInput and the phone goes to user_phone_number.
        new SettingsSender(activity, 1).apply(reply(2, registration("861234567890123", "09351112222", 3)));
        assertFalse(AddDeviceActivity.progressDialog.isShowing());
        assertEquals(View.GONE, AddDeviceActivity.waitingView.getVisibility());
        assertEquals(View.VISIBLE, AddDeviceActivity.panel.getVisibility());
        assertEquals("861234567890123", AddDeviceActivity.codeInput.getText().toString());
        assertEquals("عملیات با موفقیت انجام شد.", AddDeviceActivity.hintText.getText().toString());
        assertEquals("09351112222", Paper.book().read("user_phone_number", ""));
        DeviceInfo[] devices = repository.getDevices();
        assertEquals(1, devices.length);
        // The raw type 3 is stored as "5", and the IMEI becomes the device's topic.
        assertEquals(Arrays.asList("Home", "+989120001111", "861234567890123", "5"),
                Arrays.asList(devices[0].name, devices[0].number, devices[0].topic, devices[0].type));
    }

    @Test
    public void refusedDeviceTypeIsNotStored() throws Exception {
        AddDeviceActivity activity = openFormAndConfirm("Shop");
        // A raw type of 1 gives a warning hint and shows the panel, but stores no device.
        new SettingsSender(activity, 1).apply(reply(2, registration("861234567890124", "09351112222", 1)));
        assertTrue(AddDeviceActivity.hintText.getText().toString().startsWith("هشدار!"));
        assertEquals(View.VISIBLE, AddDeviceActivity.panel.getVisibility());
        assertEquals(0, repository.getDevices().length);
    }

    @Test
    public void infoDialogAndLeavingTheForm() {
        AddDeviceActivity first = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        first.findViewById(R.id.AddNew_Cancel_Button).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("راهنمای افزودن دستگاه", ((TextView) info.findViewById(R.id.main_title_label)).getText().toString());
        // Without the no-device warning the form has no name field to keep.
        first.findViewById(R.id.Code_Confirm_Button).performClick();
        assertTrue(first.isFinishing());
        assertEquals("-", Paper.book().read("user_name", "-"));

        // With the flag set, the form shows statusPanel with its name field, and leaving stores
        // that name as user_name.
        MainActivity.hasShownNoDeviceWarning = true;
        AddDeviceActivity second = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        assertEquals(View.VISIBLE, second.statusPanel.getVisibility());
        second.deviceNameInput.setText("Ali");
        second.findViewById(R.id.Code_Confirm_Button).performClick();
        assertTrue(second.isFinishing());
        assertEquals("Ali", Paper.book().read("user_name", "-"));
    }

    @Test
    public void deviceManagerListsPicksEditsCancelsAndDeletes() {
        repository.addDevice("Home", "09121110000", "861000000000001", "7");
        repository.addDevice("Shop", "09122220000", "861000000000002", "3");
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        idle();
        // Opening selects the first device; the model label is built from its type, "7" giving
        // IoMax7-R.
        assertEquals(2, DeviceManagerActivity.spinner.getCount());
        assertEquals("Home", activity.dm_name.getText().toString());
        assertEquals("IoMax7-R", activity.dm_model.getText().toString());
        // The screen opens editing (setMode(1)); cancel goes back to browsing.
        assertEquals(View.VISIBLE, activity.btn_save.getVisibility());
        activity.btn_cancel.performClick();
        assertEquals(View.VISIBLE, activity.btn_edit.getVisibility());
        assertFalse(activity.dm_name.isEnabled());

        // The selection's effect is posted, so the looper must idle before its fields are read.
        DeviceManagerActivity.spinner.setSelection(1);
        idle();
        assertEquals("861000000000002", activity.dm_serial.getText().toString());
        assertEquals("IoMax3-R", activity.dm_model.getText().toString());
        activity.btn_edit.performClick();
        assertTrue(activity.dm_name.isEnabled());
        activity.dm_name.setText("Shop 2");
        // Save writes the edited name at the selected index 1 and returns to browsing.
        activity.btn_save.performClick();
        idle();
        assertEquals("Shop 2", repository.getDevice(1).name);
        assertEquals(View.GONE, activity.btn_save.getVisibility());

        activity.btn_edit.performClick();
        activity.dm_name.setText("draft");
        // Cancel reloads the stored name, discarding the draft.
        activity.btn_cancel.performClick();
        assertEquals("Shop 2", activity.dm_name.getText().toString());

        // Deleting removes the selected device at index 1, leaving Home at index 0 and a single
        // spinner entry.
        activity.btn_delete.performClick();
        idle();
        assertEquals(1, repository.getDevices().length);
        assertEquals("Home", repository.getDevice(0).name);
        assertEquals(1, DeviceManagerActivity.spinner.getCount());

        activity.btn_add.performClick();
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stores one device with two input names and 32 SMS texts. Entry 0 is input 1's alert text,
     * and custom text k sits at entry 8 + k, so "Garage" is custom text 0. The device's number is
     * marked as connected so the screens load it.
     */
    private void storeDeviceWithNames() {
        repository.addDevice("Home", "09121110000", "861000000000001", "7");
        DeviceInfo device = repository.getDevice(0);
        device.inputNames = "Door" + SEP + "Window";
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            texts.add("");
        }
        texts.set(0, "Door open");
        texts.set(8, "Garage");
        // The trailing "end" entry keeps String.split from dropping the empty entries at the end
        // of the list.
        device.smsTexts = String.join(SEP, texts) + SEP + "end";
        repository.updateDevice(0, device);
        MainActivity.connectedDeviceId = device.number;
    }

    @Test
    public void callSettingsGoBySmsWithoutInternetAndTheNoticeCloses() throws Exception {
        storeDeviceWithNames();
        // False makes the screens send by SMS instead of MQTT.
        Paper.book().write("internet_communication", false);
        CallSettingsActivity activity = Robolectric.buildActivity(CallSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.networkPanel.getVisibility());
        activity.networkButton.performClick();
        assertEquals(View.GONE, activity.networkPanel.getVisibility());

        // A field-16 reply lists inputs 8 and 34; saving sends them back unchanged as a Base64
        // CallSettingsMessage to the device's number.
        new SettingsSender(activity, 1).apply(reply(16, callInputs(8, 34)));
        CallSettingsActivity.saveButton.performClick();
        ShadowSmsManager.TextSmsParams sms = lastSms();
        assertEquals("09121110000", sms.getDestinationAddress());
        assertEquals(Arrays.asList(8, 34), new ArrayList<>(CallSettingsMessage.parseFrom(Base64.decode(sms.getText(), 0)).inputs));
        activity.logoImage.performClick();
        assertTrue(activity.isFinishing());
    }

    private static AlertTextMessage alertText(byte[] payload) throws Exception {
        // AlertTextMessage is read through the generic ProtoParser.parseFrom with its default
        // instance.
        return (AlertTextMessage) ProtoParser.parseFrom(AlertTextMessage.DEFAULT_INSTANCE, payload);
    }

    private void editAndSave(View label, String title, String text) {
        // A long click opens the edit dialog for that label; its title tells which input it
        // targets, and saving closes it.
        label.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.sms_alert_dialog_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.sms_alert_dialog_phone_input)).setText(text);
        dialog.findViewById(R.id.sms_alert_save_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customSmsTextsAreEditedStoredAndSentBySms() throws Exception {
        storeDeviceWithNames();
        Paper.book().write("internet_communication", false);
        Robolectric.buildActivity(CustomSmsAlertActivity.class).setup();
        assertEquals("Door open", CustomSmsAlertActivity.enable_alert1.getText().toString());
        assertEquals("Garage", CustomSmsAlertActivity.sms_custom_text[0].getText().toString());
        // An empty stored text keeps the screen's own.
        assertEquals("هشدار ورودی 2", CustomSmsAlertActivity.enable_alert2.getText().toString());

        // Input 1's text is stored at entry 0 and sent with input number 1.
        editAndSave(CustomSmsAlertActivity.enable_alert1, "ورودی 1", "Door forced");
        assertEquals("Door forced", repository.getDevice(0).smsTexts.split(SEP)[0]);
        assertEquals("Door forced", CustomSmsAlertActivity.enable_alert1.getText().toString());
        AlertTextMessage sent = alertText(Base64.decode(lastSms().getText(), 0));
        assertEquals(Arrays.asList(1, "Door forced"), Arrays.asList(sent.input, sent.text));
        assertTrue(CustomSmsAlertActivity.dialogWait.isShowing());

        // Custom text 2 is stored at entry 8 + 2 = 10, leaving entry 8 alone, and is sent as input
        // 11 + 2 = 13.
        editAndSave(CustomSmsAlertActivity.sms_custom_text[2], "سنسور بیسیم 3", "Window RF");
        String[] stored = repository.getDevice(0).smsTexts.split(SEP);
        assertEquals("Window RF", stored[10]);
        assertEquals("Garage", stored[8]);
        assertEquals("Window RF", CustomSmsAlertActivity.sms_custom_text[2].getText().toString());
        sent = alertText(Base64.decode(lastSms().getText(), 0));
        assertEquals(Arrays.asList(13, "Window RF"), Arrays.asList(sent.input, sent.text));
    }

    @Test
    public void customSmsInputTextIsSentByMqtt() throws Exception {
        storeDeviceWithNames();
        connectToBroker();
        CustomSmsAlertActivity activity = Robolectric.buildActivity(CustomSmsAlertActivity.class).setup().get();
        // btn[8] sends custom text 0 ("Garage") as input 11. It goes over MQTT because
        // connectToBroker set mqttClient and wasConnected, so the payload is raw, not Base64.
        activity.btn[8].performClick();
        // Waits up to 5 s for the publish to reach the listener; null means nothing arrived.
        byte[] payload = published.poll(5, TimeUnit.SECONDS);
        assertNotNull(payload);
        AlertTextMessage sent = alertText(payload);
        assertEquals(Arrays.asList(11, "Garage"), Arrays.asList(sent.input, sent.text));
        idle();
        assertTrue(CustomSmsAlertActivity.dialogWait.isShowing());
        activity.back_btn.performClick();
        assertTrue(activity.isFinishing());
    }
}
