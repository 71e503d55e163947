/*
 * Exercises MainActivity's alarm list, status and menu dialogs, side panels, drawer, debug
 * console, about dialog and device selection under Robolectric. It uses helpers imported
 * statically from MainActivityTest: addDevice, start, dialog, click, title, lastSms, idle and
 * waitConnected. Each test clears shared state through MainActivityTest.reset, adds devices,
 * starts the activity, clicks views (several found by numeric id) and checks visibility, the next
 * started activity, the command and mask of the last request and what Paper stored. Only the
 * internet-mode test calls start(true) and waits for the connection.
 */
package ir.evdadex.iomaxPlus;

import static ir.evdadex.iomaxPlus.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChannelConfig;
import unnamed.ChannelConfigBuilder;
import unnamed.CommandBuilder;
import unnamed.ConfirmActionListener;
import unnamed.DeviceInfo;
import unnamed.DeviceRepository;
import unnamed.DeviceSettings;
import unnamed.DeviceSettingsBuilder;

/** The main screen's dialogs, panels and drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityScreensTest {
    @Before
    public void reset() {
        // Uses MainActivityTest's reset, so both classes start from the same cleared state.
        new MainActivityTest().reset();
    }

    /**
     * Skips intents that have no component, which come from the start's permission request, and
     * returns the class of the first one that has a component, or null if none remains.
     */
    static String startedClass(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // the start's permission request
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void alarmListShowsTheSetAlarmsAndAcknowledgesThemByMask() throws Exception {
        addDevice("خانه", "alarm-topic");
        MainActivity activity = start(false);
        // Bits 0 and 10 are set. Bit 0 shows alarmBit0View and bit 10 shows zoneAlarmViews[0],
        // while zoneAlarmViews[1] stays hidden.
        MainActivity.alarmBits = 1L | 1L << 10;
        activity.relativeRow.performClick();
        Dialog list = dialog();
        assertTrue(list.isShowing());
        assertEquals(View.VISIBLE, MainActivity.alarmBit0View.getVisibility());
        assertEquals(View.GONE, MainActivity.alarmBit1View.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.zoneAlarmViews[0].getVisibility());
        assertEquals(View.GONE, MainActivity.zoneAlarmViews[1].getVisibility());
        assertEquals(View.GONE, MainActivity.noAlarmView.getVisibility());
        // Each acknowledgement sends an all-ones 32-bit mask minus one bit: 4294967295 - 1 =
        // 4294967294 for bit 0, and 4294967295 - 1024 = 4294966271 for bit 10. actionButton3 sends
        // 0.
        MainActivity.alarmBit0View.performClick();
        assertEquals(CommandBuilder.ALARM_MASK, lastSms().command);
        assertEquals(4294967294L, lastSms().mask);
        MainActivity.zoneAlarmViews[0].performClick();
        assertEquals(4294966271L, lastSms().mask);
        MainActivity.actionButton3.performClick();
        assertEquals(0L, lastSms().mask);
        // Clicking this view closes the list dialog.
        list.findViewById(2131296400).performClick();
        assertFalse(list.isShowing());
    }

    @Test
    public void alarmListWithoutAlarmsShowsTheEmptyRow() {
        addDevice("خانه", "alarm-topic");
        MainActivity activity = start(false);
        activity.relativeRow.performClick();
        assertEquals(View.VISIBLE, MainActivity.noAlarmView.getVisibility());
        assertEquals(View.GONE, MainActivity.alarmListView.getVisibility());
    }

    @Test
    public void statusDialogShowsTheServerMessageClosesAndOffersTheUpdate() throws Exception {
        addDevice("خانه", "status-topic");
        start(false);
        // Set before the click, so the dialog opened by outputRow1 shows it in statusLabel4.
        MainActivity.htmlMessage = new android.text.SpannableString("نسخه 2");
        MainActivity.outputRow1.performClick();
        assertTrue(MainActivity.loadingDialog.isShowing());
        assertEquals(View.GONE, MainActivity.outputRow2.getVisibility());
        assertEquals("نسخه 2", MainActivity.statusLabel4.getText().toString());
        // actionButton2 asks for confirmation and then sends FIRMWARE_UPDATE; actionButton1 closes
        // the loading dialog.
        MainActivity.actionButton2.performClick();
        assertEquals("آپدیت فِرِیموِر دستگاه!", title(dialog()));
        click(dialog(), true);
        assertEquals(ConfirmActionListener.FIRMWARE_UPDATE, lastSms().command);
        MainActivity.actionButton1.performClick();
        assertFalse(MainActivity.loadingDialog.isShowing());
    }

    @Test
    public void mainMenuAndSettingsHubOpenTheirScreens() {
        addDevice("خانه", "menu-topic");
        MainActivity activity = start(false);
        // resetButton opens the main menu. Its items either start a screen or open the settings
        // hub, whose label shows the device name and where one entry is disabled after
        // start(false).
        activity.resetButton.performClick();
        Dialog menu = dialog();
        menu.findViewById(2131297300).performClick();
        assertEquals(OutputsSettingActivity.class.getName(), startedClass(activity));
        menu.findViewById(2131298174).performClick();
        assertEquals(UsersSettingsActivity.class.getName(), startedClass(activity));
        menu.findViewById(2131298383).performClick();
        Dialog hub = dialog();
        assertEquals("خانه", ((TextView) hub.findViewById(2131296616)).getText().toString());
        hub.findViewById(2131296444).performClick();
        assertEquals(CallSettingsActivity.class.getName(), startedClass(activity));
        assertFalse(hub.findViewById(2131296496).isEnabled());
        hub.findViewById(2131298373).performClick();
        assertEquals(Zones24hSettingActivity.class.getName(), startedClass(activity));
        hub.findViewById(2131296428).performClick();
        assertFalse(hub.isShowing());
        menu.findViewById(2131296428).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void settingsNeedTheConnectionInInternetMode() throws Exception {
        addDevice("خانه", "offline-topic");
        MainActivity activity = start(true);
        // The connection's callback comes on the MQTT client's thread: it is awaited before the link drops.
        waitConnected();
        // Clearing wasConnected after the callback stands for a dropped link: settings then show
        // the offline toast and start nothing.
        MainActivity.wasConnected = false;
        activity.resetButton.performClick();
        dialog().findViewById(2131298009).performClick();
        assertEquals("دستگاه آفلاین است!", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(activity));
    }

    @Test
    public void aboutDialogDialsMailsAndOpensTheManuals() {
        MainActivity activity = start(false);
        assertEquals("نسخه 1.0", activity.versionLabel.getText().toString());
        activity.profileRow.performClick();
        Dialog about = dialog();
        // The dial intent is read from the application's shadow, while the mail and manual intents
        // are read from the activity's.
        var app = shadowOf(RuntimeEnvironment.getApplication());
        about.findViewById(2131296448).performClick();
        Intent dial = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        about.findViewById(2131297900).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        about.findViewById(2131298161).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("full-user-manual.pdf"));
    }

    @Test
    public void panelsDrawerDebugTapsConsoleSwitchAndBack() {
        MainActivity activity = start(false);
        // panelA and panelB each show their own panel and hide the other.
        activity.panelA.performClick();
        assertEquals(View.VISIBLE, activity.deviceListPanel.getVisibility());
        assertEquals(View.GONE, activity.navPanel1.getVisibility());
        activity.panelB.performClick();
        assertEquals(View.VISIBLE, activity.hiddenPanel1.getVisibility());
        assertEquals(View.GONE, activity.deviceListPanel.getVisibility());
        int[] drawerState = {-1};
        // The listener keeps the last drawer state; clicking logoutPanel starts the drawer moving,
        // which leaves STATE_SETTLING.
        activity.drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawerState[0] = state;
            }
        });
        activity.logoutPanel.performClick();
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        // Fourteen taps store DEBUG_MODE in Paper, and a long click then shows the debug row.
        for (int i = 0; i < 14; i++) {
            activity.toggleRowFour.performClick();
        }
        assertTrue(Paper.book().read("DEBUG_MODE", false));
        assertTrue(activity.toggleRowFour.performLongClick());
        assertEquals(View.VISIBLE, activity.debugRow.getVisibility());
        // voiceButton adds the typed number as a device named "Device-" plus its last six digits
        // (123456), with the whole number as topic.
        activity.consoleMessageInput.setText("860000123456");
        activity.voiceButton.performClick();
        DeviceInfo added = new DeviceRepository(activity).getDevice(0);
        assertEquals("Device-123456", added.name);
        assertEquals("860000123456", added.topic);
        // While the switch is on, internet mode is allowed and refreshButton is hidden.
        activity.messageingSwitch.setChecked(true);
        assertTrue(MainActivity.isInternetAllowed());
        assertEquals(View.GONE, activity.refreshButton.getVisibility());
        activity.messageingSwitch.setChecked(false);
        assertFalse(MainActivity.isInternetAllowed());
        MainActivity.linkWarningView.performClick();
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("عدم دریافت تایم از شبکه!", ((TextView) toast.findViewById(2131296558)).getText().toString());
        // Back asks for confirmation, and confirming finishes the activity.
        activity.onBackPressed();
        click(dialog(), true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectingADeviceFromTheDrawerLoadsItsNamesSettingsChannelsAndWidget() throws Exception {
        addDevice("خانه", "first-topic");
        addDevice("باغ", "second-topic");
        DeviceRepository repository = new DeviceRepository(RuntimeEnvironment.getApplication());
        DeviceInfo garden = repository.getDevice(1);
        // Lists are ♦-separated; "-" and empty entries fill the unused slots.
        garden.outputNames = "پمپ♦چراغ♦-♦-♦-♦-♦-";
        garden.outputIcons = "PUMP_ICON♦FAN_ICON♦♦♦♦♦";
        garden.inputNames = "در♦پنجره♦3♦4♦5♦6";
        // One channel with index 2 is stored, and after selection only slotCards[1] is shown.
        ChannelConfigBuilder channel = ChannelConfig.newBuilder();
        channel.setIndex(2);
        DeviceSettingsBuilder settings = DeviceSettings.newBuilder();
        settings.addChannel((ChannelConfig) channel.build());
        // Channel settings are kept as Base64 of the serialized DeviceSettings.
        garden.channelSettings = android.util.Base64.encodeToString(((DeviceSettings) settings.build()).toByteArray(), 0);
        repository.updateDevice(1, garden);
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // The widget exists so the test can check that selecting a device also writes its name
        // there.
        int widget = shadowOf(widgets).createWidget(SecurityRemoteControlAppWidget.class, R.layout.main_widget);
        MainActivity activity = start(false);
        assertEquals(View.VISIBLE, MainActivity.alertLabel.getVisibility());
        ListView list = (ListView) activity.findViewById(2131296645);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1 selects the second device; idle runs the posted work before the
        // checks.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
        assertEquals(1, (int) Paper.book().read("selected_device_index", 0));
        assertEquals("باغ", MainActivity.connectedDeviceName);
        assertEquals("second-topic", unnamed.AppConstants.deviceTopic);
        assertEquals("چراغ", activity.outputNameViews[1].getText().toString());
        // PUMP_ICON and FAN_ICON are checked through the drawable resource each image was created
        // from.
        assertEquals(2131165478, shadowOf(activity.outputImageViews[0].getDrawable()).getCreatedFromResId());
        assertEquals(2131165374, shadowOf(activity.outputImageViews[1].getDrawable()).getCreatedFromResId());
        assertEquals("پنجره", activity.input2.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.slotCards[1].getVisibility());
        assertEquals(View.GONE, MainActivity.slotCards[0].getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.alertLabel.getVisibility());
        TextView name = (TextView) shadowOf(widgets).getViewFor(widget).findViewById(R.id.main_widget_name);
        assertEquals("باغ", name.getText().toString());
    }
}
