/*
 * Applies decoded replies from a device that reports zones, outputs, alarms, temperature, battery
 * and guard state to the app's screens and stored data. apply takes one AppSettings reply and
 * calls a static applier for each part that is present. Each applier writes straight into public
 * static views and flags held by MainActivity and the settings activities, so those views must
 * already exist. Most appliers wrap their writes in try blocks, so a screen that is not open is
 * skipped quietly. A typical applier closes its screen's progress dialog when the screen waits for
 * a reply, unlocks the controls, clears them, then sets them from a bit mask or list;
 * keepDeviceSettings also stores the settings part on the selected device, while parseSmsStatus
 * and applyDeviceConfig read plain text instead of decoded objects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.AddDeviceActivity;
import ir.evdadex.iomaxPlus.CallSettingsActivity;
import ir.evdadex.iomaxPlus.DeviceModeConfigurationActivity;
import ir.evdadex.iomaxPlus.InactiveZonesActivity;
import ir.evdadex.iomaxPlus.MainActivity;
import ir.evdadex.iomaxPlus.OutputsSettingActivity;
import ir.evdadex.iomaxPlus.RemotesSettingActivity;
import ir.evdadex.iomaxPlus.RfDevicesSettingActivity;
import ir.evdadex.iomaxPlus.RfZonesSettingActivity;
import ir.evdadex.iomaxPlus.SirenSettingsActivity;
import ir.evdadex.iomaxPlus.TemperatureSettingsActivity;
import ir.evdadex.iomaxPlus.UsersSettingsActivity;
import ir.evdadex.iomaxPlus.UssdSettingsActivity;
import ir.evdadex.iomaxPlus.Zones24hSettingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the instance methods use context, for toasts, dialogs and the device store. Every other
 * piece of state lives in static fields of the activities, which makes the static appliers
 * callable without an instance. Like any code that changes views, they have to run on the main
 * thread.
 */
public final class SettingsSender implements ConfigurationLoader {
    /**
     * Used for toasts, success and error dialogs, and the DeviceRepository. Which context this is
     * depends on the mode passed to the constructor.
     */
    public final Context context;

    public SettingsSender(Context c, int mode) {
        // Mode 1 keeps the caller's context as given. Any other value, such as 0, swaps in the
        // application context, which is not tied to one activity's lifetime.
        if (mode == 1) {
            context = c;
        } else {
            context = c.getApplicationContext();
        }
    }

    /**
     * Hands each part of a device reply that is set to its applier. Runs on the main thread, as
     * the appliers change views.
     */
    public void apply(AppSettings settings) {
        // Runs the main-screen rebuild first, then the settings screens, then storage. Each of the
        // three has its own try, so a failure in one does not stop the next.
        if (settings.deviceSettings != null) {
            refreshButtons(settings);
            applyOutputSettings(settings.deviceSettings);
            keepDeviceSettings(settings.deviceSettings);
        }
        if (settings.registration != null) {
            applyRegistration(settings);
        }
        if (settings.temperature != null) {
            showTemperature(settings.temperature);
        }
        // Any one of the three temperature fields triggers the update. Missing fields become an
        // empty title and zero limits, and two zero limits are read as the limits being switched
        // off (see applyTemperatureSettings).
        if (settings.firstLimit != null || settings.secondLimit != null || settings.temperatureTitle != null) {
            applyTemperatureSettings(settings.temperatureTitle == null ? "" : settings.temperatureTitle,
                    settings.firstLimit == null ? 0 : settings.firstLimit, settings.secondLimit == null ? 0 : settings.secondLimit);
        }
        if (settings.battery != null) {
            applyBatteryLevel(settings.battery);
        }
        if (settings.html != null) {
            showHtmlMessage(settings.html);
        }
        if (settings.alarmBits != null) {
            applyAlarmBits(settings.alarmBits);
        }
        if (settings.users != null) {
            applyUserSettings(settings.users);
        }
        if (settings.ioStates != null) {
            applyIoStates(settings.ioStates);
        }
        if (settings.outputStates != null) {
            applyOutputStates(settings.outputStates);
        }
        if (settings.guardStatus != null) {
            applyGuardStatus(settings.guardStatus);
        }
        if (settings.zones24h != null) {
            applyZones24h(settings.zones24h);
        }
        if (settings.inactiveZones != null) {
            applyInactiveZones(settings.inactiveZones);
        }
        if (settings.callSettings != null) {
            applyCallSettings(settings.callSettings);
        }
        // These four parts are lists checked with isEmpty, so they must not be null. An empty list
        // leaves the matching screen as it was rather than clearing it, so a device with no RF
        // zones never redraws that screen from this path.
        if (!settings.siren.isEmpty()) {
            applySirenStatus(settings.siren);
        }
        if (!settings.rfDevices.isEmpty()) {
            applyRfDevices(settings.rfDevices);
        }
        if (!settings.rfZones.isEmpty()) {
            applyRfZones(settings.rfZones);
        }
        if (!settings.remotes.isEmpty()) {
            applyRemotesSettings(settings.remotes);
        }
        if (settings.linkStatus != null) {
            applyLinkStatus(settings.linkStatus);
        }
        if (settings.downloadProgress != null) {
            showProgress(settings.downloadProgress);
        }
        // The html part above runs earlier in this same call and may have replaced
        // MainActivity.serverVersion. A reply that carries both parts is therefore compared
        // against the new server version.
        if (settings.firmwareVersion != null) {
            checkUpdateAvailable(settings.firmwareVersion);
        }
        if (settings.credit != null) {
            applyCreditText(settings.credit);
        }
        if (settings.ussdResult != null) {
            applyUssdResult(settings.ussdResult);
        }
        if (settings.ussdCode != null) {
            applyUssdCode(settings.ussdCode);
        }
        if (settings.resultError != null) {
            // resultCommand defaults to 0, which has no case in the success switch of
            // showResultDialog. So an error code of 1 that arrives with no command shows nothing.
            showResultDialog(settings.resultError, settings.resultCommand == null ? 0 : settings.resultCommand);
        }
    }

    /**
     * Gives a settings reply's channels to the outputs screen's dialog, and keeps the reply as the
     * selected device's settings, which MainActivity.selectDevice applies on each start.
     */
    public void keepDeviceSettings(DeviceSettings deviceSettings) {
        // One try covers the whole method. A channel index outside 1..options.length aborts the
        // method before the device record is read or written.
        try {
            for (ChannelConfig channel : deviceSettings.channels) {
                // Channel indexes are 1-based on the wire, so index 1 fills options[0] and index 3
                // fills options[2].
                OutputsSettingActivity.options[channel.index - 1] = channel;
            }
            // Reads the stored position of the selected device from Paper, 0 when none was saved,
            // and rewrites the settings field of the device at that position.
            int index = Paper.book().read("selected_device_index", 0);
            DeviceRepository repository = new DeviceRepository(context);
            DeviceInfo device = repository.getDevice(index);
            // Serialises the reply to bytes and stores it as Base64 with NO_WRAP, so the stored
            // value is one line with no breaks that can be decoded back into DeviceSettings.
            device.settings = Base64.encodeToString(deviceSettings.toByteArray(), Base64.NO_WRAP);
            repository.updateDevice(index, device);
        } catch (Exception e) {
            Log.e("keep device settings", e.toString());
        }
    }

    /**
     * Shows the slot card of each stored channel (1-based index) and hides the no-channel alert
     * once a card shows. MainActivity.selectDevice hides every card before it calls this.
     */
    public static void updateChannels(List<ChannelConfig> channels) {
        // Each channel has its own try, so an index of 0 or past the last card only skips that one
        // card and the loop goes on.
        for (ChannelConfig channel : channels) {
            try {
                MainActivity.slotCards[channel.index - 1].setVisibility(View.VISIBLE);
                MainActivity.alertLabel.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                Log.e("channel settings", e.toString());
            }
        }
    }

    /**
     * Rebuilds the main screen's output area from a settings reply. It shows the guard panel in a
     * neutral state the first time an extended config arrives, picks the 3-, 5- or 7-output layout
     * from MainActivity.outputCount, and for each of the first outputCount outputs chooses switch,
     * icon or name label from that zone's mode. Any failure, such as getDeviceSettings returning
     * null or a missing zone, shows the exception text in a short toast and is logged.
     */
    public void refreshButtons(AppSettings deviceSettings) {
        try {
            DeviceSettings newSettings = deviceSettings.getDeviceSettings();
            // The guard panel is set up only when it is not yet visible, so later replies keep the
            // arm or disarm state that applyGuardStatus drew. Dimmed buttons, empty text and a
            // transparent icon wait for a guard status reply. Both sides of the single & are
            // always evaluated.
            if (newSettings.getConfig().extended & MainActivity.guardLayout.getVisibility() != View.VISIBLE) {
                MainActivity.disarmView.setAlpha(0.3f);
                MainActivity.armView.setAlpha(0.3f);
                MainActivity.guardStatusText.setText("");
                MainActivity.guardStatusIcon.setAlpha(0);
                MainActivity.guardLayout.setVisibility(View.VISIBLE);
            }
            // All seven cards are hidden first, so a change from seven outputs to three leaves no
            // stale card showing.
            for (byte i = 0; i < 7; i++) {
                MainActivity.outputCards[i].setVisibility(View.GONE);
            }
            // Only counts 3, 5 and 7 pick a layout. Any other count leaves the three layouts as
            // they were, though the loop below still shows that many cards.
            if (MainActivity.outputCount == 3) {
                MainActivity.threeOutputsLayout.setVisibility(View.VISIBLE);
                MainActivity.fiveOutputsLayout.setVisibility(View.GONE);
                MainActivity.sevenOutputsLayout.setVisibility(View.GONE);
            } else if (MainActivity.outputCount == 5) {
                MainActivity.threeOutputsLayout.setVisibility(View.GONE);
                MainActivity.fiveOutputsLayout.setVisibility(View.VISIBLE);
                MainActivity.sevenOutputsLayout.setVisibility(View.GONE);
            } else if (MainActivity.outputCount == 7) {
                MainActivity.threeOutputsLayout.setVisibility(View.GONE);
                MainActivity.fiveOutputsLayout.setVisibility(View.GONE);
                MainActivity.sevenOutputsLayout.setVisibility(View.VISIBLE);
            }

            // Example: outputCount 5 shows cards 0..4 and reads zones 0..4 of the new settings. A
            // count above 7 throws at outputCards[7], ending the method in the catch with a toast.
            for (int i = 0; i < MainActivity.outputCount; i++) {
                MainActivity.outputCards[i].setVisibility(View.VISIBLE);
                // Mode 1 shows the icon only, mode 2 the switch with its name label, and modes 0
                // and 3 the bare switch. Any other mode keeps whatever those views showed before.
                switch (newSettings.getZone(i).getMode()) {
                    case 1:
                        MainActivity.outputSwitches[i].setVisibility(View.GONE);
                        MainActivity.outputIcons[i].setVisibility(View.VISIBLE);
                        MainActivity.outputNameLabels[i].setVisibility(View.GONE);
                        break;
                    case 2:
                        MainActivity.outputSwitches[i].setVisibility(View.VISIBLE);
                        MainActivity.outputIcons[i].setVisibility(View.GONE);
                        MainActivity.outputNameLabels[i].setVisibility(View.VISIBLE);
                        break;
                    case 0:
                    case 3:
                        MainActivity.outputSwitches[i].setVisibility(View.VISIBLE);
                        MainActivity.outputIcons[i].setVisibility(View.GONE);
                        MainActivity.outputNameLabels[i].setVisibility(View.GONE);
                        break;
                }


            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
            Log.e("redesign buttons err", ex.toString());
        }

    }

    /**
     * Shifts away only the low four bits and keeps everything above them: 0x53 gives 5 and 0x1A3
     * gives 26. applySirenStatus shows this number in a zone's value field.
     */
    public static int decodeUpperNibble(int n) {
        // High 4 bits
        return (n >> 4);
    }

    /**
     * Tests bit 0 of a flag value: 0x53 gives true and 0x52 gives false.
     */
    public static boolean isFirstFlagSet(int x) {
        // First bit
        return (x & (1 << 0)) > 0;
    }

    /**
     * Tests bit 1 of a flag value: 0x53 and 0x52 give true, 0x51 gives false.
     */
    public static boolean isSecondFlagSet(int x) {
        // Second bit
        return (x & (1 << 1)) > 0;
    }

    /**
     * Undoes the locked look of the device mode screen: full opacity on the five option rows and
     * every box, input and picker enabled. It changes neither checked states nor visibility;
     * applyDeviceConfig and applyOutputSettings call it first and set those afterwards. It throws
     * when that screen's static views are null, so both callers run it inside their try.
     */
    public static void resetDeviceModeControls() {
        DeviceModeConfigurationActivity.saveButton.setEnabled(true);
        DeviceModeConfigurationActivity.optionRow1.setAlpha(1.0f);
        DeviceModeConfigurationActivity.optionRow2.setAlpha(1.0f);
        DeviceModeConfigurationActivity.optionRow3.setAlpha(1.0f);
        DeviceModeConfigurationActivity.optionRow4.setAlpha(1.0f);
        DeviceModeConfigurationActivity.optionRow5.setAlpha(1.0f);
        DeviceModeConfigurationActivity.sirenCheck.setEnabled(true);
        DeviceModeConfigurationActivity.buzzerCheck.setEnabled(true);
        DeviceModeConfigurationActivity.remoteCheck.setEnabled(true);
        DeviceModeConfigurationActivity.notifyCheck.setEnabled(true);
        DeviceModeConfigurationActivity.delayCheck.setEnabled(true);
        DeviceModeConfigurationActivity.timerCheck.setEnabled(true);
        DeviceModeConfigurationActivity.delayInput.setEnabled(true);
        DeviceModeConfigurationActivity.timerMinutePicker.setEnabled(true);
        DeviceModeConfigurationActivity.timerHourPicker.setEnabled(true);
    }

    // Maps the zone's input type to its position in the RF zone list, 0 when it is not an RF zone
    public static int toZoneIndex(RfZoneInfo zone) {
        // An unknown number becomes UNRECOGNIZED instead of null, so ordinal() can always be read
        // below.
        InputType type = InputType.forNumber(zone.input);
        if (type == null) {
            type = InputType.UNRECOGNIZED;
        }
        int ordinal = type.ordinal();
        // Ordinals 12..34 become rows 1..23: ordinal 12 gives 1, ordinal 20 gives 9 and ordinal 34
        // gives 23. applyRfZones indexes its 24 rows with the result, so every other ordinal lands
        // on row 0.
        if (ordinal >= 12 && ordinal <= 34) {
            return ordinal - 11;
        }
        return 0;
    }

    /**
     * The device reports hundredths of a degree: 2537 gives the label "25.4°C" and progress 25,
     * and -512 gives "-5.1°C" and progress -5, since the cast drops the fraction toward zero. The
     * label rounds to one decimal while the progress bar gets whole degrees.
     */
    public static void showTemperature(int h) {
        float Ftemp = (float) (h / 100.0);
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            MainActivity.circularInputLabel.setText(df.format(Ftemp) + "°C");
            MainActivity.circularProgress.setProgress((int) Ftemp);

        } catch (Exception e) {
            Log.e("parse temp value err", e.toString());
        }
    }

