/*
 * Opens each settings screen through the main menu's dialogs and checks how it behaves under each
 * transport. In internet mode, startMain connects a second MQTT client on the device's topic that
 * records every request the app publishes. asksAndShowsReply then checks the wait dialog, finds
 * the expected request among the recorded payloads, publishes an AppSettings reply on the topic's
 * "/reply" subtopic, and waits for the dialog to close. In SMS mode the tests feed text replies
 * through MainActivityTest.receiveSms and check that no screen waits or sends. Calls must follow
 * the order addDevice (run before each test), startMain, then open; the screens' widgets and
 * waiting flags are static fields read directly after each step.
 */
package ir.evdadex.iomaxPlus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import io.paperdb.Paper;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import unnamed.AbstractStateHolder;
import unnamed.AppConstants;
import unnamed.AppSettings;
import unnamed.CallSettingsMessage;
import unnamed.ChannelConfig;
import unnamed.CommandBuilder;
import unnamed.DeviceInfo;
import unnamed.DeviceModeConfig;
import unnamed.DeviceRepository;
import unnamed.DeviceSettings;
import unnamed.MqttRequest;
import unnamed.RemoteState;
import unnamed.RfDeviceState;
import unnamed.RfZoneInfo;
import unnamed.SettingsSender;
import unnamed.UserEntry;
import unnamed.UserSettingsList;
import unnamed.ZoneStatus;

/**
 * The settings screens, each opened from the main menu or the settings hub as a user would: in
 * internet mode each asks the device, waits, and shows the device's reply sent through the broker
 * on localhost; in SMS mode each opens without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /** The main screen's menu button and the menu's rows and the settings hub's cards. */
    private static final int MENU = 2131297135;
    /**
     * Paths starting with HUB click this menu row first, then a card in the hub dialog it opens.
     */
    private static final int HUB = R.id.main_click_table_row3;

    /**
     * Added on the Paho callback thread by the device client's subscription, and polled by sent
     * and by the tests that read a saved message.
     */
    private final BlockingQueue<byte[]> requests = new LinkedBlockingQueue<>();
    private MainActivity main;
    private MqttClient device;
    /**
     * Unique per test, taken from System.nanoTime, so messages on the shared broker from one test
     * never reach another test's client.
     */
    private String topic;
    /** How many dialogs had shown when the last opened screen started. */
    private int dialogsBefore;

    @Before
    public void addDevice() {
        Paper.init(RuntimeEnvironment.getApplication());
        // After the store is emptied the new device is the only one, so index 0 selects it.
        Paper.book().destroy();
        topic = "settings-test-" + System.nanoTime();
        new DeviceRepository(RuntimeEnvironment.getApplication()).addDevice("Home", "09120000000", topic, "7");
        Paper.book().write("selected_device_index", 0);
    }

    @After
    public void disconnect() throws Exception {
        // Only internet-mode tests create the device client.
        if (device != null) device.disconnect();
    }

    /** Starts the main screen; in internet mode a stand-in device on the broker records the app's requests. */
    private void startMain(boolean internet) throws Exception {
        Paper.book().write("internet_communication", internet);
        // Clearing the static flag first keeps waitFor from passing on a connection left over from
        // an earlier activity.
        MainActivity.wasConnected = false;
        if (internet) {
            // The client id carries the per-test topic; MQTT brokers drop an existing client when
            // another connects with the same id.
            device = new MqttClient("tcp://localhost:1883", "device-" + topic, new MemoryPersistence());
            device.connect();
            // Subscribing before the main screen is built means every request the app publishes is
            // recorded from the start.
            device.subscribe(AppConstants.topicPrefix + topic, (t, message) -> requests.add(message.getPayload()));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (internet) {
            waitFor(() -> MainActivity.wasConnected);
            // The main screen's own requests on connecting are not the screens'
            Thread.sleep(500);
            requests.clear();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds of real time; each round idles the main looper and sleeps 20
        // ms so callbacks from the MQTT threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the main menu, clicks each id in turn in the newest dialog, and starts the screen it opens. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> screen, int... path) {
        // getNextStartedActivity pops one intent per call, so this drains the queue and the intent
        // read after the clicks is the one the menu started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started by itself (a permission request)
        }
        main.findViewById(MENU).performClick();
        for (int id : path) {
            // Each click goes to the newest dialog: first the menu, then, for HUB paths, the hub.
            ShadowDialog.getLatestDialog().findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Counted just before the screen starts so the SMS-mode test can tell whether the screen
        // showed a wait dialog of its own.
        dialogsBefore = ShadowDialog.getShownDialogs().size();
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Whether the device received request (the main screen's own requests aside). */
    private boolean sent(byte[] request) throws InterruptedException {
        // Waits up to five seconds for each next payload, skipping ones that differ, and returns
        // false once five seconds pass with nothing new; skipped and matched payloads are
        // consumed.
        for (byte[] sent; (sent = requests.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (java.util.Arrays.equals(request, sent)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> T message(AbstractStateHolder builder, Consumer<T> fill) {
        // copyOnWrite comes before the fill so the fields the consumer sets land on the instance
        // that build then returns; the unchecked casts assume T is the builder's message type.
        builder.copyOnWrite();
        fill.accept((T) builder.instance);
        return (T) builder.build();
    }

    /**
     * The screen's request reaches the device and its wait dialog shows; the device's reply closes
     * the dialog (through the screen's applier), after which the screen shows what replied holds.
     */
    private void asksAndShowsReply(byte[] request, Supplier<Dialog> waitDialog, Consumer<AppSettings> reply) throws Exception {
        // The dialog comes through a supplier so each check reads the screen's static field
        // afresh; it must already be showing when the request is looked for.
        assertTrue(waitDialog.get().isShowing());
        assertTrue("request not sent", sent(request));
        AppSettings settings = message(AppSettings.newBuilder(), reply);
        // The reply goes to the device topic plus "/reply", and waitFor idles until the screen's
        // applier hides the wait dialog.
        device.publish(AppConstants.topicPrefix + topic + "/reply", new MqttMessage(settings.toByteArray()));
        waitFor(() -> !waitDialog.get().isShowing());
    }

    @Test
    public void sirenScreenShowsTheDevicesSirenFlags() throws Exception {
        startMain(true);
        open(SirenSettingsActivity.class, HUB, R.id.main_click_card_view_68f);
        // Save stays disabled until a reply has been applied.
        assertFalse(SirenSettingsActivity.saveButton.isEnabled());
        // The assertions read type 2 as input 2 and type 11 as the first zone, with the high
        // nibble as the shown value and the two low bits as the two flags: 0x53 gives value 5 with
        // both flags, 0x22 value 2 with only the second.
        ZoneStatus input2 = message(ZoneStatus.newBuilder(), (ZoneStatus z) -> { z.type = 2; z.flags = 0x53; });
        ZoneStatus zone1 = message(ZoneStatus.newBuilder(), (ZoneStatus z) -> { z.type = 11; z.flags = 0x22; });
        asksAndShowsReply(CommandBuilder.buildSirenRequest(), () -> SirenSettingsActivity.progressDialog, s -> { s.siren.add(input2); s.siren.add(zone1); });
        assertTrue(SirenSettingsActivity.saveButton.isEnabled());
        assertTrue(SirenSettingsActivity.input2FirstFlag.isChecked() && SirenSettingsActivity.input2SecondFlag.isChecked());
        assertEquals("5", SirenSettingsActivity.input2Value.getText().toString());
        assertTrue(SirenSettingsActivity.zoneSecondFlags[0].isChecked() && !SirenSettingsActivity.zoneFirstFlags[0].isChecked());
        assertEquals("2", SirenSettingsActivity.zoneValues[0].getText().toString());
        // Input 1 has no entry in the reply, so its value field stays disabled.
        assertFalse(SirenSettingsActivity.input1Value.isEnabled());
    }

    @Test
    public void callSettingsScreenShowsTheReplyAndSavesByMqtt() throws Exception {
        DeviceRepository repository = new DeviceRepository(RuntimeEnvironment.getApplication());
        DeviceInfo home = repository.getDevice(0);
        // Input names are one string split on "♦"; the first name, Door, labels the first sensor
        // before any reply arrives.
        home.inputNames = "Door♦Window";
        repository.updateDevice(0, home);
        startMain(true);
        CallSettingsActivity screen = open(CallSettingsActivity.class, HUB, 2131296444);
        assertEquals("Door", screen.sensorValue1.getText().toString());
        // The reply lists inputs 1, 3 and 12, and the assertions expect sensorSwitch3 and
        // sensorSwitches[1] to come up checked.
        CallSettingsMessage inputs = message(CallSettingsMessage.newBuilder(), (CallSettingsMessage m) -> { m.inputs.add(1); m.inputs.add(3); m.inputs.add(12); });
        asksAndShowsReply(CommandBuilder.buildCallSettingsRequest(), () -> CallSettingsActivity.progressDialog, s -> s.callSettings = inputs);
        assertTrue(CallSettingsActivity.sensorSwitch3.isChecked() && CallSettingsActivity.sensorSwitches[1].isChecked());
        assertTrue(CallSettingsActivity.saveButton.isEnabled());
        // Turning on switch 2 adds input 2, so the saved message lists 1, 2, 3 and 12 in ascending
        // order.
        CallSettingsActivity.sensorSwitch2.performClick();
        CallSettingsActivity.saveButton.performClick();
        // The first payload after the reply is the save, parsed directly as a CallSettingsMessage.
        byte[] saved = requests.poll(5, TimeUnit.SECONDS);
        assertNotNull(saved);
        assertEquals(java.util.Arrays.asList(1, 2, 3, 12), new java.util.ArrayList<>(CallSettingsMessage.parseFrom(saved).inputs));
    }

    @Test
    public void temperatureScreenShowsTheLimits() throws Exception {
        startMain(true);
        open(TemperatureSettingsActivity.class, R.id.main_click_table_row4);
        // Limits are in hundredths of a degree: 3550 shows as "35.5".
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> TemperatureSettingsActivity.progressDialog,
                s -> { s.firstLimit = 550; s.secondLimit = 3550; s.temperatureTitle = "Hall"; });
        assertTrue(TemperatureSettingsActivity.saveButton.isEnabled());
        assertTrue(TemperatureSettingsActivity.enableCheck.isChecked());
        assertEquals("35.5", TemperatureSettingsActivity.secondLimitInput.getText().toString());
        assertEquals("Hall", TemperatureSettingsActivity.titleText.getText().toString());
    }

    @Test
    public void zones24hScreenShowsTheDevicesZones() throws Exception {
        startMain(true);
        open(Zones24hSettingActivity.class, HUB, R.id.main_click_card_view7);
        // 0x804 sets bits 2 and 11; the assertions read bit 2 as input 3, labelled as a 24-hour
        // zone, and bit 11 as zoneChecks[1], with zoneChecks[0] left clear.
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> Zones24hSettingActivity.progressDialog, s -> s.zones24h = 0x804L);
        assertTrue(Zones24hSettingActivity.saveButton.isEnabled());
        assertTrue(Zones24hSettingActivity.input3Check.isChecked());
        assertEquals("زون 24 ساعته", Zones24hSettingActivity.zoneLabel3.getText().toString());
        assertTrue(Zones24hSettingActivity.zoneChecks[1].isChecked());
        assertFalse(Zones24hSettingActivity.zoneChecks[0].isChecked());
    }

    @Test
    public void inactiveZonesScreenShowsTheActiveInputs() throws Exception {
        startMain(true);
        open(InactiveZonesActivity.class, HUB, R.id.main_click_card_view6);
        // 0x400000001 sets bits 0 and 34; input 1 and the extra input are expected unchecked while
        // input 2 stays checked, so a set bit clears its box.
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> InactiveZonesActivity.progressDialog, s -> s.inactiveZones = 0x400000001L);
        assertTrue(InactiveZonesActivity.saveButton.isEnabled());
        assertFalse(InactiveZonesActivity.input1Check.isChecked());
        assertFalse(InactiveZonesActivity.extraCheck.isChecked());
        assertTrue(InactiveZonesActivity.input2Check.isChecked());
    }

    @Test
    public void deviceModeScreenShowsTheConfigAndOutputs() throws Exception {
        startMain(true);
        open(DeviceModeConfigurationActivity.class, R.id.main_click_table_row7);
        // Timer 5400 seconds shows as 1 hour and 30 minutes; the wait dialog checked is
        // OutputsSettingActivity's, and output 2 with type 8 is expected at spinner position 5 in
        // that screen's row.
        DeviceModeConfig config = message(DeviceModeConfig.newBuilder(), (DeviceModeConfig c) -> { c.buzzer = true; c.delay = 30; c.timer = 5400; });
        ChannelConfig output2 = message(ChannelConfig.newBuilder(), (ChannelConfig c) -> { c.index = 2; c.state = 1; c.type = 8; });
        DeviceSettings settings = message(DeviceSettings.newBuilder(), (DeviceSettings d) -> { d.config = config; d.channels.add(output2); });
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> OutputsSettingActivity.progressDialog, s -> s.deviceSettings = settings);
        assertTrue(DeviceModeConfigurationActivity.saveButton.isEnabled());
        assertTrue(DeviceModeConfigurationActivity.buzzerCheck.isChecked() && !DeviceModeConfigurationActivity.sirenCheck.isChecked());
        assertEquals("30", DeviceModeConfigurationActivity.delayInput.getText().toString());
        assertEquals(1, DeviceModeConfigurationActivity.timerHourPicker.getValue());
        assertEquals(30, DeviceModeConfigurationActivity.timerMinutePicker.getValue());
        assertTrue(OutputsSettingActivity.outputEnableChecks[1].isChecked());
        assertEquals(5, OutputsSettingActivity.outputInputSpinners[1].getSelectedItemPosition());
    }

    @Test
    public void outputsScreenShowsTheRepliedOutputAndSavesNoneAsNoInput() throws Exception {
        startMain(true);
        open(OutputsSettingActivity.class, R.id.main_click_table_row2);
        ChannelConfig output2 = message(ChannelConfig.newBuilder(), (ChannelConfig c) -> { c.index = 2; c.mode = 0; c.state = 1; c.type = 2; });
        DeviceSettings settings = message(DeviceSettings.newBuilder(), (DeviceSettings d) -> d.channels.add(output2));
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> OutputsSettingActivity.progressDialog, s -> s.deviceSettings = settings);
        // The reply's device settings are stored on the device record as Base64 equal byte for
        // byte to the message sent.
        assertArrayEquals(settings.toByteArray(), Base64.decode(new DeviceRepository(main).getDevice(0).settings, 0));
        // labels[1] opens the dialog for the reply's output index 2.
        OutputsSettingActivity.labels[1].performClick();
        assertEquals(0, OutputsSettingActivity.modeSpinner.getSelectedItemPosition());
        assertEquals(2, OutputsSettingActivity.inputSpinner.getSelectedItemPosition());
        // Spinner position 0 is "none", which saves as type 0 while the state stays 1.
        OutputsSettingActivity.inputSpinner.setSelection(0);
        OutputsSettingActivity.confirmButton.performClick();
        // The confirm publishes a DeviceSettings whose first channel is this output.
        ChannelConfig saved = DeviceSettings.parseFrom(requests.poll(5, TimeUnit.SECONDS)).channels.get(0);
        assertEquals(0, saved.type);
        assertEquals(1, saved.getState());
    }

    @Test
    public void ussdScreenShowsTheCode() throws Exception {
        startMain(true);
        open(UssdSettingsActivity.class, R.id.main_click_table_row6);
        // The code field stays disabled until the reply arrives.
        assertFalse(UssdSettingsActivity.codeInput.isEnabled());
        asksAndShowsReply(CommandBuilder.buildSettingsRequest(), () -> UssdSettingsActivity.progressDialog, s -> s.ussdCode = "*140#");
        assertTrue(UssdSettingsActivity.sendButton.isEnabled());
        assertEquals("*140#", UssdSettingsActivity.codeInput.getText().toString());
    }

    @Test
    public void usersScreenShowsTheUsers() throws Exception {
        startMain(true);
        open(UsersSettingsActivity.class, R.id.main_click_table_row5);
        UserEntry ali = message(UserEntry.newBuilder(), (UserEntry u) -> { u.name = "ali"; u.active = true; u.remote = true; });
        UserSettingsList users = message(UserSettingsList.newBuilder(), (UserSettingsList l) -> l.entries.add(ali));
        // This screen's request is built here as an MqttRequest with command 11 rather than taken
        // from a CommandBuilder helper.
        MqttRequest request = message(MqttRequest.newBuilder(), (MqttRequest r) -> r.command = 11);
        asksAndShowsReply(request.toByteArray(), () -> UsersSettingsActivity.progressDialog, s -> s.users = users);
        assertEquals("ali", UsersSettingsActivity.nameInputs[0].getText().toString());
        // The reply sets remote and not call, so only the remote check comes on.
        assertTrue(UsersSettingsActivity.remoteChecks[0].isChecked() && !UsersSettingsActivity.callChecks[0].isChecked());
    }

    @Test
    public void rfZonesScreenShowsTheLearnedZones() throws Exception {
        startMain(true);
        open(RfZonesSettingActivity.class, HUB, R.id.main_click_card_view4);
        // The assertions expect input 14 to fill row 3, swapping its add button for remove, while
        // row 2 stays free to add.
        RfZoneInfo zone3 = message(RfZoneInfo.newBuilder(), (RfZoneInfo z) -> z.input = 14);
        asksAndShowsReply(CommandBuilder.buildRfZonesRequest(), () -> RfZonesSettingActivity.progressDialog, s -> s.rfZones.add(zone3));
        assertEquals(View.VISIBLE, RfZonesSettingActivity.removeButtons[3].getVisibility());
        assertEquals(View.GONE, RfZonesSettingActivity.addButtons[3].getVisibility());
        assertTrue(RfZonesSettingActivity.addButtons[2].isEnabled());
    }

    @Test
    public void rfDevicesScreenShowsTheUsedSlots() throws Exception {
        startMain(true);
        open(RfDevicesSettingActivity.class, R.id.main_click_table_row9);
        // Slot index 2 with flags 1 is expected to mark zero-based row 1 as used.
        RfDeviceState slot2 = message(RfDeviceState.newBuilder(), (RfDeviceState d) -> { d.index = 2; d.flags = 1; });
        asksAndShowsReply(CommandBuilder.buildRfDevicesRequest(), () -> RfDevicesSettingActivity.progressDialog, s -> s.rfDevices.add(slot2));
        assertTrue(RfDevicesSettingActivity.removeButtons[1].isEnabled() && !RfDevicesSettingActivity.addButtons[1].isEnabled());
        assertTrue(RfDevicesSettingActivity.addButtons[0].isEnabled());
    }

    @Test
    public void remotesScreenShowsTheLearnedRemotes() throws Exception {
        startMain(true);
        open(RemotesSettingActivity.class, R.id.main_click_table_row8);
        // Remote index 5 is expected in zero-based row 4, shown at full alpha, while rows with no
        // remote stay at 0.4.
        RemoteState remote5 = message(RemoteState.newBuilder(), (RemoteState r) -> r.index = 5);
        asksAndShowsReply(CommandBuilder.buildRemotesRequest(), () -> RemotesSettingActivity.progressDialog, s -> s.remotes.add(remote5));
        assertTrue(RemotesSettingActivity.removeButtons[4].isEnabled() && !RemotesSettingActivity.addButtons[4].isEnabled());
        assertEquals(1f, RemotesSettingActivity.remoteLabels[4].getAlpha(), 0);
        assertEquals(0.4f, RemotesSettingActivity.remoteLabels[0].getAlpha(), 0);
    }

    @Test
    public void offlineDeviceOpensNoScreen() throws Exception {
        startMain(true);
        // Clearing wasConnected after connecting makes the screen see the device as offline: the
        // menu only toasts, starts nothing, and leaves the screen's waiting flag false.
        MainActivity.wasConnected = false;
        OutputsSettingActivity.waitingForResponse = false;
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request
        }
        main.findViewById(MENU).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.main_click_table_row2).performClick();
        assertEquals("دستگاه آفلاین است!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(OutputsSettingActivity.waitingForResponse);
    }

    @Test
    public void smsModeOpensEveryScreenWithoutRequestOrWait() throws Exception {
        startMain(false);
        // A chained assignment sets all nine waiting flags to false, so flags left by earlier
        // tests cannot spoil the final check.
        Runnable clear = () -> OutputsSettingActivity.waitingForResponse = TemperatureSettingsActivity.waitingForResponse = UsersSettingsActivity.waitingForResponse
                = UssdSettingsActivity.waitingForResponse = RemotesSettingActivity.waitingForResponse = SirenSettingsActivity.waitingForResponse
                = RfZonesSettingActivity.waitingForResponse = InactiveZonesActivity.waitingForResponse = Zones24hSettingActivity.waitingForResponse = false;
        // The non-short-circuit | evaluates all nine flags; any one set means a screen started
        // waiting in SMS mode.
        Supplier<Boolean> anyPending = () -> OutputsSettingActivity.waitingForResponse | TemperatureSettingsActivity.waitingForResponse | UsersSettingsActivity.waitingForResponse
                | UssdSettingsActivity.waitingForResponse | RemotesSettingActivity.waitingForResponse | SirenSettingsActivity.waitingForResponse
                | RfZonesSettingActivity.waitingForResponse | InactiveZonesActivity.waitingForResponse | Zones24hSettingActivity.waitingForResponse;
        clear.run();
        // Kept so assertSame can show that opening all twelve screens sent no SMS.
        Object lastSms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        Object[][] screens = {
                {OutputsSettingActivity.class, new int[]{R.id.main_click_table_row2}}, {TemperatureSettingsActivity.class, new int[]{R.id.main_click_table_row4}},
                {UsersSettingsActivity.class, new int[]{R.id.main_click_table_row5}}, {UssdSettingsActivity.class, new int[]{R.id.main_click_table_row6}},
                {ShortcutConfigsActivity.class, new int[]{R.id.main_click_table_row_680}}, {DeviceModeConfigurationActivity.class, new int[]{R.id.main_click_table_row7}},
                {RemotesSettingActivity.class, new int[]{R.id.main_click_table_row8}}, {SirenSettingsActivity.class, new int[]{HUB, R.id.main_click_card_view_68f}},
                {RfZonesSettingActivity.class, new int[]{HUB, R.id.main_click_card_view4}}, {RenameZonesActivity.class, new int[]{HUB, R.id.main_click_card_view5}},
                {InactiveZonesActivity.class, new int[]{HUB, R.id.main_click_card_view6}}, {Zones24hSettingActivity.class, new int[]{HUB, R.id.main_click_card_view7}}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<Activity>) screen[0], (int[]) screen[1]);
            assertTrue(((TextView) activity.findViewById(R.id.settings_title)).getText().length() > 0);
            // Equal dialog counts before and after the screen starts mean it showed no wait
            // dialog.
            assertEquals(screen[0] + " waits", dialogsBefore, ShadowDialog.getShownDialogs().size());
        }
        // In SMS mode save is enabled at once, with no reply needed.
        assertTrue(SirenSettingsActivity.saveButton.isEnabled());
        assertTrue(Zones24hSettingActivity.saveButton.isEnabled());
        assertSame(lastSms, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertFalse(anyPending.get());
    }

    @Test
    public void outputDialogLoadsChangesModeAndTimersAndSendsBySms() throws Exception {
        startMain(false);
        OutputsSettingActivity outputs = open(OutputsSettingActivity.class, R.id.main_click_table_row2);
        // labels[2] belongs to output 3, hence RL3 in the refresh text and replies and index 3 in
        // the saved channel; the dialog's name field starts from the label.
        OutputsSettingActivity.labels[2].performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(OutputsSettingActivity.labels[2].getText().toString(), OutputsSettingActivity.nameInput.getText().toString());
        assertEquals(28, outputs.inputOptions.size());

        // The refresh button asks the device by SMS, and its text reply fills the dialog
        dialog.findViewById(R.id.main_refresh_button).performClick();
        assertEquals("RL3-REP", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // MODE=MOM selects mode position 2, INPUT=IN2 input position 2, and TIME=3725 seconds
        // shows as 1 hour, 2 minutes and 5 seconds on the three pickers.
        MainActivityTest.receiveSms("09120000000", "RL3\nMODE=MOM TIME=3725 INPUT=IN2 RETAIN=0");
        assertEquals(2, OutputsSettingActivity.modeSpinner.getSelectedItemPosition());
        assertEquals(2, OutputsSettingActivity.inputSpinner.getSelectedItemPosition());
        assertEquals(1, OutputsSettingActivity.timePickerOne.getValue());
        assertEquals(2, OutputsSettingActivity.timePickerTwo.getValue());
        assertEquals(5, OutputsSettingActivity.timePickerThree.getValue());

        // Weekly timer: its program cards show, and a program's switch and day buttons work
        OutputsSettingActivity.modeSpinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, OutputsSettingActivity.cardViews[0].getVisibility());
        assertEquals(View.GONE, OutputsSettingActivity.delayRow.getVisibility());
        OutputsSettingActivity.switchArray[1].setChecked(true);
        assertEquals(View.VISIBLE, OutputsSettingActivity.rowsOne[1].getVisibility());
        OutputsSettingActivity.gridButtons[1][4].performClick();
        assertTrue(OutputsSettingActivity.weekdaySelected[1][4]);
        OutputsSettingActivity.pickersA[1].setValue(7);

        OutputsSettingActivity.nameInput.setText("Pump");
        OutputsSettingActivity.confirmButton.performClick();
        // The confirm sends a Base64 DeviceSettings by SMS with index 3, mode 3 and type 2, closes
        // the dialog and renames the label to the new name.
        String sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText();
        ChannelConfig sent = DeviceSettings.parseFrom(Base64.decode(sms, 0)).channels.get(0);
        assertEquals(3, sent.index);
        assertEquals(3, sent.getMode());
        assertEquals(2, sent.type);
        assertFalse(dialog.isShowing());
        assertEquals("Pump", OutputsSettingActivity.labels[2].getText().toString());

        // A weekly-timer status has no TIME line, and is read to its end
        ShadowLog.clear();
        // PID2 fills the second program, so its start hour 08 replaces the 7 set above in
        // pickersA[1].
        MainActivityTest.receiveSms("09120000000", "RL3\nMODE=TIMER PGMS=1\nPID2 08:00-17:30 TZ:1 WD:31");
        assertEquals(8, OutputsSettingActivity.pickersA[1].getValue());
        assertTrue(ShadowLog.getLogsForTag("sms reply").isEmpty());
    }

    @Test
    public void checkBoxesEnableAndLabelTheirControls() throws Exception {
        startMain(false);
        open(SirenSettingsActivity.class, HUB, R.id.main_click_card_view_68f);
        // Siren control 2 is enabled while either of its two checks is on, and disabled only once
        // both are off.
        assertFalse(SirenSettingsActivity.sirenControl2.isEnabled());
        SirenSettingsActivity.sirenCheck2a.setChecked(true);
        assertTrue(SirenSettingsActivity.sirenControl2.isEnabled());
        SirenSettingsActivity.sirenCheck2b.setChecked(true);
        SirenSettingsActivity.sirenCheck2a.setChecked(false);
        assertTrue(SirenSettingsActivity.sirenControl2.isEnabled());
        SirenSettingsActivity.sirenCheck2b.setChecked(false);
        assertFalse(SirenSettingsActivity.sirenControl2.isEnabled());

        open(TemperatureSettingsActivity.class, R.id.main_click_table_row4);
        // Unchecking the temperature enable hides the second limit row and disables its input.
        TemperatureSettingsActivity.enableCheck.setChecked(true);
        assertTrue(TemperatureSettingsActivity.firstLimitInput.isEnabled());
        TemperatureSettingsActivity.enableCheck.setChecked(false);
        assertEquals(View.GONE, TemperatureSettingsActivity.secondLimitRow.getVisibility());
        assertFalse(TemperatureSettingsActivity.secondLimitInput.isEnabled());

        open(Zones24hSettingActivity.class, HUB, R.id.main_click_card_view7);
        // Input 8's label shows the 24-hour text only while its check is on, and is emptied when
        // it is unchecked.
        Zones24hSettingActivity.input8Check.setChecked(true);
        assertEquals("زون 24 ساعته", Zones24hSettingActivity.zoneLabel8.getText().toString());
        Zones24hSettingActivity.input8Check.setChecked(false);
        assertEquals("", Zones24hSettingActivity.zoneLabel8.getText().toString());
    }

    @Test
    public void smsTextRepliesFillUsersAndDeviceMode() throws Exception {
        startMain(false);
        open(UsersSettingsActivity.class, R.id.main_click_table_row5);
        // Each line is "number: name,flags"; the name comes back lowercased, c and a set call and
        // active for user 1, and user 3's line sets security with call off.
        MainActivityTest.receiveSms("09120000000", "1: Ali,c,a\n3: reza,r,s");
        assertEquals("ali", UsersSettingsActivity.nameInputs[0].getText().toString());
        assertTrue(UsersSettingsActivity.callChecks[0].isChecked() && UsersSettingsActivity.activeChecks[0].isChecked());
        assertTrue(UsersSettingsActivity.securityChecks[2].isChecked() && !UsersSettingsActivity.callChecks[2].isChecked());

        ShadowLog.clear();
        // Text with no user lines is logged as a parse failure and leaves the fields as they were,
        // including the empty second row.
        SettingsSender.parseUserSettings("no users here");
        assertFalse(ShadowLog.getLogsForTag("user setting parser").isEmpty());
        assertEquals("ali", UsersSettingsActivity.nameInputs[0].getText().toString());
        assertEquals("", UsersSettingsActivity.nameInputs[1].getText().toString());

        open(DeviceModeConfigurationActivity.class, R.id.main_click_table_row7);
        // delay:0 makes the delay input INVISIBLE, and timer:5400 shows the timer layout with 30
        // on the minute picker.
        MainActivityTest.receiveSms("09120000000", "en:1 has-remote:1 buzzer:0 siren:1 delay:0 timer:5400 notify:1");
        assertTrue(DeviceModeConfigurationActivity.remoteCheck.isChecked() && DeviceModeConfigurationActivity.sirenCheck.isChecked());
        assertFalse(DeviceModeConfigurationActivity.buzzerCheck.isChecked());
        assertEquals(View.INVISIBLE, DeviceModeConfigurationActivity.delayInput.getVisibility());
        assertEquals(View.VISIBLE, DeviceModeConfigurationActivity.timerLayout.getVisibility());
        assertEquals(30, DeviceModeConfigurationActivity.timerMinutePicker.getValue());
    }
}