    /**
     * Fills the temperature settings screen and the two limit labels on the main screen. Limits
     * are hundredths of a degree like the reading: 2550 shows as 25.5 and 3000 as 30.0, since
     * String.valueOf(double) keeps at least one fractional digit.
     */
    public static void applyTemperatureSettings(String text, int firstLimit, int secondLimit) {
        try {
            // Closes the dialog only when it exists, is showing and the screen marked itself as
            // waiting. Clearing waitingForResponse means a later reply closes nothing until the
            // screen sets the flag again. The && guards against a null dialog; the & after it
            // evaluates both sides.
            if (TemperatureSettingsActivity.progressDialog != null && TemperatureSettingsActivity.progressDialog.isShowing() & TemperatureSettingsActivity.waitingForResponse) {
                TemperatureSettingsActivity.progressDialog.dismiss();
                TemperatureSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        // Unlocks the controls that the screen greys out while it waits. When the screen was never
        // opened its views are null and this step is skipped without a log.
        try {
            TemperatureSettingsActivity.saveButton.setEnabled(true);
            TemperatureSettingsActivity.firstRow.setAlpha(1.0f);
            TemperatureSettingsActivity.secondRow.setAlpha(1.0f);
            TemperatureSettingsActivity.enableCheck.setEnabled(true);
        } catch (Exception e) {
        }
        // Both limits at zero means the limits are off: rows hidden, enable box cleared, inputs
        // disabled. Any non-zero limit, for example 0 and 3000, shows both rows and ticks the box.
        boolean bothZero = firstLimit == 0 & secondLimit == 0;
        try {
            if (bothZero) {
                TemperatureSettingsActivity.firstLimitRow.setVisibility(View.GONE);
                TemperatureSettingsActivity.secondLimitRow.setVisibility(View.GONE);
                TemperatureSettingsActivity.enableCheck.setChecked(false);
                TemperatureSettingsActivity.firstLimitInput.setEnabled(false);
                TemperatureSettingsActivity.secondLimitInput.setEnabled(false);
            } else {
                TemperatureSettingsActivity.firstLimitRow.setVisibility(View.VISIBLE);
                TemperatureSettingsActivity.secondLimitRow.setVisibility(View.VISIBLE);
                TemperatureSettingsActivity.enableCheck.setChecked(true);
                TemperatureSettingsActivity.firstLimitInput.setEnabled(true);
                TemperatureSettingsActivity.secondLimitInput.setEnabled(true);
            }
            // The main-screen labels are written after the settings screen's rows in the same try,
            // so when the settings views are null the exception skips these labels as well.
            double firstValue = firstLimit / 100.0;
            MainActivity.toggleLabelThree.setText(String.valueOf(firstValue));
            double secondValue = secondLimit / 100.0;
            MainActivity.toggleLabelFour.setText(String.valueOf(secondValue));
            TemperatureSettingsActivity.titleText.setText(text);
            TemperatureSettingsActivity.firstLimitInput.setText(String.valueOf(firstValue));
            TemperatureSettingsActivity.secondLimitInput.setText(String.valueOf(secondValue));
        } catch (Exception e) {
            Log.e("parse temp err", e.toString());
        }
    }

    /**
     * Takes the battery voltage in millivolts. Zero or less hides the whole battery area.
     * Otherwise the voltage shows with one decimal and a percentage comes from the 8500..12300 mV
     * span: 10400 gives 1900*100/3800 = 50%, 12300 gives 100%, and higher readings are capped at
     * 100.
     */
    public static void applyBatteryLevel(int bat) {
        try {
            if (bat > 0) {
                MainActivity.batteryIcon.setVisibility(View.VISIBLE);
                MainActivity.batteryLowIcon.setVisibility(View.INVISIBLE);
                MainActivity.batteryLayout.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("0.0");
                MainActivity.batteryVoltageText.setText(df.format((float) (bat / 1000.0)) + "V");

                // At or below 8500 mV the percent text is replaced by a warning and the icon
                // blinks: alpha fades from 1 to 0 and back without end until a higher reading
                // clears it.
                bat = (bat - 8500);
                if (bat <= 0) {
                    MainActivity.batteryPercentText.setText(" باتری ضعیف!");
                    Animation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(1000); //You can manage the time of the blink with this parameter
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    MainActivity.batteryIcon.startAnimation(anim);
                } else {
                    // Stopping the blink here matters because the animation started above repeats
                    // forever once it runs.
                    MainActivity.batteryIcon.clearAnimation();
                    // Integer arithmetic drops the fraction: 9000 mV gives 500*100/3800 = 13, not
                    // 13.16.
                    int batPerc = bat * 100 / 3800;
                    if (batPerc > 100) batPerc = 100;
                    MainActivity.batteryPercentText.setText(batPerc + "%");
                }

            } else {
                MainActivity.batteryIcon.setVisibility(View.GONE);
                MainActivity.batteryLowIcon.setVisibility(View.GONE);
                MainActivity.batteryLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("parse battery", e.toString());
        }

    }

    /**
     * Joins the text of every part into one HTML string and parses it into
     * MainActivity.htmlMessage. Each part overwrites MainActivity.serverVersion with its config,
     * or ConfigHolder.DEFAULT when it has none, so the last part decides the version that
     * checkUpdateAvailable compares against. There is no try here: a part whose string is null
     * throws to the caller.
     */
    public static void showHtmlMessage(HtmlResponse htmlResponse) {
        Iterator iterator = htmlResponse.parts.iterator();
        String resultMessage = "";
        while (iterator.hasNext()) {
            HtmlPart component = (HtmlPart) iterator.next();
            ConfigHolder newConfig = component.config;
            if (newConfig == null)
                newConfig = ConfigHolder.DEFAULT;
            MainActivity.serverVersion = newConfig;
            resultMessage += component.text;
            // Only strings longer than three characters replace AppConstants.lastText; when
            // several parts qualify, the last one wins.
            if (component.string.length() > 3) AppConstants.lastText = component.string;
        }
        // On API 24 and later the string is parsed through HtmlFormatter; older releases use the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MainActivity.htmlMessage = HtmlFormatter.fromHtml(resultMessage);
        } else {
            MainActivity.htmlMessage = Html.fromHtml(resultMessage);
        }
    }

    /**
     * Stores the alarm mask in MainActivity.alarmBits, shows one row per set bit and returns how
     * many bits are set. Bits 0..9, 34 and 36 drive named rows; bits 10..33 drive the 24 zone rows
     * in order, so bit 10 is zone row 0 and bit 33 is zone row 23. Example: val = 0x1001, bits 0
     * and 12, shows alarmBit0View and zoneAlarmViews[2] and returns 2.
     */
    public static int applyAlarmBits(long val) {
        MainActivity.alarmBits = val;
        // Each mask keeps its bit in place rather than shifting it down, so the tests below use >
        // 0 and not == 1. The masks above bit 30 are long literals, so bits past 31 survive.
        long BIT0 = val & 1;
        long BIT1 = val & 2;
        long BIT2 = val & 4;
        long BIT3 = val & 8;
        long BIT4 = val & 16;
        long BIT5 = val & 32;
        long BIT6 = val & 64;
        long BIT7 = val & 128;
        long BIT8 = val & 256;
        long BIT9 = val & 512;
        long BIT10 = val & 1024;
        long BIT11 = val & 2048;
        long BIT12 = val & 4096;
        long BIT13 = val & 8192;
        long BIT14 = val & 16384;
        long BIT15 = val & 32768;
        long BIT16 = val & 65536;
        long BIT17 = val & 131072;
        long BIT18 = val & 262144;
        long BIT19 = val & 524288;
        long BIT20 = val & 1048576;
        long BIT21 = val & 2097152;
        long BIT22 = val & 4194304;
        long BIT23 = val & 8388608;
        long BIT24 = val & 16777216;
        long BIT25 = val & 33554432;
        long BIT26 = val & 67108864;
        long BIT27 = val & 134217728;
        long BIT28 = val & 268435456;
        long BIT29 = val & 536870912;
        long BIT30 = val & 1073741824;
        long BIT31 = val & 2147483648L;
        long BIT32 = val & 4294967296L;
        long BIT33 = val & 8589934592L;
        long BIT34 = val & 17179869184L;
        // Bit 35 and the bits above 36 have no row here, but they still count in the returned
        // total.
        long BIT36 = val & 68719476736L;
        try {
            long[] nonSecureZones = {BIT10, BIT11, BIT12, BIT13, BIT14, BIT15, BIT16, BIT17, BIT18, BIT19, BIT20, BIT21, BIT22, BIT23, BIT24, BIT25, BIT26, BIT27, BIT28, BIT29, BIT30, BIT31, BIT32, BIT33};
            // A zero mask swaps the alarm list for the empty-state view. Any non-zero mask shows
            // the list, even when only bits without a row are set.
            if(val == 0){
                MainActivity.noAlarmView.setVisibility(View.VISIBLE);
                MainActivity.alarmListView.setVisibility(View.GONE);
            }else {
                MainActivity.noAlarmView.setVisibility(View.GONE);
                MainActivity.alarmListView.setVisibility(View.VISIBLE);
            }
            if (BIT0 > 0) {
                MainActivity.alarmBit0View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit0View.setVisibility(View.GONE);
            }
            if (BIT1 > 0) {
                MainActivity.alarmBit1View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit1View.setVisibility(View.GONE);
            }
            if (BIT2 > 0) {
                MainActivity.alarmBit2View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit2View.setVisibility(View.GONE);
            }
            if (BIT3 > 0) {
                MainActivity.alarmBit3View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit3View.setVisibility(View.GONE);
            }
            if (BIT4 > 0) {
                MainActivity.alarmBit4View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit4View.setVisibility(View.GONE);
            }
            if (BIT6 > 0) {
                MainActivity.alarmBit6View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit6View.setVisibility(View.GONE);
            }
            if (BIT7 > 0) {
                MainActivity.alarmBit7View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit7View.setVisibility(View.GONE);
            }
            if (BIT5 > 0) {
                MainActivity.alarmBit5View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit5View.setVisibility(View.GONE);
            }
            if (BIT8 > 0) {
                MainActivity.alarmBit8View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit8View.setVisibility(View.GONE);
            }
              if (BIT34 > 0) {
                MainActivity.alarmBit34View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit34View.setVisibility(View.GONE);
            }
            if (BIT36 > 0) {
                MainActivity.alarmBit36View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit36View.setVisibility(View.GONE);
            }
            if (BIT9 > 0) {
                MainActivity.alarmBit9View.setVisibility(View.VISIBLE);
            } else {
                MainActivity.alarmBit9View.setVisibility(View.GONE);
            }
            // Each zone row has its own try, so a missing row only skips itself and the other rows
            // still update.
            for (int i = 0; i < 24; i++) {
                try {
                if (nonSecureZones[i] > 0) {
                    MainActivity.zoneAlarmViews[i].setVisibility(View.VISIBLE);
                } else {
                    MainActivity.zoneAlarmViews[i].setVisibility(View.GONE);
                }
                }catch (Exception err1){}
            }
        } catch (Exception e) {
            Log.e("parse alarm", e.toString());
        }
        // Counts all 64 bits whether or not a row shows them, for example 0b101 returns 2.
        return Long.bitCount(val);


    }

    /**
     * Reads a text user list into the users screen. Lines split on newline and fields on commas,
     * and the first field is "id: name". Example: "2: Home,c,s" is lowercased to "2: home,c,s",
     * puts "home" in row 1 and ticks its call and security boxes. Boxes are only ever ticked here,
     * so a flag missing from the text leaves its box as it was.
     */
    public static void parseUserSettings(String strUsers) {

        String[] userEntries = new String[10];
        String[] singleUser;
        strUsers = strUsers.toLowerCase();
        String name = "";
        int id = 0;
        try {
            // One user has no newline and goes into slot 0 of the ten-slot array. The null slots
            // after it end the loop through the catch once that user is applied.
            if (strUsers.contains("\n")) {
                userEntries = strUsers.split("\n");
            } else {
                userEntries[0] = strUsers;
            }
            for (String user : userEntries) {
                singleUser = user.split(",");
                // id is the number before the colon, and the name starts two characters after the
                // colon, skipping the colon and one space. An id outside 1..10 throws, and since
                // one catch covers the loop, all later lines are dropped too.
                id = Integer.parseInt(singleUser[0].substring(0, singleUser[0].indexOf(":")));
                name = singleUser[0].substring(singleUser[0].indexOf(":") + 2);
                UsersSettingsActivity.nameInputs[id - 1].setText(name);

                for (String block : singleUser) {
                    // The first field never matches a flag because it still carries the id and
                    // name. Only the exact one-letter fields c, a, r and s tick boxes; anything
                    // else is only logged.
                    switch (block) {
                        case "c": //call
                            UsersSettingsActivity.callChecks[id - 1].setChecked(true);
                            break;
                        case "a": //active
                            UsersSettingsActivity.activeChecks[id - 1].setChecked(true);
                            break;
                        case "r": //remote
                            UsersSettingsActivity.remoteChecks[id - 1].setChecked(true);
                            break;
                        case "s": //security
                            UsersSettingsActivity.securityChecks[id - 1].setChecked(true);
                            break;
                    }
                    Log.d("block", block);
                }
            }

        } catch (Exception e) {
            Log.e("user setting parser", e.toString());
        }
    }

    /**
     * Clears all ten user rows, then fills rows from the decoded list in list order, not by any id
     * carried in it: the first entry goes to row 0. After the reset only row 0 is active, so rows
     * past the list's end stay blank and inactive.
     */
    public static void applyUserSettings(UserSettingsList userSettingsList) {
        try {
            if (UsersSettingsActivity.progressDialog != null && UsersSettingsActivity.progressDialog.isShowing() & UsersSettingsActivity.waitingForResponse) {
                UsersSettingsActivity.progressDialog.dismiss();
                UsersSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        int id = 0;
        try {
            // The reset runs before the fill, so a list shorter than last time still clears the
            // rows it no longer covers.
            for (byte j = 0; j < 10; j++) {
                UsersSettingsActivity.nameInputs[j].setText(null);
                if (j == 0)
                    UsersSettingsActivity.activeChecks[j].setChecked(true);
                else
                    UsersSettingsActivity.activeChecks[j].setChecked(false);
                UsersSettingsActivity.securityChecks[j].setChecked(false);
                UsersSettingsActivity.callChecks[j].setChecked(false);
                UsersSettingsActivity.remoteChecks[j].setChecked(false);
            }
            // An eleventh entry throws at row 10; rows 0..9 are already set when the catch logs
            // it.
            for (UserEntry user : (Iterable<UserEntry>) userSettingsList.entries) {
                UsersSettingsActivity.nameInputs[id].setText(user.name);
                UsersSettingsActivity.activeChecks[id].setChecked(user.active);
                UsersSettingsActivity.securityChecks[id].setChecked(user.secured);
                UsersSettingsActivity.callChecks[id].setChecked(user.call);
                UsersSettingsActivity.remoteChecks[id].setChecked(user.remote);

                id++;
            }


        } catch (Exception e) {
            Log.e("parse user setting err", e.toString());

        }

    }

    /**
     * Bits 0..5 of sts light the six input LEDs, where a set bit picks the first drawable of a
     * pair. Example: sts = 37 (0b100101) lights inputs 1, 3 and 6. The sixth input uses its own
     * pair of drawables, separate from the pair the first five share.
     */
    public static void applyIoStates(int sts) {
        // Shift binds tighter than &, so each line keeps one bit in place, e.g. in4 is 8 or 0.
        int in1 = sts & 1 << 0;
        int in2 = sts & 1 << 1;
        int in3 = sts & 1 << 2;
        int in4 = sts & 1 << 3;
        int in5 = sts & 1 << 4;
        int in6 = sts & 1 << 5;
        try {
            if (in1 > 0) {
                MainActivity.input1Led.setBackgroundResource(2131165409);
            } else {
                MainActivity.input1Led.setBackgroundResource(2131165410);
            }
            if (in2 > 0) {
                MainActivity.input2Led.setBackgroundResource(2131165409);
            } else {
                MainActivity.input2Led.setBackgroundResource(2131165410);
            }
            if (in3 > 0) {
                MainActivity.input3Led.setBackgroundResource(2131165409);
            } else {
                MainActivity.input3Led.setBackgroundResource(2131165410);
            }
            if (in4 > 0) {
                MainActivity.input4Led.setBackgroundResource(2131165409);
            } else {
                MainActivity.input4Led.setBackgroundResource(2131165410);
            }
            if (in5 > 0) {
                MainActivity.input5Led.setBackgroundResource(2131165409);
            } else {
                MainActivity.input5Led.setBackgroundResource(2131165410);
            }
            if (in6 > 0) {
                MainActivity.input6Led.setBackgroundResource(2131165271);
            } else {
                MainActivity.input6Led.setBackgroundResource(2131165272);
            }

        } catch (Exception e) {
            Log.e("parse inputs err", e.toString());
        }

    }

    /**
     * Sets the seven output switches and icons from bits 0..6 of states. Example: states = 5 turns
     * outputs 1 and 3 on and the other five off.
     */
    public static void applyOutputStates(int states) {
        int out1 = states & 1;
        int out2 = states & 1 << 1;
        int out3 = states & 1 << 2;
        int out4 = states & 1 << 3;
        int out5 = states & 1 << 4;
        int out6 = states & 1 << 5;
        int out7 = states & 1 << 6;
        int[] states2 = new int[]{out1, out2, out3, out4, out5, out6, out7};
        try {
            // nowTime is in whole seconds, and an output is only updated when more than 8 seconds
            // have passed since lastOutputCommandTimes[i]. With a command stamped 1000, a status
            // at 1008 leaves the switch alone and one at 1009 applies it, so a status that arrives
            // in that window cannot override the switch.
            long nowTime = System.currentTimeMillis() / 1000;
            for (byte i = 0; i < 7; i++) {
                if (states2[i] > 0) {
                    if (nowTime - MainActivity.lastOutputCommandTimes[i] > 8) {
                        MainActivity.outputSwitches[i].setChecked(true);
                        MainActivity.outputIcons[i].setImageResource(2131165379);

                    }
                } else {
                    if (nowTime - MainActivity.lastOutputCommandTimes[i] > 8) {
                        MainActivity.outputSwitches[i].setChecked(false);
                        MainActivity.outputIcons[i].setImageResource(2131165297);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("parse outputs err", e.toString());

        }

    }

    /**
     * false highlights disarm and true highlights arm. Both cases set the status icon to full
     * alpha, undoing the zero alpha refreshButtons gives it when it first shows the guard panel.
     */
    public static void applyGuardStatus(boolean guardStatus) {
        try {
            if (!guardStatus) {
                MainActivity.disarmView.setAlpha(1.0F);
                MainActivity.armView.setAlpha(0.3F);
                MainActivity.guardStatusText.setText("سیستم امنیتی: غیر فعال");
                MainActivity.guardStatusIcon.setAlpha(1.0F);
                MainActivity.guardStatusIcon.setImageResource(2131165505);
            } else {
                MainActivity.disarmView.setAlpha(0.3F);
                MainActivity.armView.setAlpha(1.0F);
                MainActivity.guardStatusText.setText("سیستم امنیتی: فعال");
                MainActivity.guardStatusIcon.setAlpha(1.0F);
                MainActivity.guardStatusIcon.setImageResource(2131165506);
            }

        } catch (Exception e) {
            Log.e("parse guard status err", e.toString());
        }

    }

    /**
     * Fills the 24-hour zones screen from a mask: bits 0..7 tick input boxes 1..8 and bits 10..33
     * tick the 24 zone boxes. Every box is cleared first, so a cleared bit unticks its box.
     * Example: bits = 0x401 ticks input 1 and zone box 0. Bits 8 and 9 and everything above 33 are
     * ignored.
     */
    public static void applyZones24h(Long bits) {
        try {
            if (Zones24hSettingActivity.progressDialog != null && Zones24hSettingActivity.progressDialog.isShowing() & Zones24hSettingActivity.waitingForResponse) {
                Zones24hSettingActivity.progressDialog.dismiss();
                Zones24hSettingActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        // Unlocks the screen after a pending save. The three steps of this method each have their
        // own try, so failing to unlock does not stop the mask from being applied below.
        try {
            Zones24hSettingActivity.saveButton.setEnabled(true);
            Zones24hSettingActivity.row1.setAlpha(1.0f);
            Zones24hSettingActivity.row2.setAlpha(1.0f);
            Zones24hSettingActivity.row3.setAlpha(1.0f);
            Zones24hSettingActivity.row4.setAlpha(1.0f);
            Zones24hSettingActivity.row5.setAlpha(1.0f);
            Zones24hSettingActivity.row6.setAlpha(1.0f);
            Zones24hSettingActivity.row7.setAlpha(1.0f);
            Zones24hSettingActivity.input1Check.setEnabled(true);
            Zones24hSettingActivity.input2Check.setEnabled(true);
            Zones24hSettingActivity.input3Check.setEnabled(true);
            Zones24hSettingActivity.input4Check.setEnabled(true);
            Zones24hSettingActivity.input5Check.setEnabled(true);
            Zones24hSettingActivity.input6Check.setEnabled(true);
            for (int i = 0; i < 24; i++) {
                Zones24hSettingActivity.zoneChecks[i].setEnabled(true);
            }
        } catch (Exception e) {
        }
        try {
            long bit0 = bits & 1L;
            long bit1 = bits & 2L;
            long bit2 = bits & 4L;
            long bit3 = bits & 8L;
            long bit4 = bits & 0x10L;
            long bit5 = bits & 0x20L;
            long bit6 = bits & 0x40L;
            long bit7 = bits & 0x80L;
            // Each element keeps its bit in place; the boxed Long values are unboxed for the > 0
            // test in the loop below.
            Long[] zones = {bits & 0x400L, bits & 0x800L, bits & 0x1000L, bits & 0x2000L, bits & 0x4000L, bits & 0x8000L,
                    bits & 0x10000L, bits & 0x20000L, bits & 0x40000L, bits & 0x80000L, bits & 0x100000L, bits & 0x200000L,
                    bits & 0x400000L, bits & 0x800000L, bits & 0x1000000L, bits & 0x2000000L, bits & 0x4000000L,
                    bits & 0x8000000L, bits & 0x10000000L, bits & 0x20000000L, bits & 0x40000000L, bits & 0x80000000L,
                    bits & 0x100000000L, bits & 0x200000000L};
            Zones24hSettingActivity.input1Check.setChecked(false);
            Zones24hSettingActivity.input2Check.setChecked(false);
            Zones24hSettingActivity.input3Check.setChecked(false);
            Zones24hSettingActivity.input4Check.setChecked(false);
            Zones24hSettingActivity.input5Check.setChecked(false);
            Zones24hSettingActivity.input6Check.setChecked(false);
            Zones24hSettingActivity.input7Check.setChecked(false);
            Zones24hSettingActivity.input8Check.setChecked(false);
            for (int i = 0; i < 24; i++) {
                Zones24hSettingActivity.zoneChecks[i].setChecked(false);
            }
            if (bit0 > 0) {
                Zones24hSettingActivity.input1Check.setChecked(true);
            }
            if (bit1 > 0) {
                Zones24hSettingActivity.input2Check.setChecked(true);
            }
            if (bit2 > 0) {
                Zones24hSettingActivity.input3Check.setChecked(true);
            }
            if (bit3 > 0) {
                Zones24hSettingActivity.input4Check.setChecked(true);
            }
            if (bit4 > 0) {
                Zones24hSettingActivity.input5Check.setChecked(true);
            }
            if (bit5 > 0) {
                Zones24hSettingActivity.input6Check.setChecked(true);
            }
            if (bit6 > 0) {
                Zones24hSettingActivity.input7Check.setChecked(true);
            }
            if (bit7 > 0) {
                Zones24hSettingActivity.input8Check.setChecked(true);
            }
            for (int i = 0; i < 24; i++) {
                if (zones[i] > 0) {
                    Zones24hSettingActivity.zoneChecks[i].setChecked(true);
                }
            }
        } catch (Exception e) {
            Log.e("parse 24H zones err", e.toString());
        }
    }

    /**
     * Uses the same bit layout as the 24-hour mask but inverted: every box starts ticked and a set
     * bit unticks it, so a ticked box means that bit is clear. Bit 34 drives the extra box.
     * Example: bits = 0x400000401 unticks input 1, zone box 0 and the extra box.
     */
    public static void applyInactiveZones(Long bits) {
        try {
            if (InactiveZonesActivity.progressDialog != null && InactiveZonesActivity.progressDialog.isShowing() & InactiveZonesActivity.waitingForResponse) {
                InactiveZonesActivity.progressDialog.dismiss();
                InactiveZonesActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            InactiveZonesActivity.saveButton.setEnabled(true);
            InactiveZonesActivity.row1.setAlpha(1.0f);
            InactiveZonesActivity.row2.setAlpha(1.0f);
            InactiveZonesActivity.row3.setAlpha(1.0f);
            InactiveZonesActivity.row4.setAlpha(1.0f);
            InactiveZonesActivity.row5.setAlpha(1.0f);
            InactiveZonesActivity.row6.setAlpha(1.0f);
            InactiveZonesActivity.row7.setAlpha(1.0f);
            InactiveZonesActivity.row8.setAlpha(1.0f);
            InactiveZonesActivity.row9.setAlpha(1.0f);
            InactiveZonesActivity.row10.setAlpha(1.0f);
            // This screen unlocks its boxes with setClickable instead of setEnabled, including the
            // extra box and all 24 zone boxes.
            InactiveZonesActivity.input1Check.setClickable(true);
            InactiveZonesActivity.input2Check.setClickable(true);
            InactiveZonesActivity.input3Check.setClickable(true);
            InactiveZonesActivity.input4Check.setClickable(true);
            InactiveZonesActivity.input5Check.setClickable(true);
            InactiveZonesActivity.input6Check.setClickable(true);
            InactiveZonesActivity.input7Check.setClickable(true);
            InactiveZonesActivity.input8Check.setClickable(true);
            InactiveZonesActivity.extraCheck.setClickable(true);
            for (int i = 0; i < 24; i++) {
                InactiveZonesActivity.zoneChecks[i].setClickable(true);
            }
        } catch (Exception e) {
        }
        try {
            long bit0 = bits & 1L;
            long bit1 = bits & 2L;
            long bit2 = bits & 4L;
            long bit3 = bits & 8L;
            long bit4 = bits & 0x10L;
            long bit5 = bits & 0x20L;
            long bit6 = bits & 0x40L;
            long bit7 = bits & 0x80L;
            Long[] zones = {bits & 0x400L, bits & 0x800L, bits & 0x1000L, bits & 0x2000L, bits & 0x4000L, bits & 0x8000L,
                    bits & 0x10000L, bits & 0x20000L, bits & 0x40000L, bits & 0x80000L, bits & 0x100000L, bits & 0x200000L,
                    bits & 0x400000L, bits & 0x800000L, bits & 0x1000000L, bits & 0x2000000L, bits & 0x4000000L,
                    bits & 0x8000000L, bits & 0x10000000L, bits & 0x20000000L, bits & 0x40000000L, bits & 0x80000000L,
                    bits & 0x100000000L, bits & 0x200000000L};
            long bit34 = bits & 0x400000000L;
            // Every box is ticked before the bits are read, so a bit that went from set to clear
            // ticks its box again.
            InactiveZonesActivity.input1Check.setChecked(true);
            InactiveZonesActivity.input2Check.setChecked(true);
            InactiveZonesActivity.input3Check.setChecked(true);
            InactiveZonesActivity.input4Check.setChecked(true);
            InactiveZonesActivity.input5Check.setChecked(true);
            InactiveZonesActivity.input6Check.setChecked(true);
            InactiveZonesActivity.input8Check.setChecked(true);
            InactiveZonesActivity.input7Check.setChecked(true);
            InactiveZonesActivity.extraCheck.setChecked(true);
            for (int i = 0; i < 24; i++) {
                InactiveZonesActivity.zoneChecks[i].setChecked(true);
            }
            if (bit0 > 0) {
                InactiveZonesActivity.input1Check.setChecked(false);
            }
            if (bit1 > 0) {
                InactiveZonesActivity.input2Check.setChecked(false);
            }
            if (bit2 > 0) {
                InactiveZonesActivity.input3Check.setChecked(false);
            }
            if (bit3 > 0) {
                InactiveZonesActivity.input4Check.setChecked(false);
            }
            if (bit4 > 0) {
                InactiveZonesActivity.input5Check.setChecked(false);
            }
            if (bit5 > 0) {
                InactiveZonesActivity.input6Check.setChecked(false);
            }
            if (bit7 > 0) {
                InactiveZonesActivity.input8Check.setChecked(false);
            }
            if (bit6 > 0) {
                InactiveZonesActivity.input7Check.setChecked(false);
            }
            for (int i = 0; i < 24; i++) {
                if (zones[i] > 0) {
                    InactiveZonesActivity.zoneChecks[i].setChecked(false);
                }
            }
            if (bit34 > 0) {
                InactiveZonesActivity.extraCheck.setChecked(false);
            }
        } catch (Exception e) {
            Log.e("parse inactive err", e.toString());
        }
    }

    /**
     * Ticks the call switch of each input type listed in the reply. All switches are cleared
     * first, so any type missing from the list ends up off.
     */
    public static void applyCallSettings(CallSettingsMessage settings) {
        try {
            if (CallSettingsActivity.progressDialog != null && CallSettingsActivity.progressDialog.isShowing() & CallSettingsActivity.waitingForResponse) {
                CallSettingsActivity.progressDialog.dismiss();
                CallSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            CallSettingsActivity.saveButton.setEnabled(true);
            CallSettingsActivity.sensorCard1.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch1.setClickable(true);
            CallSettingsActivity.sensorCard2.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch2.setClickable(true);
            CallSettingsActivity.sensorCard3.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch3.setClickable(true);
            CallSettingsActivity.sensorCard4.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch4.setClickable(true);
            CallSettingsActivity.sensorCard5.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch5.setClickable(true);
            CallSettingsActivity.sensorCard6.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch6.setClickable(true);
            CallSettingsActivity.sensorCard7.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch7.setClickable(true);
            CallSettingsActivity.sensorCard8.setAlpha(1.0f);
            CallSettingsActivity.sensorSwitch8.setClickable(true);
            CallSettingsActivity.sensorCard9.setAlpha(1.0f);
            for (int i = 0; i < 24; i++) {
                CallSettingsActivity.sensorSwitches[i].setClickable(true);
            }
        } catch (Exception e) {
        }
        try {
            CallSettingsActivity.sensorSwitch1.setChecked(false);
            CallSettingsActivity.sensorSwitch2.setChecked(false);
            CallSettingsActivity.sensorSwitch3.setChecked(false);
            CallSettingsActivity.sensorSwitch4.setChecked(false);
            CallSettingsActivity.sensorSwitch5.setChecked(false);
            CallSettingsActivity.sensorSwitch6.setChecked(false);
            CallSettingsActivity.sensorSwitch7.setChecked(false);
            CallSettingsActivity.sensorSwitch8.setChecked(false);
            for (int i = 0; i < 24; i++) {
                CallSettingsActivity.sensorSwitches[i].setChecked(false);
            }
            // InputList yields InputType values from the reply's input field; only each value's
            // ordinal is used below.
            Iterator iterator = new InputList(settings.inputs).iterator();
            while (iterator.hasNext()) {
                int ordinal = ((InputType) iterator.next()).ordinal();
                // Ordinals 1..8 go to the eight named switches and 11..34 to
                // sensorSwitches[0..23], so ordinal 15 ticks sensorSwitches[4]. Ordinals 0, 9, 10
                // and anything above 34 tick nothing.
                switch (ordinal) {
                    case 1:
                        CallSettingsActivity.sensorSwitch1.setChecked(true);
                        break;
                    case 2:
                        CallSettingsActivity.sensorSwitch2.setChecked(true);
                        break;
                    case 3:
                        CallSettingsActivity.sensorSwitch3.setChecked(true);
                        break;
                    case 4:
                        CallSettingsActivity.sensorSwitch4.setChecked(true);
                        break;
                    case 5:
                        CallSettingsActivity.sensorSwitch5.setChecked(true);
                        break;
                    case 6:
                        CallSettingsActivity.sensorSwitch6.setChecked(true);
                        break;
                    case 7:
                        CallSettingsActivity.sensorSwitch7.setChecked(true);
                        break;
                    case 8:
                        CallSettingsActivity.sensorSwitch8.setChecked(true);
                        break;
                    default:
                        // Zone inputs follow from ordinal 11 on
                        if (ordinal >= 11 && ordinal <= 34) {
                            CallSettingsActivity.sensorSwitches[ordinal - 11].setChecked(true);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("parse call setting err", e.toString());
        }
    }

    /**
     * Fills the siren screen from one entry per input: ordinals 1..8 go to the eight named inputs,
     * 11..34 to zone rows 0..23 and 35 to the extra row. Bits 0 and 1 of the flags tick the two
     * boxes, the bits above the low four fill the value field, and the field is enabled only when
     * either box is ticked. Example: flags 0x52 ticks only the second box, shows 5 and enables the
     * field.
     */
    public static void applySirenStatus(SettingsMessage zones) {
        try {
            if (SirenSettingsActivity.progressDialog != null && SirenSettingsActivity.progressDialog.isShowing() & SirenSettingsActivity.waitingForResponse) {
                SirenSettingsActivity.progressDialog.dismiss();
                SirenSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            SirenSettingsActivity.saveButton.setEnabled(true);
            // The bound is inclusive, so 27 rows, 0..26, get full opacity.
            for (int i = 0; i <= 26; i++) {
                SirenSettingsActivity.rows[i].setAlpha(1);
            }
            SirenSettingsActivity.input1Value.setEnabled(true);
            SirenSettingsActivity.input1FirstFlag.setClickable(true);
            SirenSettingsActivity.input1SecondFlag.setClickable(true);

            SirenSettingsActivity.input2Value.setEnabled(true);
            SirenSettingsActivity.input2FirstFlag.setClickable(true);
            SirenSettingsActivity.input2SecondFlag.setClickable(true);

            SirenSettingsActivity.input3Value.setEnabled(true);
            SirenSettingsActivity.input3FirstFlag.setClickable(true);
            SirenSettingsActivity.input3SecondFlag.setClickable(true);

            SirenSettingsActivity.input4Value.setEnabled(true);
            SirenSettingsActivity.input4FirstFlag.setClickable(true);
            SirenSettingsActivity.input4SecondFlag.setClickable(true);

            SirenSettingsActivity.input5Value.setEnabled(true);
            SirenSettingsActivity.input5FirstFlag.setClickable(true);
            SirenSettingsActivity.input5SecondFlag.setClickable(true);

            SirenSettingsActivity.input6Value.setEnabled(true);
            SirenSettingsActivity.input6FirstFlag.setClickable(true);
            SirenSettingsActivity.input6SecondFlag.setClickable(true);

            SirenSettingsActivity.input7Value.setEnabled(true);
            SirenSettingsActivity.input7FirstFlag.setClickable(true);
            SirenSettingsActivity.input7SecondFlag.setClickable(true);

            SirenSettingsActivity.input8Value.setEnabled(true);
            SirenSettingsActivity.input8FirstFlag.setClickable(true);
            SirenSettingsActivity.input8SecondFlag.setClickable(true);

            for (int i = 0; i < 18; i++) {
                SirenSettingsActivity.zoneValues[i].setEnabled(true);
                SirenSettingsActivity.zoneFirstFlags[i].setClickable(true);
                SirenSettingsActivity.zoneSecondFlags[i].setClickable(true);
            }
            SirenSettingsActivity.extraValue.setEnabled(true);
            SirenSettingsActivity.extraFirstFlag.setClickable(true);
            SirenSettingsActivity.extraSecondFlag.setClickable(true);

            // After the unlock, every value field is disabled and every box cleared, so an input
            // missing from the reply shows as off with a locked value.
            SirenSettingsActivity.input1Value.setEnabled(false);
            SirenSettingsActivity.input2Value.setEnabled(false);
            SirenSettingsActivity.input3Value.setEnabled(false);
            SirenSettingsActivity.input4Value.setEnabled(false);
            SirenSettingsActivity.input5Value.setEnabled(false);
            SirenSettingsActivity.input6Value.setEnabled(false);
            SirenSettingsActivity.input7Value.setEnabled(false);
            SirenSettingsActivity.input8Value.setEnabled(false);
            SirenSettingsActivity.extraValue.setEnabled(false);

            SirenSettingsActivity.input1FirstFlag.setChecked(false);
            SirenSettingsActivity.input2FirstFlag.setChecked(false);
            SirenSettingsActivity.input3FirstFlag.setChecked(false);
            SirenSettingsActivity.input4FirstFlag.setChecked(false);
            SirenSettingsActivity.input5FirstFlag.setChecked(false);
            SirenSettingsActivity.input6FirstFlag.setChecked(false);
            SirenSettingsActivity.input7FirstFlag.setChecked(false);
            SirenSettingsActivity.input8FirstFlag.setChecked(false);
            SirenSettingsActivity.input1SecondFlag.setChecked(false);
            SirenSettingsActivity.input2SecondFlag.setChecked(false);
            SirenSettingsActivity.input3SecondFlag.setChecked(false);
            SirenSettingsActivity.input4SecondFlag.setChecked(false);
            SirenSettingsActivity.input5SecondFlag.setChecked(false);
            SirenSettingsActivity.input6SecondFlag.setChecked(false);
            SirenSettingsActivity.input7SecondFlag.setChecked(false);
            SirenSettingsActivity.input8SecondFlag.setChecked(false);

            SirenSettingsActivity.extraFirstFlag.setChecked(false);
            SirenSettingsActivity.extraSecondFlag.setChecked(false);

            // This reset covers all 24 zone rows, clearing both boxes and disabling the value of
            // each.
            for (int i = 0; i < 24; i++) {

                SirenSettingsActivity.zoneValues[i].setEnabled(false);
                SirenSettingsActivity.zoneSecondFlags[i].setChecked(false);
                SirenSettingsActivity.zoneFirstFlags[i].setChecked(false);
            }

            // The message is iterated directly as ZoneStatus values. An entry whose ordinal has no
            // case, such as 0, 9 or 10, is skipped.
            for (ZoneStatus zone : (Iterable<ZoneStatus>) zones) {
                switch (zone.getType().ordinal()) {

                    case 1:
                        SirenSettingsActivity.input1FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input1SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input1Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        // The non-short-circuit | evaluates both flag tests, and either bit
                        // enables the value field; with flags 0x50 neither is set and the field
                        // stays disabled while still showing 5.
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input1Value.setEnabled(true);
                        }
                        break;
                    case 2:
                        SirenSettingsActivity.input2FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input2SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input2Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input2Value.setEnabled(true);
                        }
                        break;
                    case 3:
                        SirenSettingsActivity.input3FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input3SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input3Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input3Value.setEnabled(true);
                        }
                        break;
                    case 4:
                        SirenSettingsActivity.input4FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input4SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input4Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input4Value.setEnabled(true);
                        }
                        break;
                    case 5:
                        SirenSettingsActivity.input5FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input5SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input5Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input5Value.setEnabled(true);
                        }
                        break;
                    case 6:
                        SirenSettingsActivity.input6FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input6SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input6Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input6Value.setEnabled(true);
                        }
                        break;
                    case 7:
                        SirenSettingsActivity.input7FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input7SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input7Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input7Value.setEnabled(true);
                        }
                        break;
                    case 8:
                        SirenSettingsActivity.input8FirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input8SecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.input8Value.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.input8Value.setEnabled(true);
                        }
                        break;
                    // Ordinal 11 is the first zone row; each case below moves one row on, up to
                    // ordinal 34 at zoneValues[23].
                    case 11:
                        SirenSettingsActivity.zoneFirstFlags[0].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[0].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[0].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[0].setEnabled(true);
                        }
                        break;
                    case 12:
                        SirenSettingsActivity.zoneFirstFlags[1].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[1].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[1].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[1].setEnabled(true);
                        }
                        break;
                    case 13:
                        SirenSettingsActivity.zoneFirstFlags[2].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[2].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[2].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[2].setEnabled(true);
                        }
                        break;
                    case 14:
                        SirenSettingsActivity.zoneFirstFlags[3].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[3].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[3].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[3].setEnabled(true);
                        }
                        break;
                    case 15:
                        SirenSettingsActivity.zoneFirstFlags[4].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[4].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[4].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[4].setEnabled(true);
                        }
                        break;
                    case 16:
                        SirenSettingsActivity.zoneFirstFlags[5].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[5].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[5].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[5].setEnabled(true);
                        }
                        break;
                    case 17:
                        SirenSettingsActivity.zoneFirstFlags[6].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[6].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[6].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[6].setEnabled(true);
                        }
                        break;
                    case 18:
                        SirenSettingsActivity.zoneFirstFlags[7].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[7].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[7].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[7].setEnabled(true);
                        }
                        break;
                    case 19:
                        SirenSettingsActivity.zoneFirstFlags[8].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[8].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[8].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[8].setEnabled(true);
                        }
                        break;
                    case 20:
                        SirenSettingsActivity.zoneFirstFlags[9].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[9].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[9].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[9].setEnabled(true);
                        }
                        break;
                    case 21:
                        SirenSettingsActivity.zoneFirstFlags[10].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[10].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[10].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[10].setEnabled(true);
                        }
                        break;
                    case 22:
                        SirenSettingsActivity.zoneFirstFlags[11].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[11].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[11].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[11].setEnabled(true);
                        }
                        break;
                    case 23:
                        SirenSettingsActivity.zoneFirstFlags[12].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[12].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[12].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[12].setEnabled(true);
                        }
                        break;
                    case 24:
                        SirenSettingsActivity.zoneFirstFlags[13].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[13].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[13].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[13].setEnabled(true);
                        }
                        break;
                    case 25:
                        SirenSettingsActivity.zoneFirstFlags[14].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[14].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[14].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[14].setEnabled(true);
                        }
                        break;
                    case 26:
                        SirenSettingsActivity.zoneFirstFlags[15].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[15].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[15].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[15].setEnabled(true);
                        }
                        break;
                    case 27:
                        SirenSettingsActivity.zoneFirstFlags[16].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[16].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[16].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[16].setEnabled(true);
                        }
                        break;
                    case 28:
                        SirenSettingsActivity.zoneFirstFlags[17].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[17].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[17].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[17].setEnabled(true);
                        }
                        break;
                    case 29:
                        SirenSettingsActivity.zoneFirstFlags[18].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[18].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[18].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[18].setEnabled(true);
                        }
                        break;
                    case 30:
                        SirenSettingsActivity.zoneFirstFlags[19].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[19].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[19].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[19].setEnabled(true);
                        }
                        break;
                    case 31:
                        SirenSettingsActivity.zoneFirstFlags[20].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[20].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[20].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[20].setEnabled(true);
                        }
                        break;
                    case 32:
                        SirenSettingsActivity.zoneFirstFlags[21].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[21].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[21].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[21].setEnabled(true);
                        }
                        break;
                    case 33:
                        SirenSettingsActivity.zoneFirstFlags[22].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[22].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[22].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[22].setEnabled(true);
                        }
                        break;
                    case 34:
                        SirenSettingsActivity.zoneFirstFlags[23].setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneSecondFlags[23].setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.zoneValues[23].setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.zoneValues[23].setEnabled(true);
                        }
                        break;
                    // Ordinal 35 is the single extra row that follows the 24 zones.
                    case 35:
                        SirenSettingsActivity.extraFirstFlag.setChecked(SettingsSender.isFirstFlagSet(zone.getFlags()));
                        SirenSettingsActivity.extraSecondFlag.setChecked(SettingsSender.isSecondFlagSet(zone.getFlags()));
                        SirenSettingsActivity.extraValue.setText(String.valueOf(SettingsSender.decodeUpperNibble(zone.getFlags())));
                        if (SettingsSender.isFirstFlagSet(zone.getFlags()) | SettingsSender.isSecondFlagSet(zone.getFlags())) {
                            SirenSettingsActivity.extraValue.setEnabled(true);
                        }
                        break;
                }
            }


        } catch (Exception e) {
            Log.e("parse siren setting err", e.toString());

        }
    }

    /**
     * Reads a text config of key:value pairs into the device mode screen. All five option rows are
     * shown and the enable box ticked whatever the text holds, then the keys buzzer, siren,
     * has-remote, notify, delay and timer set the boxes, the delay input and the timer pickers.
     * Any failure is swallowed without a log.
     */
    public static void applyDeviceConfig(String configStr) {
        // Matches a word, optionally one hyphen and a second word, then a colon and a signed
        // integer. "has-remote:1 delay:30 timer:-5" yields has-remote=1, delay=30 and timer=-5; a
        // key that appears twice keeps its last value.
        String pattern = "(\\w+(?:-\\w+)?):(-?\\d+)";

        Pattern r = Pattern.compile(pattern);
        try {
            // Controls are unlocked before any value is read, so even a text that fails later
            // leaves the screen usable.
            resetDeviceModeControls();
            Matcher m = r.matcher(configStr);
            Map<String, Integer> configMap= new HashMap<>();
            while (m.find()) {
                String key = m.group(1);
                int value = Integer.parseInt(m.group(2));
                configMap.put(key, value);
            }

            System.out.println("en = " + configMap.get("en"));
            System.out.println("has-remote = " + configMap.get("has-remote"));
            System.out.println("buzzer = " + configMap.get("buzzer"));
            System.out.println("siren = " + configMap.get("siren"));
            System.out.println("delay = " + configMap.get("delay"));
            System.out.println("timer = " + configMap.get("timer"));
            System.out.println("notify = " + configMap.get("notify"));



            configStr.split(":");
            DeviceModeConfigurationActivity.enabledCheck.setChecked(true) ;
            DeviceModeConfigurationActivity.optionRow1.setVisibility(View.VISIBLE);
            DeviceModeConfigurationActivity.optionRow2.setVisibility(View.VISIBLE);
            DeviceModeConfigurationActivity.optionRow3.setVisibility(View.VISIBLE);
            DeviceModeConfigurationActivity.optionRow4.setVisibility(View.VISIBLE);
            DeviceModeConfigurationActivity.optionRow5.setVisibility(View.VISIBLE);

            // Each key must be present: get returns null for a missing key and unboxing throws, so
            // the silent catch leaves the remaining controls in their old state. Only the value 1
            // ticks a box; 0 or 2 leave it clear.
            DeviceModeConfigurationActivity.buzzerCheck.setChecked(configMap.get("buzzer") == 1 ) ;
            DeviceModeConfigurationActivity.sirenCheck.setChecked(configMap.get("siren") == 1 ) ;
            DeviceModeConfigurationActivity.remoteCheck.setChecked(configMap.get("has-remote") == 1 ) ;
            DeviceModeConfigurationActivity.notifyCheck.setChecked(configMap.get("notify") == 1 ) ;


            DeviceModeConfigurationActivity.delayInput.setText(configMap.get("delay").toString());
            // A positive delay ticks its box and shows the input. Zero or a negative delay hides
            // the input, though the number was still written into it above.
            if(configMap.get("delay") > 0){
                DeviceModeConfigurationActivity.delayCheck.setChecked(true) ;
                DeviceModeConfigurationActivity.delayInput.setVisibility(View.VISIBLE);
            }else {
                DeviceModeConfigurationActivity.delayCheck.setChecked(false) ;
                DeviceModeConfigurationActivity.delayInput.setVisibility(View.INVISIBLE);
            }
            if(configMap.get("timer")>0){
                // The value from OutputsSettingActivity.toMinutes is split as minutes for the
                // pickers: 135 gives hour 2 and minute 15. A timer of 0 or less leaves the pickers
                // and hides their layout.
                int hour_min = OutputsSettingActivity.toMinutes(configMap.get("timer"));
                DeviceModeConfigurationActivity.timerHourPicker.setValue(hour_min/60);
                DeviceModeConfigurationActivity.timerMinutePicker.setValue(hour_min%60);

                DeviceModeConfigurationActivity.timerCheck.setChecked(true) ;
                DeviceModeConfigurationActivity.timerLayout.setVisibility(View.VISIBLE);
            }else {
                DeviceModeConfigurationActivity.timerCheck.setChecked(false) ;
                DeviceModeConfigurationActivity.timerLayout.setVisibility(View.INVISIBLE);
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the device mode screen and the outputs screen from a decoded settings reply. Unlike
     * applyDeviceConfig it reads typed config fields, and the five option rows are only shown when
     * the config is extended, otherwise they keep their previous visibility.
     */
    public static void applyOutputSettings(DeviceSettings settings) {

        try {
            if (OutputsSettingActivity.progressDialog != null && OutputsSettingActivity.progressDialog.isShowing() & OutputsSettingActivity.waitingForResponse) {
                OutputsSettingActivity.progressDialog.dismiss();
                OutputsSettingActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            resetDeviceModeControls();
            DeviceModeConfigurationActivity.enabledCheck.setChecked(true) ;

            DeviceModeConfigurationActivity.buzzerCheck.setChecked(settings.getConfig().buzzer) ;
            DeviceModeConfigurationActivity.sirenCheck.setChecked(settings.getConfig().siren) ;
            DeviceModeConfigurationActivity.remoteCheck.setChecked(settings.getConfig().hasRemote) ;
            DeviceModeConfigurationActivity.notifyCheck.setChecked(settings.getConfig().notify) ;


            // Delay and timer follow the same rules as in applyDeviceConfig: a positive value
            // ticks the box and shows its control, and the value itself is written even when it is
            // zero.
            DeviceModeConfigurationActivity.delayInput.setText(String.valueOf(settings.getConfig().delay));
            if(settings.getConfig().delay>0){
                DeviceModeConfigurationActivity.delayCheck.setChecked(true) ;
                DeviceModeConfigurationActivity.delayInput.setVisibility(View.VISIBLE);
            }else {
                DeviceModeConfigurationActivity.delayCheck.setChecked(false) ;
                DeviceModeConfigurationActivity.delayInput.setVisibility(View.INVISIBLE);
            }
            if(settings.getConfig().timer>0){
                // Same split as in applyDeviceConfig: the minutes from toMinutes are divided into
                // the hour and minute pickers, 75 giving 1 and 15.
                int hour_min = OutputsSettingActivity.toMinutes(settings.getConfig().timer);
                DeviceModeConfigurationActivity.timerHourPicker.setValue(hour_min/60);
                DeviceModeConfigurationActivity.timerMinutePicker.setValue(hour_min%60);
                DeviceModeConfigurationActivity.timerCheck.setChecked(true) ;
                DeviceModeConfigurationActivity.timerLayout.setVisibility(View.VISIBLE);

            }else {
                DeviceModeConfigurationActivity.timerCheck.setChecked(false) ;
                DeviceModeConfigurationActivity.timerLayout.setVisibility(View.INVISIBLE);

            }
            if (settings.getConfig().extended){
                DeviceModeConfigurationActivity.optionRow1.setVisibility(View.VISIBLE);
                DeviceModeConfigurationActivity.optionRow2.setVisibility(View.VISIBLE);
                DeviceModeConfigurationActivity.optionRow3.setVisibility(View.VISIBLE);
                DeviceModeConfigurationActivity.optionRow4.setVisibility(View.VISIBLE);
                DeviceModeConfigurationActivity.optionRow5.setVisibility(View.VISIBLE);
            }

            // Channel indexes are 1-based. State 1 ticks the output's enable box and state 2
            // clears it; any other state leaves the box alone.
            for (ChannelConfig c : (Iterable<ChannelConfig>) settings.channels) {
                if (c.getState() == 1) {
                    OutputsSettingActivity.outputEnableChecks[c.index - 1].setChecked(true);
                } else if (c.getState() == 2) {
                    OutputsSettingActivity.outputEnableChecks[c.index - 1].setChecked(false);
                }
                InputType inputType = InputType.forNumber(c.type);
                if (inputType == null) {
                    inputType = InputType.UNRECOGNIZED;
                }
                // Maps an input type to a spinner position: ordinals 0..3 keep their number, 6
                // goes to 4, 8 to 5 and 7 to 6. Other ordinals, such as 4, 5 or any zone, leave
                // the spinner as it was. Example: type ordinal 8 on channel index 2 selects
                // position 5 of outputInputSpinners[1].
                switch (inputType.ordinal()) {
                    case 0:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(0);
                        break;
                    case 1:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(1);
                        break;
                    case 2:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(2);
                        break;
                    case 3:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(3);
                        break;
                    case 6:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(4);
                        break;
                    case 7:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(6);
                        break;
                    case 8:
                        OutputsSettingActivity.outputInputSpinners[c.index - 1].setSelection(5);
                        break;

                }
            }


        } catch (Exception e) {
            Log.e("parse outputSetting err",e.toString());
        }

    }

    /**
     * Redraws the 8 RF device slots on both the settings screen and the main screen from a list of
     * occupied slots. All slots are first reset to free: add on, remove off, cards and buttons
     * hidden and the no-device alert shown. Each listed device then turns its slot, by 1-based
     * index, to occupied.
     */
    public static void applyRfDevices(List<RfDeviceState> states) {
        try {
            if (RfDevicesSettingActivity.progressDialog != null && RfDevicesSettingActivity.progressDialog.isShowing() & RfDevicesSettingActivity.waitingForResponse) {
                RfDevicesSettingActivity.progressDialog.dismiss();
                RfDevicesSettingActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            for (int l = 0; l < 8; l++) {

                RfDevicesSettingActivity.addButtons[l].setAlpha(1.0f);
                RfDevicesSettingActivity.addButtons[l].setEnabled(true);
                RfDevicesSettingActivity.removeButtons[l].setAlpha(0.5f);
                RfDevicesSettingActivity.removeButtons[l].setEnabled(false);
            }
        } catch (Exception ex) {
        }
        try {
            // The main screen's reset happens here, before the list is read, so a slot that left
            // the list loses its card.
            MainActivity.alertLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < 8; i++) {
                MainActivity.slotCards[i].setVisibility(View.GONE);
                for (int j = 0; j < 6; j++)
                    MainActivity.slotButtons[i][j].setVisibility(View.GONE);

            }
        } catch (Exception ex) {
        }

        // Each device has two separate tries, so a failure on the settings screen does not stop
        // the main screen update, and one bad index does not stop the next device.
        for (RfDeviceState device : states) {
            try {
                RfDevicesSettingActivity.addButtons[device.index - 1].setAlpha(0.5f);
                RfDevicesSettingActivity.addButtons[device.index - 1].setEnabled(false);

                RfDevicesSettingActivity.removeButtons[device.index - 1].setAlpha(1f);
                RfDevicesSettingActivity.removeButtons[device.index - 1].setEnabled(true);
            } catch (Exception ex) {
            }
            try {


                MainActivity.slotCards[device.index - 1].setVisibility(View.VISIBLE);

                // Flag bits choose which of the six slot buttons show: bit 0 shows buttons 0 and
                // 1, bit 1 shows 0..3, bit 2 shows 4 and 5. Example: flags 5 shows buttons 0, 1, 4
                // and 5; flags 0 shows the card with no buttons.
                int f = device.flags;
                if ((f & 0x01) > 0) {
                    MainActivity.slotButtons[device.index - 1][0].setVisibility(View.VISIBLE);
                    MainActivity.slotButtons[device.index - 1][1].setVisibility(View.VISIBLE);
                }
                if ((f & 0x02) > 0) {
                    MainActivity.slotButtons[device.index - 1][0].setVisibility(View.VISIBLE);
                    MainActivity.slotButtons[device.index - 1][1].setVisibility(View.VISIBLE);
                    MainActivity.slotButtons[device.index - 1][2].setVisibility(View.VISIBLE);
                    MainActivity.slotButtons[device.index - 1][3].setVisibility(View.VISIBLE);
                }
                if ((f & 0x04) > 0) {
                    MainActivity.slotButtons[device.index - 1][4].setVisibility(View.VISIBLE);
                    MainActivity.slotButtons[device.index - 1][5].setVisibility(View.VISIBLE);
                }
                // The no-device alert hides as soon as any slot card is shown.
                MainActivity.alertLabel.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        }


    }

    /**
     * Resets all 24 RF zone rows to empty (dimmed, add button shown, remove hidden and disabled),
     * then marks each listed zone's row as used by swapping add for an enabled remove. The row
     * comes from toZoneIndex, so ordinal 12 marks row 1 and a type outside 12..34 marks row 0.
     */
    public static void applyRfZones(List<RfZoneInfo> zones) {
        try {
            if (RfZonesSettingActivity.progressDialog != null && RfZonesSettingActivity.progressDialog.isShowing() & RfZonesSettingActivity.waitingForResponse) {
                RfZonesSettingActivity.progressDialog.dismiss();
                RfZonesSettingActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            for (int l = 0; l < 24; l++) {

                RfZonesSettingActivity.zoneRows[l].setAlpha(1.0f);
                RfZonesSettingActivity.addButtons[l].setEnabled(true);


            }
        } catch (Exception ex) {
        }
        // One try wraps both the reset and the list, so a failure part-way leaves the later zones
        // unmarked.
        try {
            for (int l = 0; l < 24; l++) {

                RfZonesSettingActivity.zoneIcons[l].setAlpha(0.4f);
                RfZonesSettingActivity.zoneLabels[l].setAlpha(0.4f);
                RfZonesSettingActivity.removeButtons[l].setAlpha(0.4f);
                RfZonesSettingActivity.removeButtons[l].setEnabled(false);

                RfZonesSettingActivity.addButtons[l].setVisibility(View.VISIBLE);
                RfZonesSettingActivity.removeButtons[l].setVisibility(View.GONE);
            }

            for (RfZoneInfo zone : zones) {

                // toZoneIndex is called for each view; for the same zone it returns the same row
                // every time.
                RfZonesSettingActivity.zoneIcons[toZoneIndex(zone)].setAlpha(1f);
                RfZonesSettingActivity.zoneLabels[toZoneIndex(zone)].setAlpha(1f);

                RfZonesSettingActivity.removeButtons[toZoneIndex(zone)].setEnabled(true);
                RfZonesSettingActivity.removeButtons[toZoneIndex(zone)].setAlpha(1f);
                RfZonesSettingActivity.addButtons[toZoneIndex(zone)].setVisibility(View.GONE);
                RfZonesSettingActivity.removeButtons[toZoneIndex(zone)].setVisibility(View.VISIBLE);

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Resets 12 remote rows to free, then marks each listed remote, by its 1-based index, as
     * present: icon and label at full opacity, remove enabled, add dimmed and disabled. Example: a
     * remote with index 3 updates row 2.
     */
    public static void applyRemotesSettings(List<RemoteState> remotes) {
        try {
            if (RemotesSettingActivity.progressDialog != null && RemotesSettingActivity.progressDialog.isShowing() & RemotesSettingActivity.waitingForResponse) {
                RemotesSettingActivity.progressDialog.dismiss();
                RemotesSettingActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            for (int l = 0; l < 12; l++) {

                RemotesSettingActivity.remoteRows[l].setAlpha(1.0f);
                RemotesSettingActivity.addButtons[l].setEnabled(true);
                // Remove buttons are enabled here and disabled again by the reset below, so when
                // the method ends only listed remotes have a working remove button.
                RemotesSettingActivity.removeButtons[l].setEnabled(true);

            }
        } catch (Exception ex) {
        }
        try {
            for (int l = 0; l < 12; l++) {
                RemotesSettingActivity.remoteIcons[l].setAlpha(0.4f);
                RemotesSettingActivity.remoteLabels[l].setAlpha(0.4f);
                RemotesSettingActivity.removeButtons[l].setAlpha(0.4f);
                RemotesSettingActivity.removeButtons[l].setEnabled(false);
                RemotesSettingActivity.addButtons[l].setAlpha(1f);
                RemotesSettingActivity.addButtons[l].setEnabled(true);
            }

            for (RemoteState remote : remotes) {
                // An index of 0 or above 12 throws and the shared catch ends the loop, leaving the
                // remotes after it unmarked.
                RemotesSettingActivity.remoteIcons[remote.index - 1].setAlpha(1f);
                RemotesSettingActivity.remoteLabels[remote.index - 1].setAlpha(1f);

                RemotesSettingActivity.removeButtons[remote.index - 1].setEnabled(true);
                RemotesSettingActivity.removeButtons[remote.index - 1].setAlpha(1f);
                RemotesSettingActivity.addButtons[remote.index - 1].setAlpha(0.5f);
                RemotesSettingActivity.addButtons[remote.index - 1].setEnabled(false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Enables or disables the two main action buttons, dimming them to half opacity when off. The
     * loading dialog can be cancelled only while the buttons are enabled.
     */
    public static void setMainButtonsEnabled(boolean enabled) {
        try {
            if (enabled) {
                MainActivity.actionButton2.setEnabled(true);
                MainActivity.actionButton2.setAlpha(1.0f);
                MainActivity.actionButton1.setEnabled(true);
                MainActivity.actionButton1.setAlpha(1.0f);
                MainActivity.loadingDialog.setCancelable(true);
            } else {
                MainActivity.actionButton2.setEnabled(false);
                MainActivity.actionButton2.setAlpha(0.5f);
                MainActivity.actionButton1.setEnabled(false);
                MainActivity.actionButton1.setAlpha(0.5f);
                MainActivity.loadingDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Zero or less shows the link warning and makes it blink, fading out over 0.8 s and back
     * without end. A positive status hides it and stops the blink. apply only calls this with a
     * non-null value, as unboxing null would throw.
     */
    public static void applyLinkStatus(Long status) {
        if (status <= 0) {
            if (MainActivity.linkWarningView.getVisibility() != View.VISIBLE) {
                MainActivity.linkWarningView.setVisibility(View.VISIBLE);
            }
            // A new animation is started on each non-positive status, replacing the running one,
            // so each such reply restarts the blink phase.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(800);
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            MainActivity.linkWarningView.startAnimation(anim);
        } else {
            MainActivity.linkWarningView.setVisibility(View.GONE);
            MainActivity.linkWarningView.clearAnimation();
        }
    }

    /**
     * Turns the main screen into a progress view: sets the bar and the percent text, disables and
     * hides both action buttons and the other status labels, and shows the row with the percent.
     * This method never restores the views it hides.
     */
    public static void showProgress(int percent) {
        try {
            MainActivity.progressBar.setProgress(percent);
            MainActivity.statusLabel3.setText(percent + "%");
            setMainButtonsEnabled(false);
            MainActivity.statusLabel5.setVisibility(View.GONE);
            MainActivity.statusLabel4.setVisibility(View.GONE);
            MainActivity.statusLabel6.setVisibility(View.GONE);
            MainActivity.actionButton2.setVisibility(View.GONE);
            MainActivity.actionButton1.setVisibility(View.GONE);
            MainActivity.outputRow2.setVisibility(View.VISIBLE);
            MainActivity.statusLabel3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a success dialog through TaskExecutor with this instance's context, then closes any
     * open progress dialog on the siren, inactive zones, call, 24-hour, temperature, USSD and
     * outputs screens. Each close has its own try, so a screen whose dialog is null does not stop
     * the rest. Unlike the reply appliers it ignores waitingForResponse and leaves those flags
     * set.
     */
    public void showSettingsSuccess() {
        try {
            TaskExecutor.showSuccess(context, "عملیات موفق", "تنظیمات توسط پیامک با موفقیت اعمال شد!");
        } catch (Exception ex) {
        }

        try {
            if (SirenSettingsActivity.progressDialog.isShowing()) {
                SirenSettingsActivity.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        try {
            if (InactiveZonesActivity.progressDialog.isShowing()) {
                InactiveZonesActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (CallSettingsActivity.progressDialog.isShowing()) {
                CallSettingsActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (Zones24hSettingActivity.progressDialog.isShowing()) {
                Zones24hSettingActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (TemperatureSettingsActivity.progressDialog.isShowing()) {
                TemperatureSettingsActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (UssdSettingsActivity.progressDialog.isShowing()) {
                UssdSettingsActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (OutputsSettingActivity.progressDialog.isShowing()) {
                OutputsSettingActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows actionButton2 when the version passed in, the reply's firmwareVersion, is lower than
     * MainActivity.serverVersion, comparing major, then minor, then patch. Example: 1.4.9 against
     * 1.5.0 is lower by minor and shows the button; 1.5.0 against 1.5.0 hides it.
     */
    public void checkUpdateAvailable(ConfigHolder newVersion) {
        try {
            // & binds tighter than |, so each line is one case: major lower; major equal and minor
            // lower; or both equal and patch lower. All operands are evaluated, and a null
            // serverVersion throws into the catch, which toasts the exception text.
            if (newVersion.major < MainActivity.serverVersion.major
                    | newVersion.major == MainActivity.serverVersion.major & newVersion.minor < MainActivity.serverVersion.minor
                    | newVersion.major == MainActivity.serverVersion.major & newVersion.minor == MainActivity.serverVersion.minor & newVersion.patch < MainActivity.serverVersion.patch) {
                MainActivity.actionButton2.setVisibility(View.VISIBLE);
            } else {
                MainActivity.actionButton2.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Accepts only a string of two or more digits, drops its last digit and appends the unit word:
     * "125000" shows "12500" and the unit. Anything else, such as "5", "" or "12a", shows "-".
     */
    public static void applyCreditText(String msgDate) {
        try {
            if (!msgDate.matches("[0-9]+") || msgDate.length() <= 1) {
                MainActivity.creditText.setText("-");
            } else {
                msgDate = msgDate.substring(0, msgDate.length() - 1);
                msgDate += " تومان";
                MainActivity.creditText.setText(msgDate);
            }
        } catch (Exception e) {
            Log.e("parse credit err", e.toString());
        }
    }

    /**
     * Closes the USSD screen's dialog and shows the result only when it has more than four
     * characters; shorter results are only logged.
     */
    public static void applyUssdResult(String result) {
        try {
            if (UssdSettingsActivity.progressDialog != null && UssdSettingsActivity.progressDialog.isShowing() & UssdSettingsActivity.waitingForResponse) {
                UssdSettingsActivity.progressDialog.dismiss();
                UssdSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            // This second check closes the dialog whenever it is showing, even when the screen was
            // not waiting, and leaves waitingForResponse as it is.
            if (UssdSettingsActivity.progressDialog != null && UssdSettingsActivity.progressDialog.isShowing()) {
                UssdSettingsActivity.progressDialog.dismiss();
            }
            if (result.length() > 4) {
                UssdSettingsActivity.resultText.setText(result);
            }
        } catch (Exception e) {
            Log.e("parse ussd custom err", e.toString());
        }
        Log.d("ussd result", result);
    }

    /**
     * Unlocks the USSD screen and puts the code from the reply into its input field.
     */
    public static void applyUssdCode(String code) {
        try {
            if (UssdSettingsActivity.progressDialog != null && UssdSettingsActivity.progressDialog.isShowing() & UssdSettingsActivity.waitingForResponse) {
                UssdSettingsActivity.progressDialog.dismiss();
                UssdSettingsActivity.waitingForResponse = false;
            }
        } catch (Exception e) {
        }
        try {
            UssdSettingsActivity.ussdRow.setAlpha(1.0f);
            UssdSettingsActivity.saveButton.setEnabled(true);
            UssdSettingsActivity.sendButton.setEnabled(true);
            UssdSettingsActivity.readButton.setEnabled(true);
            UssdSettingsActivity.codeInput.setEnabled(true);
        } catch (Exception e) {
        }
        try {
            // Runs after the unlock in its own try; a failure here is logged, while a failed
            // unlock above is not.
            UssdSettingsActivity.codeInput.setText(code);
        } catch (Exception e) {
            Log.e("parse c-ussd setting er", e.toString());
        }
    }

    /**
     * Parses an output's status text into the outputs screen. The text is uppercased, each field
     * is found by its own pattern anywhere in the message, and results are kept in a map keyed by
     * field name: MODE always, TIME, INPUT and RETAIN for MOM and LATCH, PGMS and PID entries for
     * TIMER. The map then drives the time pickers, the mode and input spinners and one program row
     * per PID.
     */
    public static void parseSmsStatus(String message) {
        // Define regex patterns
        String MODE_PATTERN = "MODE=(\\w+)";
        String TIME_PATTERN = "TIME=(\\d+)";
        String INPUT_PATTERN = "INPUT=(\\w+)";
        String RETAIN_PATTERN = "RETAIN=(\\d+)";
        String PGMS_PATTERN = "PGMS=(\\d+)";
        // Matches entries such as "PID2 08:00-17:30 TZ:1 WD:31": group 1 is "PID2", group 2
        // "08:00-17:30", then 1 and 31. Any run of whitespace may separate the parts.
        String PID_PATTERN = "(PID\\d+)\\s+(\\d{2}:\\d{2}-\\d{2}:\\d{2})\\s+TZ:(\\d+)\\s+WD:(\\d+)";

        // Initialize a map to store the parsed data
        Map<String, Object> parsedData = new HashMap<>();
        String upperMore = message.toUpperCase();
        // Split the response by new lines and parse each part
        String[] lines = upperMore.split("\\r?\\n");
        if (lines.length > 0) {
            parsedData.put("HEADER", lines[0].trim());
        }

        Pattern pattern = Pattern.compile(MODE_PATTERN);
        Matcher matcher = pattern.matcher(upperMore);
        if (matcher.find()) {
            parsedData.put("MODE", matcher.group(1));
        }

        // TIME, INPUT and RETAIN are read only for MOM and LATCH. In TIMER mode they stay absent,
        // so timer keeps its default of 1 below.
        if ("MOM".equals(parsedData.get("MODE")) || "LATCH".equals(parsedData.get("MODE"))) {
            pattern = Pattern.compile(TIME_PATTERN);
            matcher = pattern.matcher(upperMore);
            if (matcher.find()) {
                parsedData.put("TIME", Integer.parseInt(matcher.group(1)));
            }

            pattern = Pattern.compile(INPUT_PATTERN);
            matcher = pattern.matcher(upperMore);
            if (matcher.find()) {
                parsedData.put("INPUT", matcher.group(1));
            }

            pattern = Pattern.compile(RETAIN_PATTERN);
            matcher = pattern.matcher(upperMore);
            if (matcher.find()) {
                parsedData.put("RETAIN", Integer.parseInt(matcher.group(1)));
            }
        }

        if ("TIMER".equals(parsedData.get("MODE"))) {
            pattern = Pattern.compile(PGMS_PATTERN);
            matcher = pattern.matcher(upperMore);
            if (matcher.find()) {
                parsedData.put("PGMS", Integer.parseInt(matcher.group(1)));
            }

            pattern = Pattern.compile(PID_PATTERN);
            matcher = pattern.matcher(upperMore);
            List<Map<String, Object>> pids = new ArrayList<>();
            // Every PID entry in the message is collected, in the order it appears.
            while (matcher.find()) {
                Map<String, Object> pid = new HashMap<>();
                pid.put("PID", matcher.group(1));
                pid.put("TIME_RANGE", matcher.group(2));
                pid.put("TZ", Integer.parseInt(matcher.group(3)));
                pid.put("WD", Integer.parseInt(matcher.group(4)));
                pids.add(pid);
            }
            if (!pids.isEmpty()) {
                parsedData.put("PIDS", pids);
            }
        }

        // Print the parsed data
        Log.d("Arman", "Parsed SMS: " + parsedData.toString());

        //no
        try {
            String no = parsedData.get("HEADER").toString();
            // The third character of the header is parsed as a digit and only logged. A shorter
            // header or a non-digit there ends in the catch.
            int newno = Integer.parseInt(no.substring(2, 3));
            Log.d("Arman,no", newno + "");
        } catch (Exception error) {
        }

        //timer
        int timer = 1;
        try {

            // TIME is in seconds and is split for three pickers: 3725 gives hour 1, minute 2 and
            // second 5. With no TIME, toString on null throws and timer stays 1.
            timer = Integer.parseInt(parsedData.get("TIME").toString());
            try {
                int second = timer % 60;
                int min = (timer / 60) % 60;
                int hour = (timer / 60) / 60;
                System.out.print(hour + ":" + min + ":" + second);
                OutputsSettingActivity.timePickerThree.setValue(second);
                OutputsSettingActivity.timePickerTwo.setValue(min);
                OutputsSettingActivity.timePickerOne.setValue(hour);

                Log.d("Arman-time", timer + "");
            } catch (Exception err) {
            }
        } catch (Exception ignored) {
        }


        // mode
        String mode = parsedData.get("MODE").toString();
        Log.d("Arman", mode);
        // LATCH selects position 0 and ticks the enable box when RETAIN contains 1. MOM selects 1
        // when timer is at most 1 and 2 otherwise, so TIME=5 gives 2. TIMER selects 3. The message
        // must carry MODE, and a LATCH message RETAIN, since both are read here with no null check
        // and outside any try.
        if (mode.contains("LATCH")) {
            OutputsSettingActivity.modeSpinner.setSelection(0);
            if (parsedData.get("RETAIN").toString().contains("1"))
                OutputsSettingActivity.enableCheck.setChecked(true);
            else
                OutputsSettingActivity.enableCheck.setChecked(false);
        } else if (mode.contains("MOM")) {
            if (timer <= 1)
                OutputsSettingActivity.modeSpinner.setSelection(1);
            else OutputsSettingActivity.modeSpinner.setSelection(2);
        } else if (mode.contains("TIMER")) {
            OutputsSettingActivity.modeSpinner.setSelection(3);
        }
        try {
            String input = parsedData.get("INPUT").toString();
            Log.d("Arman", input);
            // Positions follow the input spinner's list: NONE 0, IN1..IN5 1..5, AC 6, LTEMP 7,
            // HTEMP 8, RF1..RF18 9..26, SECURITY 27. Other names leave the selection. With no
            // INPUT, as in TIMER mode, the catch skips the switch.
            switch (input) {
                case "NONE":
                    OutputsSettingActivity.inputSpinner.setSelection(0);
                    break;
                case "IN1":
                    OutputsSettingActivity.inputSpinner.setSelection(1);
                    break;
                case "IN2":
                    OutputsSettingActivity.inputSpinner.setSelection(2);
                    break;

                case "IN3":
                    OutputsSettingActivity.inputSpinner.setSelection(3);
                    break;
                case "IN4":
                    OutputsSettingActivity.inputSpinner.setSelection(4);
                    break;
                case "IN5":
                    OutputsSettingActivity.inputSpinner.setSelection(5);
                    break;
                case "AC":
                    OutputsSettingActivity.inputSpinner.setSelection(6);
                    break;
                case "LTEMP":
                    OutputsSettingActivity.inputSpinner.setSelection(7);
                    break;
                case "HTEMP":
                    OutputsSettingActivity.inputSpinner.setSelection(8);
                    break;
                case "RF1":
                    OutputsSettingActivity.inputSpinner.setSelection(9);
                    break;
                case "RF2":
                    OutputsSettingActivity.inputSpinner.setSelection(10);
                    break;
                case "RF3":
                    OutputsSettingActivity.inputSpinner.setSelection(11);
                    break;
                case "RF4":
                    OutputsSettingActivity.inputSpinner.setSelection(12);
                    break;
                case "RF5":
                    OutputsSettingActivity.inputSpinner.setSelection(13);
                    break;
                case "RF6":
                    OutputsSettingActivity.inputSpinner.setSelection(14);
                    break;
                case "RF7":
                    OutputsSettingActivity.inputSpinner.setSelection(15);
                    break;
                case "RF8":
                    OutputsSettingActivity.inputSpinner.setSelection(16);
                    break;
                case "RF9":
                    OutputsSettingActivity.inputSpinner.setSelection(17);
                    break;
                case "RF10":
                    OutputsSettingActivity.inputSpinner.setSelection(18);
                    break;
                case "RF11":
                    OutputsSettingActivity.inputSpinner.setSelection(19);
                    break;
                case "RF12":
                    OutputsSettingActivity.inputSpinner.setSelection(20);
                    break;
                case "RF13":
                    OutputsSettingActivity.inputSpinner.setSelection(21);
                    break;
                case "RF14":
                    OutputsSettingActivity.inputSpinner.setSelection(22);
                    break;
                case "RF15":
                    OutputsSettingActivity.inputSpinner.setSelection(23);
                    break;
                case "RF16":
                    OutputsSettingActivity.inputSpinner.setSelection(24);
                    break;
                case "RF17":
                    OutputsSettingActivity.inputSpinner.setSelection(25);
                    break;
                case "RF18":
                    OutputsSettingActivity.inputSpinner.setSelection(26);
                    break;
                case "SECURITY":
                    OutputsSettingActivity.inputSpinner.setSelection(27);
                    break;
            }
        } catch (Exception ignored) {
        }


        // pid
        try {
            // PIDS holds the list built above and is absent outside TIMER mode, giving null here.
            List<Map> parids = (List<Map>) parsedData.get("PIDS");
            if (parids != null) {
                for (Map pid : parids) {
                    String pid_no = (String) pid.get("PID");
                    String time_range = (String) pid.get("TIME_RANGE");
                    int TZ = (Integer) pid.get("TZ");
                    int WD = (Integer) pid.get("WD");

                    //pid_no
                    int pid_cnt = Integer.parseInt(pid_no.substring(3, 4)) - 1;
                    OutputsSettingActivity.switchArray[pid_cnt].setChecked(true);
                    //time start and end
                    int time_start_hour = Integer.parseInt(time_range.substring(0, 2));
                    int time_start_min = Integer.parseInt(time_range.substring(3, 5));
                    int time_end_hour = Integer.parseInt(time_range.substring(6, 8));
                    int time_end_min = Integer.parseInt(time_range.substring(9, 11));

                    OutputsSettingActivity.pickersA[pid_cnt].setValue(time_start_hour);
                    OutputsSettingActivity.pickersB[pid_cnt].setValue(time_start_min);
                    OutputsSettingActivity.pickersC[pid_cnt].setValue(time_end_hour);
                    OutputsSettingActivity.pickersD[pid_cnt].setValue(time_end_min);


                    //wd
                    int w111 = WD & 0x01;
                    int w222 = WD & 0x02;
                    int w444 = WD & 0x04;
                    int w888 = WD & 0x08;
                    int w1616 = WD & 0x10;
                    int w3232 = WD & 0x20;
                    int w6464 = WD & 0x40;

                    // Start and end in minutes of the day, 480 and 1050 for the example above.
                    // When they are equal the row's weekday grid is left untouched.
                    int time_range_start = time_start_hour * 60 + time_start_min;
                    int time_range_end = time_end_hour * 60 + time_end_min;
                    if (time_range_start != time_range_end) {
                        if (w111 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][0] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][0].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][0] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][0].setBackgroundResource(2131165343);
                        }
                        if (w222 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][1] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][1].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][1] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][1].setBackgroundResource(2131165343);
                        }
                        if (w444 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][2] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][2].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][2] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][2].setBackgroundResource(2131165343);
                        }
                        if (w888 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][3] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][3].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][3] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][3].setBackgroundResource(2131165343);
                        }
                        if (w1616 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][4] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][4].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][4] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][4].setBackgroundResource(2131165343);
                        }
                        if (w3232 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][5] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][5].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][5] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][5].setBackgroundResource(2131165343);
                        }
                        if (w6464 > 0) {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][6] = true;
                            OutputsSettingActivity.gridButtons[pid_cnt][6].setBackgroundResource(2131165344);
                        } else {
                            OutputsSettingActivity.weekdaySelected[pid_cnt][6] = false;
                            OutputsSettingActivity.gridButtons[pid_cnt][6].setBackgroundResource(2131165343);
                        }
                    }

                    Log.d("Arman pid", "PID: " + pid_no + " | TIME_RANGE: " + time_range + " | TZ: " + TZ + " | WD: " + WD);
                }


            }
            // refreshProgramViews runs after every PID row is set, and also when no PIDS were
            // found. It sits inside the try, so a failed row skips it.
            OutputsSettingActivity.refreshProgramViews(true);
        } catch (Exception ignored) {
        }

        Integer.parseInt(String.valueOf(parsedData.getOrDefault("TIME", timer)));
        Log.d("Arman,pid", String.valueOf(parsedData.get("PIDS")));

    }

    /**
     * Turns a reply's result code into a dialog. err 1 means success and picks its title from the
     * command code in result, so (1, 14) shows the success dialog for command 14; an unlisted
     * command leaves the title empty and no dialog shows. err 2, 3, 5, 6 and 7 each show a fixed
     * error dialog; 0, 4 and any other value show nothing.
     */
    public void showResultDialog(int err, int result) {
        String msgTitle = "";
        switch (err) {
            case 1:
                String msgBody = "";
                switch (result) {
                    case 2:
                        msgTitle = "عملیات موفق";
                        msgBody = "تنظیمات با موفقیت انجام شد!";

                        break;
                    case 11:
                        msgTitle = "تنظیم کاربران";
                        msgBody = "عملیات با موفقیت انجام شد!";

                        break;
                    case 12:
                        msgTitle = "تایید هشدار";
                        msgBody = "عملیات با موفقیت انجام شد!";

                        break;
                    case 14:
                        msgTitle = "سیستم امنیتی روشن";
                        msgBody = "عملیات با موفقیت انجام شد!";

                        break;
                    case 15:
                        msgTitle = "سیستم امنیتی خاموش";
                        msgBody = "عملیات با موفقیت انجام شد!";
                        break;
                    case 20:
                        msgTitle = "دریافت اعتبار";
                        msgBody = "اعتبار ریالی بروزرسانی شد!";
                        break;
                    case 25:
                        msgTitle = "تغییر متن هشدار";
                        msgBody = "عملیات با موفقیت انجام شد!";
                        break;
                }

                // The title stays "" when result has no case, and the length check filters that
                // out.
                if (msgTitle.length() > 1) {
                    TaskExecutor.showSuccess(context, msgTitle, msgBody);
                }
                break;
            case 2:
                msgTitle = "خطا";
                TaskExecutor.showError(context, msgTitle, "فرمان شما نامعتبر است!");
                break;
            case 3:
                msgTitle = "خطای دسترسی";
                TaskExecutor.showError(context, msgTitle, "شما کاربر مجاز سیستم نیستید!");
                break;
            case 5:
                msgTitle = "سیستم مشغول";
                TaskExecutor.showError(context, msgTitle, "لطفا لحظاتی دیگر مجددا تلاش کنید!");
                break;
            case 6:
                msgTitle = "خطای داخلی دستگاه";
                TaskExecutor.showError(context, msgTitle, "لطفا با بخش پشتیبانی شرکت تماس بگیرید!");
                break;
            case 7:
                msgTitle = "خطای دسترسی";
                TaskExecutor.showError(context, msgTitle, "شما اجازه ی اعمال تنظیمات را ندارید!");
                break;
        }

    }

    /**
     * Completes the add-device screen from a registration reply: stores the reported phone number
     * in Paper under user_phone_number, shows the reported identifier in the code field and locks
     * the name and number inputs. Then it either shows a warning text or adds the device to
     * DeviceRepository with the typed name and number, the identifier and "5".
     */
    public void applyRegistration(AppSettings settings) {
        try {
            RegistrationInfo registration = settings.registration;
            String myImei = (registration == null ? RegistrationInfo.DEFAULT : registration).imei;
            String myPhone = (registration == null ? RegistrationInfo.DEFAULT : registration).phoneNumber;
            int myDeviceType = (registration == null ? RegistrationInfo.DEFAULT : registration).deviceType;
            // Shifts the raw type up by one: raw 0..4 become 1..5 and anything else becomes 6. Raw
            // 3, mapped to 4, is the only type that reaches the add branch below.
            switch (myDeviceType) {
                case 0:
                    myDeviceType = 1;
                    break;
                case 1:
                    myDeviceType = 2;
                    break;
                case 2:
                    myDeviceType = 3;
                    break;
                case 3:
                    myDeviceType = 4;
                    break;
                case 4:
                    myDeviceType = 5;
                    break;
                default:
                    myDeviceType = 6;
                    break;
            }

            Paper.book().write("user_phone_number", myPhone);

            AddDeviceActivity.codeInput.setVisibility(View.VISIBLE);
            AddDeviceActivity.codeInput.setText(myImei);
            AddDeviceActivity.waitingView.setVisibility(View.GONE);
            AddDeviceActivity.panel.setVisibility(View.VISIBLE);


            AddDeviceActivity.nameInput.setEnabled(false);
            AddDeviceActivity.numberInput.setEnabled(false);

            // Four fixed identifiers are forced to type 3, which always takes the warning branch.
            if (myImei.contentEquals("869247046669013") | myImei.contentEquals("867322031013246") | myImei.contentEquals("869247046846934") | myImei.contentEquals("869247046843584"))
                myDeviceType = 3;
            // The condition holds for every mapped type except 4, so only 4 adds the device.
            // Example: raw type 3 maps to 4 and is added; raw 1 maps to 2 and gets the warning.
            if (myDeviceType == 2 | myDeviceType == 3 || myDeviceType != 4) {
                AddDeviceActivity.hintText.setText("هشدار! این نسخه از نرم افزار فقط مخصوص دستگاههای آیومکس پلاس بوده و قابل استفاده برای سری آیومکس نمی باشد! حتما از نسخه ی آیومکس استفاده فرمایید!");
            } else {
                AddDeviceActivity.hintText.setText("عملیات با موفقیت انجام شد.");
                // Uses the application context whichever mode the constructor was given.
                DeviceRepository deviceRepository = new DeviceRepository(context.getApplicationContext());
                deviceRepository.addDevice(AddDeviceActivity.nameInput.getText().toString(), AddDeviceActivity.numberInput.getText().toString(), myImei, "5");
            }

            // The dialog closes after either branch; an exception earlier skips this and is only
            // logged.
            if (AddDeviceActivity.progressDialog != null && AddDeviceActivity.progressDialog.isShowing()) {
                AddDeviceActivity.progressDialog.dismiss();
            }
        } catch (Exception ex) {
            Log.e("parse registration", ex.toString());
        }
    }


    /**
     * Runs the loader's start-up on a background executor with at most one thread, no core
     * threads, a 15-second keep-alive and an unbounded queue, naming its threads through
     * NamedThreadFactory. InitRunnable receives this loader, the configuration, the executor
     * itself and 0.
     */
    @Override
    public void initialize(Configuration configuration) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), new NamedThreadFactory("EmojiCompatInitializer"));
        // Lets the single worker exit after 15 idle seconds, so no thread stays alive once the
        // queued work is done.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new InitRunnable(this, configuration, threadPoolExecutor, 0));
    }
}
