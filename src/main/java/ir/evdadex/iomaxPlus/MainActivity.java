/*
 * Main screen of an Android remote-control app that switches a device's outputs and security mode,
 * either over MQTT or by SMS when the stored internet_communication flag is off. onCreate binds
 * the layout into view fields, most of them static, then wires listeners that each receive this
 * activity and an integer code, and registers an accelerometer listener. onStart loads the saved
 * devices, reselects the stored one and starts background work. selectDevice sets the shared
 * topic, phone number and output count and applies the saved settings, so it has to run before
 * commands are sent. Commands are built as bytes and are either queued through publishPayload or
 * Base64-encoded and sent by SMS, and recognized speech maps to the same calls.
 */
package ir.evdadex.iomaxPlus;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ncorti.slidetoact.SlideToActView;

import info.mqtt.android.service.MqttAndroidClient;

import io.paperdb.Paper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Objects;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import unnamed.SettingsSender;
import unnamed.SendPayloadTask;
import unnamed.RunnableWrapper;
import unnamed.AbstractStateHolder;
import unnamed.VibrationUtil;
import unnamed.NetworkUtil;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogEventCode;
import unnamed.MainClickHandler;
import unnamed.ConfigHolder;
import unnamed.ProtoParser;
import unnamed.ConfirmActionListener;
import unnamed.ChannelConfigBuilder;
import unnamed.TaskExecutor;
import unnamed.SlotClickListener;
import unnamed.ChannelConfig;
import unnamed.KeyStoreHolder;
import unnamed.OutputClickListener;
import unnamed.MqttSender;
import unnamed.AppConstants;
import unnamed.PanelLongClickListener;
import unnamed.YesClickListener;
import unnamed.MqttRequestBuilder;
import unnamed.BaseActivity;
import unnamed.CheckedChangeListener;
import unnamed.SettingsMessage;
import unnamed.MqttRequest;
import unnamed.AppSettingsBuilder;
import unnamed.Base64Codec;
import unnamed.AppSettings;
import unnamed.DeviceListAdapter;
import unnamed.MenuClickListener;
import unnamed.DeviceItemClickListener;
import unnamed.DeviceRepository;
import unnamed.DeviceSettingsBuilder;
import unnamed.DelayedPollRunnable;
import unnamed.DeviceSettings;
import unnamed.DeviceInfo;
import unnamed.SslSocketFactory;
import unnamed.CommandBuilder;
import unnamed.DelayedDialogThread;
import unnamed.AccelerometerListener;
import unnamed.DeviceScanTask;
import unnamed.AccessGate;

/**
 * Most view references below are static, so each new instance's onCreate overwrites the previous
 * instance's, and they stay set after the activity is destroyed.
 */
public class MainActivity extends BaseActivity {
    public static ImageView batteryIcon;
    public static Button input1Led;
    public static CardView sceneCard;
    public static Button input2Led;
    public static TextView sceneLabel;
    public static Button input3Led;
    public static CardView deviceCard;
    public static Button input4Led;
    public static Dialog loadingDialog;
    public static Button input5Led;
    public static ConfigHolder serverVersion;
    public static Button input6Led;
    public static TableRow outputRow1;
    public static TableRow outputRow2;
    public static TableRow alarmBit0View;
    public static TableRow outputRow4;
    public static TableRow alarmBit1View;
    public static TextView statusLabel1;
    public static TableRow alarmBit2View;
    public static TextView statusLabel2;
    public static TableRow alarmBit3View;
    public static CheckBox alarmCheckBox;
    public static TableRow alarmBit4View;
    public static Button actionButton1;
    public static TableRow alarmBit5View;
    public static Button actionButton2;
    public static TableRow alarmBit6View;
    public static ProgressBar progressBar;
    public static TableRow alarmBit7View;
    public static TextView statusLabel3;
    public static TableRow alarmBit8View;
    public static TextView statusLabel4;
    public static TableRow alarmBit9View;
    public static Spanned htmlMessage;
    public static TableRow alarmBit34View;
    public static TextView statusLabel5;
    public static TableRow alarmBit36View;
    public static TextView statusLabel6;
    public static TableRow noAlarmView;
    public static LinearLayout linkWarningView;
    public static Button actionButton3;
    public static boolean wasConnected;
    public static TextView statusLabel7;
    public static ImageView armView;
    public static TextView statusLabel8;
    public static ImageView disarmView;
    public static TextView statusLabel9;
    public static DeviceSettings currentDeviceSettings;
    public static LinearLayout guardLayout;
    public static TextView statusLabel10;
    public static SettingsMessage settingsMessage1;
    public static ImageButton powerButton;
    public static TextView statusLabel11;
    public static SettingsMessage settingsMessage2;
    public static ImageButton settingsButton;
    public static TextView statusLabel12;
    public static SettingsMessage settingsMessage3;
    public static TextView guardStatusText;
    public static TextView statusLabel13;
    public static SettingsMessage settingsMessage4;
    public static ImageView guardStatusIcon;
    public static TextView statusLabel14;
    public static MqttSender mqttSender;
    public static TextView statusLabel15;
    /**
     * Phone number of the selected device, set by selectDevice and also persisted as
     * connectedDeviceNumber; SMS commands go to this number.
     */
    public static String connectedDeviceId;
    public static TextView statusLabel16;
    /**
     * One MQTT connection shared by the whole class; connectMqtt replaces it and sendMqttMessage
     * publishes through it, so it stays null until connectMqtt has run.
     */
    public static MqttAndroidClient mqttClient;
    public static TextView statusLabel17;
    public static Animation fadeInAnimation;
    public static TextView statusLabel18;
    public static Animation fadeOutAnimation;
    public static TextView statusLabel19;
    public static Animation slideInAnimation;
    public static TextView alertLabel;
    public static Animation slideOutAnimation;
    public static Animation scaleInAnimation;
    public static Animation scaleOutAnimation;
    public static CardView threeOutputsLayout;
    public static String connectedDeviceName;
    public static Animation pulseAnimation;
    public static CardView fiveOutputsLayout;
    public static Animation rotateAnimation;
    public static CardView sevenOutputsLayout;
    public static Animation bounceAnimation;
    public static ImageView lightIcon;
    public static Animation blinkAnimation;
    public static ImageView doorIcon;
    public static Animation shakeAnimation;
    public static ImageView cameraIcon;
    public static Animation flipAnimation;
    public static ImageView sensorIcon;
    public static Animation zoomAnimation;
    public static ImageView alarmIcon;
    public static Typeface appFont;
    public static ImageView heaterIcon;
    public static TextView toggleLabelThree;
    public static SlideToActView slideToActivate;
    public static TextView toggleLabelFour;
    public static CircularProgressBar circularProgress;
    public static TextView batteryPercentText;
    public static TextView circularInputLabel;
    public static ImageView batteryLowIcon;
    public static TextView refreshSignalLabel;
    public static TableRow batteryLayout;
    public static TextView creditText;
    public static TableRow alarmListView;
    public static TextView batteryVoltageText;
    /**
     * Holds whatever tokens setInputNames got from splitting the device's ♦-separated input names,
     * which may be fewer than six.
     */
    public static String[] inputNames;
    /**
     * Seven entries, one per output, all starting at zero.
     */
    public static final Long[] lastOutputCommandTimes = new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L};
    public static Long lastTimestamp = 0L;
    /**
     * Static, so the no-device dialog in onStart shows at most once per process, not once per
     * activity instance.
     */
    public static boolean hasShownNoDeviceWarning = false;
    /**
     * These seven-element arrays are indexed by the zero-based output number; index j reaches the
     * device as output j + 1 through sendOutputCommand.
     */
    public static final Switch[] outputSwitches = new Switch[7];
    public static final ImageButton[] outputButtons = new ImageButton[7];
    public static final ImageView[] outputIcons = new ImageView[7];
    public static final CardView[] outputCards = new CardView[7];
    public static final TextView[] outputNameLabels = new TextView[7];
    /**
     * Sized for 24 slots, but onCreate binds only slots 0 to 7, so entries 8 to 23 stay null.
     */
    public static final CardView[] slotCards = new CardView[24];
    /**
     * onCreate binds only [0..7][0..5]; any loop over this array must stay in that range or it
     * meets null buttons.
     */
    public static final Button[][] slotButtons = new Button[24][16];
    public static long alarmBits = 0;
    public static final TableRow[] zoneAlarmViews = new TableRow[24];
    public static final Button[] slotActionButtons = new Button[24];
    public static final TextView[] slotLabels = new TextView[24];
    /**
     * Starting value only; selectDevice replaces it with the selected device's type, parsed as an
     * integer and cast to byte.
     */
    public static byte outputCount = 3;
    public TextView input4;
    public TextView input5;
    public TextView input6;
    public Button refreshButton;
    public TableRow debugRow;
    public Button voiceButton;
    public TableRow profileRow;
    public EditText consoleMessageInput;
    public ImageView avatarIcon;
    public TextView versionLabel;
    public TextView userName;
    public LinearLayout navigationPanel;
    public TextView phoneLabel;
    public DrawerLayout drawer;
    public TextView networkCommunicatingSwitchLabel;
    public LinearLayout deviceListPanel;
    public TextView headerLabel;
    public LinearLayout hiddenPanel1;
    public TextView headerDeviceNameLabel;
    public LinearLayout navPanel1;
    public Switch messageingSwitch;
    public LinearLayout panelA;
    public DeviceListAdapter deviceListAdapter;
    public LinearLayout panelB;
    public TableRow deviceRow;
    public LinearLayout panelC;
    public Button connectButton;
    public CardView cardOne;
    public Button resetButton;
    public CardView cardTwo;
    public CardView cardThree;
    public CardView cardFour;
    public CardView cardFive;
    public CardView cardSix;
    public CardView cardSeven;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public LinearLayout toggleRowOne;
    public TextView toggleLabelOne;
    public LinearLayout toggleRowTwo;
    public TextView toggleLabelTwo;
    public LinearLayout toggleRowThree;
    public LinearLayout toggleRowFour;
    public RelativeLayout relativeRow;
    public TextView rowLabel;
    public TextView networkLabel;
    /**
     * Read from the DEBUG_MODE key in onCreate, and false when the key was never written.
     */
    public boolean debugMode;
    public LinearLayout logoutPanel;
    public TextView logoutLabel;
    public TextView lowerLabel1;
    public TextView lowerLabel2;
    public TextView lowerLabel3;
    public Dialog progressDialog;
    public TextView upperLabel1;
    public TextView upperLabel2;
    public SensorManager sensorManager;
    public TextView upperLabel3;
    /**
     * Last accelerometer axis values, seeded in onCreate before any sensor event arrives.
     */
    public float lastX;
    public TextView input1;
    public float lastY;
    public TextView input2;
    public float lastZ;
    public TextView input3;
    public int requestCount = 0;
    /**
     * Checked before voice-driven security changes and before requestDeviceStatus sends anything.
     */
    public final AccessGate accessGate = new AccessGate(22);
    public final Base64Codec encoder = new Base64Codec(12);
    /**
     * Builds the command bytes for both the MQTT and the SMS path; smsSender below is used only
     * for its sendSms call.
     */
    public final CommandBuilder commandBuilder = new CommandBuilder(12);
    public final CommandBuilder smsSender = new CommandBuilder(18);
    /**
     * Started in onStart and cancelled and cleared in onDestroy.
     */
    public DeviceScanTask pollTask = new DeviceScanTask(this);
    public boolean isListening = false;
    public byte debugTapCount = 0;
    /**
     * Name and icon views of the seven outputs, filled from the device record by selectDevice and
     * setOutputIcons.
     */
    public final TextView[] outputNameViews = new TextView[7];
    public final ImageView[] outputImageViews = new ImageView[7];
    /**
     * Set in onCreate when the stored user phone number equals one of four AppConstants numbers.
     */
    public boolean isHelloMode = false;
    public int pendingCommandIndex = 0;
    /**
     * Always 8, the number of slot cards onCreate binds, though the loops there use the literal 8.
     */
    public final int slotCount;
    public final AccelerometerListener accelerometerListener;

    /**
     * The final fields are set here, so AccelerometerListener gets this activity before onCreate
     * has bound any views.
     */
    public MainActivity() {
        slotCount = 8;
        accelerometerListener = new AccelerometerListener(this);
    }

    /**
     * Publishes the raw payload to topicPrefix + deviceTopic, so selectDevice must have set
     * deviceTopic and connectMqtt must have created mqttClient first. Every exception, including
     * the NullPointerException while mqttClient is still null, is caught and printed, so a failed
     * publish never reaches the caller. The log line records only the length of the Base64 form:
     * 10 bytes log as 16, from 4 × ceil(10 / 3).
     */
    public static void sendMqttMessage(byte[] payload) {
        try {
            MqttMessage mqttMessage = new MqttMessage(payload);
            mqttClient.publish(AppConstants.topicPrefix + AppConstants.deviceTopic, mqttMessage);
            Log.d("bytes", String.valueOf(Base64.encodeToString(payload, Base64.NO_WRAP).length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the key was never written, Paper returns the given default, so a fresh install starts
     * on the internet path.
     */
    public static boolean isInternetAllowed() {
        return Paper.book().read("internet_communication", Boolean.TRUE);
    }

    /**
     * i is the zero-based output index and the command carries i + 1, so index 0 addresses output
     * 1. The internet path queues the bytes through publishPayload. The other path sends them by
     * SMS and then confirms with a toast and a vibration.
     */
    public final void sendOutputCommand(int i, boolean outputOnOff) {
        if (isInternetAllowed()) {
            publishPayload(this.commandBuilder.buildOutputCommand(i + 1, outputOnOff));
        } else {
            // Without internet the command goes to the device by SMS
            byte[] command = this.commandBuilder.buildOutputCommand(i + 1, outputOnOff);
            // NO_WRAP keeps the SMS body on one line. A 7-byte command
            // becomes 12 characters, since the length is 4 × ceil(n / 3).
            String encoded = Base64.encodeToString(command, Base64.NO_WRAP);
            // connectedDeviceId is set by selectDevice, so an SMS sent before any device has been
            // selected goes to a null number.
            this.smsSender.sendSms(connectedDeviceId, encoded);
            showCommandSentToast();
        }
    }

    /**
     * Sets the icon of each of the 7 outputs from a "♦"-separated list of
     * icon tokens. Position j in the list maps to outputImageViews[j].
     */
    public final void setOutputIcons(String icons) {
        // Any exception stops the loop at that position: views already handled keep their new icon
        // and the rest keep their old one, and the error is only logged.
        try {
            // String.split drops trailing empty tokens, so "A♦B♦♦♦♦♦" gives two tokens;
            // iconTokens[2] then throws and only the first two views change. A null icons string
            // throws here before any view changes.
            String[] iconTokens = icons.split("♦");
            for (byte j = 0; j < 7; j++) {
                switch (iconTokens[j]) {
                    case "LIGHTING_ICON":
                        this.outputImageViews[j].setImageResource(2131165417);
                        break;
                    case "COOLER_ICON":
                        this.outputImageViews[j].setImageResource(2131165334);
                        break;
                    case "HEATER_ICON":
                        this.outputImageViews[j].setImageResource(2131165381);
                        break;
                    case "STEAMER_ICON":
                        this.outputImageViews[j].setImageResource(2131165522);
                        break;
                    case "DOOR_ICON":
                        this.outputImageViews[j].setImageResource(2131165366);
                        break;
                    case "FAN_ICON":
                        this.outputImageViews[j].setImageResource(2131165374);
                        break;
                    case "CAMERA_ICON":
                        this.outputImageViews[j].setImageResource(2131165329);
                        break;
                    case "BLUB_ICON":
                        this.outputImageViews[j].setImageResource(2131165299);
                        break;
                    case "TORCH_ICON":
                        this.outputImageViews[j].setImageResource(2131165540);
                        break;
                    case "KETTLE_ICON":
                        this.outputImageViews[j].setImageResource(2131165416);
                        break;
                    case "WASHING_MACHINE_ICON":
                        this.outputImageViews[j].setImageResource(2131165554);
                        break;
                    case "TELEVISION_ICON":
                        this.outputImageViews[j].setImageResource(2131165528);
                        break;
                    case "POOL_ICON":
                        this.outputImageViews[j].setImageResource(2131165473);
                        break;
                    case "WATERING_ICON":
                        this.outputImageViews[j].setImageResource(2131165556);
                        break;
                    case "PUMP_ICON":
                        this.outputImageViews[j].setImageResource(2131165478);
                        break;
                    case "DISH_WASHER_ICON":
                        this.outputImageViews[j].setImageResource(2131165365);
                        break;
                    case "JACUZZI_ICON":
                        this.outputImageViews[j].setImageResource(2131165415);
                        break;
                    // Any unknown token gets the same drawable as LIGHTING_ICON.
                    default:
                        this.outputImageViews[j].setImageResource(2131165417);
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("set output name err", e.toString());
        }
    }

    /**
     * Security mode changes only after confirmation. The flag picks the title and passes
     * SECURITY_ON or SECURITY_OFF to the YesClickListener that runs on confirm, and cancelling
     * runs DialogEventCode 19.
     */
    public final void showSecurityDialog(boolean securityOnOff) {
        int eventCode;
        String text1 = "";
        if (securityOnOff) {
            text1 = "فعال سازی سیستم امنیتی";
            eventCode = YesClickListener.SECURITY_ON;
        } else {
            text1 = "غیر فعال سازی سیستم امنیتی";
            eventCode = YesClickListener.SECURITY_OFF;
        }
        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(this);
        confirmDialogBuilder.setTitleText(text1);
        confirmDialogBuilder.setMessageText("آیا از دستور خود اطمینان دارید؟");
        confirmDialogBuilder.setNegativeText("خیر ");
        confirmDialogBuilder.setPositiveText(" بله ");
        confirmDialogBuilder.prepare();
        confirmDialogBuilder.setCloseOnConfirm(true);
        confirmDialogBuilder.cancelListener = new DialogEventCode(19);
        confirmDialogBuilder.confirmListener = new YesClickListener(this, eventCode, 0);
        confirmDialogBuilder.show();
    }

    public final void showDeviceOfflineToast() {
        Toast.makeText(getApplicationContext(), "دستگاه آفلاین است!", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a non-cancellable dialog with no title on a transparent background and starts a
     * DelayedDialogThread with the same i; onCreate passes 6000 when internet mode is on. Each
     * call assigns a new dialog to progressDialog, so only the newest one stays reachable through
     * the field.
     */
    public final void showLoadingDialog(int i) {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(2131493017);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new DelayedDialogThread(this, i).start();
    }

    /**
     * The recognizer runs in free-form mode for the fa-IR language tag and returns its result to
     * onActivityResult under request code 1000. When no activity can handle the intent,
     * startActivityForResult throws and the catch shows a short error toast.
     */
    public final void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR");
        try {
            startActivityForResult(intent, 1000);
        } catch (Exception e) {
            Toast.makeText(this,
                    "خطا در باز کردن سرویس تشخیص گفتار",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void publishPayload(byte[] payload) {
        // Only NO_NETWORK is treated as having no network. Every other value queues the payload on
        // the shared executor.
        if (NetworkUtil.getConnectionState(getApplicationContext()) != NetworkUtil.NO_NETWORK) {
            // SendPayloadTask gets code 3 and the payload, wrapped in a RunnableWrapper, so the
            // send runs on the NetworkUtil executor and not inside this call.
            TaskExecutor taskExec = NetworkUtil.getExecutor();
            taskExec.execute(new RunnableWrapper(
                    new SendPayloadTask(this, 3, payload)));
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "مشکل در اتصال به شبکه!",
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Confirms an SMS send with a long toast and a short vibration. From API 26 the effect comes
     * from VibrationUtil and the return skips the older call; below that, vibrate(100L) buzzes for
     * 100 ms. Any exception, such as a missing vibrator service, is swallowed, so the toast still
     * shows.
     */
    public final void showCommandSentToast() {
        Toast.makeText(getApplicationContext(), "دستور توسط پیامک ارسال شد.", Toast.LENGTH_LONG).show();
        Context context = getApplicationContext();
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationUtil.createEffect());
                return;
            }
            vibrator.vibrate(100L);
        } catch (Exception e) {
        }
    }

    /**
     * Only speech results are handled, and only the first string, which the recognizer ranks
     * highest. The checks run in order using contains, so the first phrase found wins: a result
     * holding both an output phrase and a security phrase runs only the output command. The ten
     * output phrases map to indexes 0 to 4, each with an on form and an off form, and are sent at
     * once without the access gate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 must stay equal to the request code used in
        // startVoiceRecognition.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                String spoken = results.get(0);
                if (spoken.contains("یک روشن")) {
                    sendOutputCommand(0, true);
                } else if (spoken.contains("یک خاموش")) {
                    sendOutputCommand(0, false);
                } else if (spoken.contains("دو روشن")) {
                    sendOutputCommand(1, true);
                } else if (spoken.contains("دو خاموش")) {
                    sendOutputCommand(1, false);
                } else if (spoken.contains("سه روشن")) {
                    sendOutputCommand(2, true);
                } else if (spoken.contains("سه خاموش")) {
                    sendOutputCommand(2, false);
                } else if (spoken.contains("چهار روشن")) {
                    sendOutputCommand(3, true);
                } else if (spoken.contains("چهار خاموش")) {
                    sendOutputCommand(3, false);
                } else if (spoken.contains("پنج روشن")) {
                    sendOutputCommand(4, true);
                } else if (spoken.contains("پنج خاموش")) {
                    sendOutputCommand(4, false);
                } else {
                    // The security phrases are joined with the non-short-circuit |, so every
                    // contains call runs; the result is the same as with ||.
                    boolean activateSecurity = spoken.contains("دزدگیر روشن") |
                            spoken.contains("دزدگیر فعال") | spoken.contains("امنیتی روشن") |
                            spoken.contains("امنیتی فعال") | spoken.contains("گارد");
                    AccessGate accessGate = this.accessGate;
                    // Security changes must also pass accessGate.isAllowed(); when it refuses,
                    // nothing is shown, not even the invalid-command toast.
                    if (activateSecurity) {
                        if (accessGate.isAllowed()) showSecurityDialog(true);
                    } else {
                        boolean deactivateSecurity = spoken.contains("دزدگیر خاموش") |
                                spoken.contains("دزدگیر غیر فعال") |
                                spoken.contains("امنیتی خاموش") |
                                spoken.contains("امنیتی غیر فعال");
                        // This test runs only after the activate test has failed, so a phrase that
                        // matches both lists counts as activate.
                        if (spoken.contains("آنگارد") | deactivateSecurity) {
                            if (accessGate.isAllowed()) showSecurityDialog(false);
                        } else {
                            // Reached only when no output phrase and no security phrase matched.
                            Toast toast = Toast.makeText(this, "فرمان نامعتبر!", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * super is not called, so Back never finishes the activity by itself. It only shows a
     * confirmation whose confirm action is ConfirmActionListener code 10 and whose cancel action
     * is DialogEventCode 21.
     */
    @Override
    public final void onBackPressed() {
        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(this);
        confirmDialogBuilder.setTitleText("بستن نرم افزار");
        confirmDialogBuilder.setMessageText("آیا از دستور خود اطمینان دارید؟");
        confirmDialogBuilder.setNegativeText("خیر ");
        confirmDialogBuilder.setPositiveText(" بله ");
        confirmDialogBuilder.prepare();
        confirmDialogBuilder.setCloseOnConfirm(true);
        confirmDialogBuilder.cancelListener = new DialogEventCode(21);
        confirmDialogBuilder.confirmListener = new ConfirmActionListener(this, 10);
        confirmDialogBuilder.show();
    }

    /**
     * The order matters. Every view field and array must be found before the typeface and listener
     * code further down touches it, or those calls throw NullPointerException and startup stops.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492900);
        try {
            // requestPermissions exists from API 23. Any exception from it is ignored, and startup
            // goes on without waiting for the answer, which arrives later through the permission
            // callback.
            requestPermissions(new String[]{
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_STATE
            }, 200);
        } catch (Exception e) {
        }
        // Must run before any Paper.book() call; the transport switch, the user fields and the
        // debug flag below all read from it.
        Paper.init(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // requireNonNull throws at once if the sensor service is missing. onPause undoes this
        // registration and onResume repeats it.
        Objects.requireNonNull(sensorManager).registerListener(accelerometerListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        // 9.80665 equals SensorManager.STANDARD_GRAVITY, the value an accelerometer reports at
        // rest on an axis aligned with gravity.
        this.lastX = Float.valueOf(10);
        this.lastY = Float.valueOf(9.80665f);
        this.lastZ = Float.valueOf(9.80665f);

        this.refreshButton = (Button) findViewById(2131296781);
        this.deviceListPanel = (LinearLayout) findViewById(2131297012);
        this.hiddenPanel1 = (LinearLayout) findViewById(2131297538);
        this.navPanel1 = (LinearLayout) findViewById(2131297307);
        this.panelA = (LinearLayout) findViewById(2131297010);
        this.panelB = (LinearLayout) findViewById(2131297536);
        this.panelC = (LinearLayout) findViewById(2131297305);
        // Both panels start hidden; their click handlers are wired further down.
        this.deviceListPanel.setVisibility(LinearLayout.GONE);
        this.hiddenPanel1.setVisibility(LinearLayout.GONE);
        this.cardOne = (CardView) findViewById(2131298202);
        this.cardTwo = (CardView) findViewById(2131297303);
        this.cardThree = (CardView) findViewById(2131297006);
        this.cardFour = (CardView) findViewById(2131296483);
        this.cardFive = (CardView) findViewById(2131296416);
        this.cardSix = (CardView) findViewById(2131296440);
        this.cardSeven = (CardView) findViewById(2131297324);
        this.labelOne = (TextView) findViewById(2131297013);
        this.labelTwo = (TextView) findViewById(2131297539);
        this.labelThree = (TextView) findViewById(2131297308);
        this.labelFour = (TextView) findViewById(2131298205);
        this.toggleRowOne = (LinearLayout) findViewById(2131297119);
        ImageView toggleIconOne = (ImageView) findViewById(2131297118);
        this.toggleLabelOne = (TextView) findViewById(2131297120);
        this.toggleRowTwo = (LinearLayout) findViewById(2131296442);
        ImageView toggleIconTwo = (ImageView) findViewById(2131296441);
        this.toggleLabelTwo = (TextView) findViewById(2131296443);
        this.toggleRowThree = (LinearLayout) findViewById(2131296486);
        ImageView toggleIconThree = (ImageView) findViewById(2131296485);
        toggleLabelThree = (TextView) findViewById(2131296487);
        this.toggleRowFour = (LinearLayout) findViewById(2131296418);
        ImageView toggleIconFour = (ImageView) findViewById(2131296417);
        toggleLabelFour = (TextView) findViewById(2131296419);
        this.relativeRow = (RelativeLayout) findViewById(2131296406);
        batteryLowIcon = (ImageView) findViewById(2131296405);
        batteryPercentText = (TextView) findViewById(2131296397);
        outputRow1 = (TableRow) findViewById(2131296768);
        this.rowLabel = (TextView) findViewById(2131296769);
        slideToActivate = (SlideToActView) findViewById(2131297926);
        linkWarningView = (LinearLayout) findViewById(2131296643);
        batteryLayout = (TableRow) findViewById(2131297116);
        batteryVoltageText = (TextView) findViewById(2131297117);
        batteryIcon = (ImageView) findViewById(2131297115);
        sceneCard = (CardView) findViewById(2131297001);
        sceneLabel = (TextView) findViewById(2131297005);
        deviceCard = (CardView) findViewById(2131296430);
        this.logoutPanel = (LinearLayout) findViewById(2131296476);
        this.logoutLabel = (TextView) findViewById(2131296477);
        armView = (ImageView) findViewById(2131297207);
        disarmView = (ImageView) findViewById(2131297205);
        guardLayout = (LinearLayout) findViewById(2131297877);
        powerButton = (ImageButton) findViewById(2131296790);
        settingsButton = (ImageButton) findViewById(2131296789);
        guardStatusText = (TextView) findViewById(2131297878);
        guardStatusIcon = (ImageView) findViewById(2131297883);
        outputCards[0] = (CardView) findViewById(2131297211);
        outputCards[1] = (CardView) findViewById(2131297219);
        outputCards[2] = (CardView) findViewById(2131297227);
        outputCards[3] = (CardView) findViewById(2131297235);
        outputCards[4] = (CardView) findViewById(2131297243);
        outputCards[5] = (CardView) findViewById(2131297251);
        outputCards[6] = (CardView) findViewById(2131297259);
        outputSwitches[0] = (Switch) findViewById(2131297217);
        outputSwitches[1] = (Switch) findViewById(2131297225);
        outputSwitches[2] = (Switch) findViewById(2131297233);
        outputSwitches[3] = (Switch) findViewById(2131297241);
        outputSwitches[4] = (Switch) findViewById(2131297249);
        outputSwitches[5] = (Switch) findViewById(2131297257);
        outputSwitches[6] = (Switch) findViewById(2131297265);
        alertLabel = (TextView) findViewById(2131297535);
        slotCards[0] = (CardView) findViewById(2131297451);
        slotCards[1] = (CardView) findViewById(2131297460);
        slotCards[2] = (CardView) findViewById(2131297469);
        slotCards[3] = (CardView) findViewById(2131297478);
        slotCards[4] = (CardView) findViewById(2131297487);
        slotCards[5] = (CardView) findViewById(2131297496);
        slotCards[6] = (CardView) findViewById(2131297505);
        slotCards[7] = (CardView) findViewById(2131297514);
        // Hides the eight bound slot cards. selectDevice hides them again each time before
        // deciding whether to show the alert label.
        for (int i2 = 0; i2 < 8; i2++) {
            slotCards[i2].setVisibility(CardView.GONE);
        }
        // Six buttons for each of slots 0 to 7, matching the 8 × 6 listener loop further down.
        slotButtons[0][0] = (Button) findViewById(2131297448);
        slotButtons[0][1] = (Button) findViewById(2131297449);
        slotButtons[0][2] = (Button) findViewById(2131297450);
        slotButtons[0][3] = (Button) findViewById(2131297452);
        slotButtons[0][4] = (Button) findViewById(2131297453);
        slotButtons[0][5] = (Button) findViewById(2131297454);
        slotButtons[1][0] = (Button) findViewById(2131297457);
        slotButtons[1][1] = (Button) findViewById(2131297458);
        slotButtons[1][2] = (Button) findViewById(2131297459);
        slotButtons[1][3] = (Button) findViewById(2131297461);
        slotButtons[1][4] = (Button) findViewById(2131297462);
        slotButtons[1][5] = (Button) findViewById(2131297463);
        slotButtons[2][0] = (Button) findViewById(2131297466);
        slotButtons[2][1] = (Button) findViewById(2131297467);
        slotButtons[2][2] = (Button) findViewById(2131297468);
        slotButtons[2][3] = (Button) findViewById(2131297470);
        slotButtons[2][4] = (Button) findViewById(2131297471);
        slotButtons[2][5] = (Button) findViewById(2131297472);
        slotButtons[3][0] = (Button) findViewById(2131297475);
        slotButtons[3][1] = (Button) findViewById(2131297476);
        slotButtons[3][2] = (Button) findViewById(2131297477);
        slotButtons[3][3] = (Button) findViewById(2131297479);
        slotButtons[3][4] = (Button) findViewById(2131297480);
        slotButtons[3][5] = (Button) findViewById(2131297481);
        slotButtons[4][0] = (Button) findViewById(2131297484);
        slotButtons[4][1] = (Button) findViewById(2131297485);
        slotButtons[4][2] = (Button) findViewById(2131297486);
        slotButtons[4][3] = (Button) findViewById(2131297488);
        slotButtons[4][4] = (Button) findViewById(2131297489);
        slotButtons[4][5] = (Button) findViewById(2131297490);
        slotButtons[5][0] = (Button) findViewById(2131297493);
        slotButtons[5][1] = (Button) findViewById(2131297494);
        slotButtons[5][2] = (Button) findViewById(2131297495);
        slotButtons[5][3] = (Button) findViewById(2131297497);
        slotButtons[5][4] = (Button) findViewById(2131297498);
        slotButtons[5][5] = (Button) findViewById(2131297499);
        slotButtons[6][0] = (Button) findViewById(2131297502);
        slotButtons[6][1] = (Button) findViewById(2131297503);
        slotButtons[6][2] = (Button) findViewById(2131297504);
        slotButtons[6][3] = (Button) findViewById(2131297506);
        slotButtons[6][4] = (Button) findViewById(2131297507);
        slotButtons[6][5] = (Button) findViewById(2131297508);
        slotButtons[7][0] = (Button) findViewById(2131297511);
        slotButtons[7][1] = (Button) findViewById(2131297512);
        slotButtons[7][2] = (Button) findViewById(2131297513);
        slotButtons[7][3] = (Button) findViewById(2131297515);
        slotButtons[7][4] = (Button) findViewById(2131297516);
        slotButtons[7][5] = (Button) findViewById(2131297517);
        outputButtons[0] = (ImageButton) findViewById(2131297215);
        outputButtons[1] = (ImageButton) findViewById(2131297223);
        outputButtons[2] = (ImageButton) findViewById(2131297231);
        outputButtons[3] = (ImageButton) findViewById(2131297239);
        outputButtons[4] = (ImageButton) findViewById(2131297247);
        outputButtons[5] = (ImageButton) findViewById(2131297255);
        outputButtons[6] = (ImageButton) findViewById(2131297263);
        outputIcons[0] = (ImageView) findViewById(2131296508);
        outputIcons[1] = (ImageView) findViewById(2131296524);
        outputIcons[2] = (ImageView) findViewById(2131296540);
        outputIcons[3] = (ImageView) findViewById(2131296552);
        outputIcons[4] = (ImageView) findViewById(2131296553);
        outputIcons[5] = (ImageView) findViewById(2131296554);
        outputIcons[6] = (ImageView) findViewById(2131296555);
        this.outputNameViews[0] = (TextView) findViewById(2131297218);
        this.outputNameViews[1] = (TextView) findViewById(2131297226);
        this.outputNameViews[2] = (TextView) findViewById(2131297234);
        this.outputNameViews[3] = (TextView) findViewById(2131297242);
        this.outputNameViews[4] = (TextView) findViewById(2131297250);
        this.outputNameViews[5] = (TextView) findViewById(2131297258);
        this.outputNameViews[6] = (TextView) findViewById(2131297266);
        this.outputImageViews[0] = (ImageView) findViewById(2131297213);
        this.outputImageViews[1] = (ImageView) findViewById(2131297221);
        this.outputImageViews[2] = (ImageView) findViewById(2131297229);
        this.outputImageViews[3] = (ImageView) findViewById(2131297237);
        this.outputImageViews[4] = (ImageView) findViewById(2131297245);
        this.outputImageViews[5] = (ImageView) findViewById(2131297253);
        this.outputImageViews[6] = (ImageView) findViewById(2131297261);
        threeOutputsLayout = (CardView) findViewById(2131297267);
        fiveOutputsLayout = (CardView) findViewById(2131297271);
        sevenOutputsLayout = (CardView) findViewById(2131297275);
        lightIcon = (ImageView) findViewById(2131297282);
        doorIcon = (ImageView) findViewById(2131297279);
        cameraIcon = (ImageView) findViewById(2131297283);
        sensorIcon = (ImageView) findViewById(2131297280);
        alarmIcon = (ImageView) findViewById(2131297284);
        heaterIcon = (ImageView) findViewById(2131297281);
        this.upperLabel1 = (TextView) findViewById(2131297269);
        this.upperLabel2 = (TextView) findViewById(2131297273);
        this.upperLabel3 = (TextView) findViewById(2131297277);
        outputNameLabels[0] = (TextView) findViewById(2131297216);
        outputNameLabels[1] = (TextView) findViewById(2131297224);
        outputNameLabels[2] = (TextView) findViewById(2131297232);
        outputNameLabels[3] = (TextView) findViewById(2131297240);
        outputNameLabels[4] = (TextView) findViewById(2131297248);
        outputNameLabels[5] = (TextView) findViewById(2131297256);
        outputNameLabels[6] = (TextView) findViewById(2131297264);
        this.lowerLabel1 = (TextView) findViewById(2131297270);
        this.lowerLabel2 = (TextView) findViewById(2131297274);
        this.lowerLabel3 = (TextView) findViewById(2131297278);
        circularProgress = (CircularProgressBar) findViewById(2131298004);
        // With a maximum of 100, progress values set later read as percentages.
        circularProgress.setProgressMax(100f);
        circularInputLabel = (TextView) findViewById(2131298012);
        refreshSignalLabel = (TextView) findViewById(2131297096);
        creditText = (TextView) findViewById(2131296803);
        input1Led = (Button) findViewById(2131296956);
        input2Led = (Button) findViewById(2131296965);
        input3Led = (Button) findViewById(2131296974);
        input4Led = (Button) findViewById(2131296983);
        input5Led = (Button) findViewById(2131296992);
        input6Led = (Button) findViewById(2131296282);
        this.input1 = (TextView) findViewById(2131296954);
        this.input2 = (TextView) findViewById(2131296963);
        this.input3 = (TextView) findViewById(2131296972);
        this.input4 = (TextView) findViewById(2131296981);
        this.input5 = (TextView) findViewById(2131296990);
        this.input6 = (TextView) findViewById(2131296280);
        this.navigationPanel = (LinearLayout) findViewById(2131297179);
        this.drawer = (DrawerLayout) findViewById(2131297112);
        this.debugRow = (TableRow) findViewById(2131296352);
        this.consoleMessageInput = (EditText) findViewById(2131297121);
        this.voiceButton = (Button) findViewById(2131296351);
        this.userName = (TextView) findViewById(2131298165);
        this.phoneLabel = (TextView) findViewById(2131298168);
        this.messageingSwitch = (Switch) findViewById(2131296473);
        // Uses the same key and default as isInternetAllowed, so the switch starts in step with
        // the transport sendOutputCommand will use.
        this.messageingSwitch.setChecked(Paper.book().read("internet_communication", Boolean.TRUE));
        // The refresh button is only needed when commands go by SMS
        if (this.messageingSwitch.isChecked()) {
            this.refreshButton.setVisibility(View.GONE);
        } else {
            this.refreshButton.setVisibility(View.VISIBLE);
        }
        this.networkCommunicatingSwitchLabel = (TextView) findViewById(2131296474);
        this.headerLabel = (TextView) findViewById(2131297943);
        this.headerDeviceNameLabel = (TextView) findViewById(2131297014);
        this.profileRow = (TableRow) findViewById(2131296948);
        this.avatarIcon = (ImageView) findViewById(2131298150);
        this.versionLabel = (TextView) findViewById(2131298191);
        // Shows the package versionName, or "-" when getAppVersionName's lookup fails.
        this.versionLabel.setText("نسخه " + getAppVersionName());
        TextView titleLabel = (TextView) findViewById(2131298039);
        this.deviceRow = (TableRow) findViewById(2131296349);
        this.connectButton = (Button) findViewById(2131296344);
        this.resetButton = (Button) findViewById(2131297135);

        // A missing name shows "-"; a missing phone number shows no text.
        this.userName.setText(Paper.book().read("user_name", "-"));
        this.phoneLabel.setText(Paper.book().read("user_phone_number", ""));

        // Four separate reads joined with the non-short-circuit |. Any match turns on isHelloMode,
        // shows debugRow, changes the avatar background and shows a greeting toast.
        if (Paper.book().read("user_phone_number", "").equals(AppConstants.colleaguePhone1) | Paper.book().read("user_phone_number", "").equals(AppConstants.colleaguePhone2) | Paper.book().read("user_phone_number", "").equals(AppConstants.colleaguePhone3) | Paper.book().read("user_phone_number", "").equals(AppConstants.colleaguePhone4)) {
            this.isHelloMode = true;
            this.debugRow.setVisibility(TableRow.VISIBLE);
            this.avatarIcon.setBackgroundResource(2131165543);
            Toast.makeText(getApplicationContext(), "Hello my colleague!", Toast.LENGTH_SHORT).show();
        }

        this.debugMode = (boolean) Paper.book().read("DEBUG_MODE", false);

        // Loaded once and kept static, so later dialogs, such as the no-device dialog in onStart,
        // reuse the same typeface.
        appFont = Typeface.createFromAsset(getAssets(), "IRANSansMobileFaNum.ttf");
        this.userName.setTypeface(appFont);
        this.phoneLabel.setTypeface(appFont);
        this.networkCommunicatingSwitchLabel.setTypeface(appFont);
        this.headerLabel.setTypeface(appFont);
        this.headerDeviceNameLabel.setTypeface(appFont);
        this.connectButton.setTypeface(appFont);
        this.rowLabel.setTypeface(appFont);
        circularInputLabel.setTypeface(appFont);
        this.labelOne.setTypeface(appFont);
        this.labelTwo.setTypeface(appFont);
        alertLabel.setTypeface(appFont);
        this.labelThree.setTypeface(appFont);
        this.labelFour.setTypeface(appFont);
        this.toggleLabelOne.setTypeface(appFont);
        this.toggleLabelTwo.setTypeface(appFont);
        toggleLabelThree.setTypeface(appFont);
        toggleLabelFour.setTypeface(appFont);
        batteryPercentText.setTypeface(appFont);
        this.versionLabel.setTypeface(appFont);
        this.input1.setTypeface(appFont);
        this.input2.setTypeface(appFont);
        this.input3.setTypeface(appFont);
        this.input4.setTypeface(appFont);
        this.input5.setTypeface(appFont);
        this.input6.setTypeface(appFont);
        guardStatusText.setTypeface(appFont);
        // Covers all seven name views and labels, so both arrays must be fully bound above.
        for (byte j = 0; j < 7; j++) {
            this.outputNameViews[j].setTypeface(appFont);
            outputNameLabels[j].setTypeface(appFont);
        }
        this.upperLabel1.setTypeface(appFont);
        this.upperLabel2.setTypeface(appFont);
        this.upperLabel3.setTypeface(appFont);
        this.lowerLabel1.setTypeface(appFont);
        this.lowerLabel2.setTypeface(appFont);
        this.lowerLabel3.setTypeface(appFont);
        // Each listener gets this activity and the integer passed here; listeners of the same
        // class differ only in that number.
        this.logoutPanel.setOnClickListener(new MenuClickListener(this, 12));
        this.voiceButton.setOnClickListener(new MainClickHandler(this, 8));
        outputRow1.setOnClickListener(new MainClickHandler(this, 17));
        powerButton.setOnClickListener(new MainClickHandler(this, 18));
        settingsButton.setOnClickListener(new MainClickHandler(this, 19));
        this.panelA.setOnClickListener(new MainClickHandler(this, 20));
        this.panelC.setOnClickListener(new MainClickHandler(this, 21));
        this.panelB.setOnClickListener(new MainClickHandler(this, 22));
        this.messageingSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        this.connectButton.setOnClickListener(new MainClickHandler(this, 23));
        this.deviceRow.setOnClickListener(new MenuClickListener(this, 22));
        this.profileRow.setOnClickListener(new MenuClickListener(this, 29));
        this.refreshButton.setOnClickListener(new MainClickHandler(this, 1));
        lightIcon.setOnClickListener(new MainClickHandler(this, 2));
        doorIcon.setOnClickListener(new MainClickHandler(this, 3));
        cameraIcon.setOnClickListener(new MainClickHandler(this, 4));
        sensorIcon.setOnClickListener(new MainClickHandler(this, 5));
        alarmIcon.setOnClickListener(new MainClickHandler(this, 6));
        heaterIcon.setOnClickListener(new MainClickHandler(this, 7));

        // Stays inside the bound range, 8 slots by 6 buttons. Each listener gets slot k, button l
        // and a fixed 0.
        for (int k = 0; k < 8; k++) {
            for (int l = 0; l < 6; l++) {
                slotButtons[k][l].setOnClickListener(new SlotClickListener(this, k, l, 0));
            }
        }

        this.cardOne.setOnClickListener(new MainClickHandler(this, 9));
        this.toggleRowOne.setOnClickListener(new MainClickHandler(this, 10));
        this.toggleRowTwo.setOnClickListener(new MainClickHandler(this, 11));
        this.toggleRowThree.setOnClickListener(new MainClickHandler(this, 12));
        // toggleRowFour gets both a long-click and a click listener; the other toggle rows get
        // only a click listener.
        this.toggleRowFour.setOnLongClickListener(new PanelLongClickListener(this, 2));
        this.toggleRowFour.setOnClickListener(new MainClickHandler(this, 13));
        this.relativeRow.setOnClickListener(new MainClickHandler(this, 14));
        linkWarningView.setOnClickListener(new MainClickHandler(this, 15));
        this.resetButton.setOnClickListener(new MainClickHandler(this, 16));
        slideToActivate.setOnSlideCompleteListener(new ConfirmActionListener(this, 1));

        // The switch and the image button of the same output share OutputClickListener with index
        // j and a last argument of 0 for the switch and 1 for the button.
        for (int j = 0; j < 7; j++) {
            outputSwitches[j].setOnClickListener(new OutputClickListener(this, j, 0));
            outputButtons[j].setOnClickListener(new OutputClickListener(this, j, 1));
        }
        fadeInAnimation = AnimationUtils.loadAnimation(this, 2130772016);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, 2130772017);
        slideInAnimation = AnimationUtils.loadAnimation(this, 2130772018);
        slideOutAnimation = AnimationUtils.loadAnimation(this, 2130772019);
        scaleInAnimation = AnimationUtils.loadAnimation(this, 2130772012);
        scaleOutAnimation = AnimationUtils.loadAnimation(this, 2130772011);
        pulseAnimation = AnimationUtils.loadAnimation(this, 2130772033);
        rotateAnimation = AnimationUtils.loadAnimation(this, 2130772037);
        bounceAnimation = AnimationUtils.loadAnimation(this, 2130772009);
        blinkAnimation = AnimationUtils.loadAnimation(this, 2130772009);
        shakeAnimation = AnimationUtils.loadAnimation(this, 2130772016);
        flipAnimation = AnimationUtils.loadAnimation(this, 2130772017);
        zoomAnimation = AnimationUtils.loadAnimation(this, 2130772002);
        // The loading dialog appears only in internet mode; in SMS mode startup shows none.
        if (isInternetAllowed()) {
            showLoadingDialog(6000);
        }
        Log.d("ioMax plus", "STARTED!");
    }

    /**
     * Cancels the poll task, allowing interruption, and drops the reference. If pollTask is
     * already null, the NullPointerException is caught and printed, and super.onDestroy still
     * runs.
     */
    @Override
    public final void onDestroy() {
        try {
            this.pollTask.cancel(true);
            this.pollTask = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Stops accelerometer updates while the activity is not in the foreground.
     */
    @Override
    public final void onPause() {
        this.sensorManager.unregisterListener(this.accelerometerListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // 1 and 3 are the platform values of Sensor.TYPE_ACCELEROMETER and
        // SensorManager.SENSOR_DELAY_NORMAL, the same sensor and rate onCreate uses.
        this.sensorManager.registerListener(this.accelerometerListener, this.sensorManager.getDefaultSensor(1), 3);
        super.onResume();
    }

    /**
     * Runs on every start. It rebuilds the device list from DeviceRepository, reselects the stored
     * device index (0 when unset), starts the network follow-up and launches pollTask. A failure
     * while reading devices leaves the lists holding the entries added so far and is ignored, so
     * the adapter may be built from empty arrays.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Integer deviceIconRes = 2131165298;
        Integer defaultIndex = 0;
        ArrayList<String> deviceNames = new ArrayList<>();
        ArrayList<String> deviceNumbers = new ArrayList<>();
        ArrayList<Integer> deviceIcons = new ArrayList<>();
        try {
            DeviceInfo[] devices = new DeviceRepository(this).getDevices();
            // & evaluates both sides. The flag is set before the dialog shows, so a later onStart
            // in the same process skips it.
            if (devices.length == 0 & !hasShownNoDeviceWarning) {
                hasShownNoDeviceWarning = true;
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(this);
                dialog.prepare();
                dialog.setTitleText("\u0647\u06cc\u0686 \u062f\u0633\u062a\u06af\u0627\u0647\u06cc \u0645\u0639\u0631\u0641\u06cc \u0646\u0634\u062f\u0647");
                dialog.setPositiveText("\u0631\u0641\u062a\u0646 \u0628\u0647 \u0635\u0641\u062d\u0647 \u06cc \u062f\u0633\u062a\u06af\u0627\u0647\u0647\u0627");
                dialog.setMessageText("\u0644\u0637\u0641\u0627 \u0628\u0647 \u0635\u0641\u062d\u0647 \u06cc \u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647\u0647\u0627 \u0628\u0631\u0648\u06cc\u062f \u0648 \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.");
                dialog.confirmListener = new ConfirmActionListener(this, 6);
                dialog.show();
                // The app typeface is applied to the dialog's title and message views after
                // show().
                TextView titleView = (TextView) dialog.findViewById(2131298038);
                TextView messageView = (TextView) dialog.findViewById(2131296481);
                titleView.setTypeface(appFont);
                messageView.setTypeface(appFont);
            }
            // Names, numbers and icons are added in step, so position i in each array describes
            // the same device.
            for (int i = 0; i < devices.length; i++) {
                deviceNames.add(devices[i].name);
                deviceNumbers.add(devices[i].number);
                if (i == Paper.book().read("selected_device_index", defaultIndex).intValue()) {
                    deviceIcons.add(deviceIconRes);
                } else {
                    deviceIcons.add(deviceIconRes);
                }
            }
        } catch (Exception e) {
        }
        // Empty lists become zero-length arrays, so the adapter always gets arrays, never null.
        String[] names = deviceNames.toArray(new String[0]);
        String[] numbers = deviceNumbers.toArray(new String[0]);
        Integer[] icons = deviceIcons.toArray(new Integer[0]);
        try {
            this.deviceListAdapter = new DeviceListAdapter(this, names, numbers, icons);
        } catch (Exception e) {
            Log.d("device list adapter", e.toString());
        }
        try {
            ListView deviceList = (ListView) findViewById(2131296645);
            deviceList.setAdapter(this.deviceListAdapter);
            deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
            // The adapter and click listener are set before selectDevice, so the list exists when
            // the chosen device's data is applied; selectDevice catches its own failures.
            selectDevice(Paper.book().read("selected_device_index", defaultIndex).intValue());
        } catch (Exception e) {
        }
        // Uses the same connectivity rule as publishPayload: NO_NETWORK shows the network toast, and
        // any other state runs the follow-up action on the executor.
        if (NetworkUtil.getConnectionState(getApplicationContext()) != NetworkUtil.NO_NETWORK) {
            TaskExecutor taskExec = NetworkUtil.getExecutor();
            // ConfirmActionListener code 2 runs here as a queued task, not as a click callback.
            taskExec.execute(new RunnableWrapper(new ConfirmActionListener(this, 2)));
        } else {
            Toast.makeText(getApplicationContext(), "مشکل در اتصال به شبکه!",
                    Toast.LENGTH_LONG).show();
        }
        try {
            // An AsyncTask instance can be executed only once. A second onStart on the same
            // instance throws, and so does a start after onDestroy has set pollTask to null; both
            // are logged here. THREAD_POOL_EXECUTOR lets it run next to other AsyncTasks instead
            // of queueing behind them on the serial executor.
            this.pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (Exception e) {
            Log.e("onStart", e.toString());
        }
    }

    /**
     * Returns "-" when the package lookup fails, so the version label always has text.
     */
    public final String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * Makes device i current. It persists the index and the device number and name, sets
     * AppConstants.deviceTopic and connectedDeviceId for later publishes and SMS, and applies the
     * output count, names, icons and input names before any saved settings. A failure in the first
     * block returns early, but writes made before the failure, such as the stored index, stay in
     * place.
     */
    public final void selectDevice(int i) {
        DeviceInfo device;
        boolean noSettings;
        // device and noSettings are assigned only inside this try. The return in its catch is what
        // lets the second try read them as definitely assigned, so removing it breaks compilation.
        try {
            Paper.book().write("selected_device_index", i);
            device = new DeviceRepository(this).getDevice(i);
            connectedDeviceName = device.name;
            // deviceTopic is a shared static, so switching devices changes where every later
            // sendMqttMessage publishes.
            AppConstants.deviceTopic = device.topic;
            connectedDeviceId = device.number;
            Paper.book().write("connectedDeviceNumber", connectedDeviceId);
            // device.type must parse as an integer; a non-numeric value throws here and ends the
            // method through the catch. The cast keeps the low 8 bits, so 3 stays 3 but 300
            // becomes 44.
            outputCount = (byte) Integer.parseInt(device.type);
            String outputNames = device.outputNames;
            try {
                // Only names longer than one character replace the layout text, so an empty or
                // one-character entry keeps the current label. split drops trailing empty tokens,
                // so a list with fewer than seven tokens throws here, leaving the remaining labels
                // unchanged, and the error is only logged.
                String[] names = outputNames.split("♦");
                for (byte j = 0; j < 7; j++) {
                    if (names[j].length() > 1) {
                        this.outputNameViews[j].setText(names[j]);
                    }
                }
            } catch (Exception e) {
                Log.e("set output name err", e.toString());
            }
            setOutputIcons(device.outputIcons);
            setInputNames(device.inputNames);
            this.logoutLabel.setText(connectedDeviceName);
            Paper.book().write("connectedDeviceName", connectedDeviceName);
            try {
                Intent intent = new Intent(getApplicationContext(), SecurityRemoteControlAppWidget.class);
                intent.setAction("update_destination_name_widget");
                // Sends a broadcast to SecurityRemoteControlAppWidget with action
                // update_destination_name_widget. FLAG_IMMUTABLE is required for PendingIntents
                // from API 31, and a cancelled intent is only printed.
                PendingIntent.getBroadcast(getApplicationContext(), 0, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
            // An empty settings string means none were saved and selects the default-settings
            // path.
            noSettings = device.settings.equals("");
        } catch (Exception e) {
            Log.e("selected destination", e.toString());
            return;
        }
        try {
            if (noSettings) {
                writeDefaultSettings();
            } else {
                Log.d("loaded settings", device.settings);
                // Saved settings are Base64 text of a serialized DeviceSettings. The parsed value
                // becomes the deviceSettings of a fresh AppSettings and is applied through
                // SettingsSender with code 1, the same route writeDefaultSettings takes.
                byte[] settingsBytes = Base64.decode(device.settings, Base64.DEFAULT);
                DeviceSettings deviceSettings = (DeviceSettings) ProtoParser.parseFrom(DeviceSettings.DEFAULT_INSTANCE, settingsBytes);
                AbstractStateHolder builder = (AppSettingsBuilder) AppSettings.DEFAULT_INSTANCE.createBuilder();
                // copyOnWrite runs before the direct write to builder.instance, so the field is
                // set on the builder's own copy and not on the shared default instance.
                builder.copyOnWrite();
                ((AppSettings) builder.instance).deviceSettings = deviceSettings;
                AppSettings settings = (AppSettings) builder.build();
                new SettingsSender(getApplicationContext(), 1).apply(settings);
            }
            // Hides all eight slot cards on every selection, so cards shown for the previous
            // device do not stay on screen.
            for (int j = 0; j < 8; j++) {
                alertLabel.setVisibility(View.INVISIBLE);
                slotCards[j].setVisibility(View.GONE);
            }
            // Without channel settings, the alert label stays visible, the slot cards stay hidden
            // and the method ends.
            if (device.channelSettings.equals("")) {
                alertLabel.setVisibility(View.VISIBLE);
                return;
            }
            // Channel settings use the same Base64 DeviceSettings format, but only the channels
            // list is passed on, through the static updateChannels.
            byte[] channelBytes = Base64.decode(device.channelSettings, Base64.DEFAULT);
            DeviceSettings channelSettings = (DeviceSettings) ProtoParser.parseFrom(DeviceSettings.DEFAULT_INSTANCE, channelBytes);
            AbstractStateHolder builder = (AppSettingsBuilder) AppSettings.DEFAULT_INSTANCE.createBuilder();
            builder.copyOnWrite();
            ((AppSettings) builder.instance).deviceSettings = channelSettings;
            AppSettings settings = (AppSettings) builder.build();
            getApplicationContext();
            SettingsSender.updateChannels(settings.getDeviceSettings().channels);
        } catch (Exception e) {
            Log.e("selected destination", e.toString());
        }
    }

    /**
     * Sends three requests when accessGate allows: status, settings, then an MqttRequest carrying
     * the stored phone number and command 22. Each one goes through publishPayload, which checks
     * connectivity on its own, so with no network the user sees the network toast three times.
     */
    public final void requestDeviceStatus() {
        if (this.accessGate.isAllowed()) {
            publishPayload(this.commandBuilder.buildStatusRequest());
            publishPayload(this.commandBuilder.buildSettingsRequest());
            MqttRequestBuilder requestBuilder = MqttRequest.newBuilder();
            requestBuilder.setPhoneNumber(Paper.book().read("user_phone_number", ""));
            requestBuilder.setCommand(22);
            publishPayload(requestBuilder.build().toByteArray());
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, such as the main thread. DelayedPollRunnable code 5 runs
            // 10 s later.
            new Handler().postDelayed(new DelayedPollRunnable(5, this), 10000L);
        }
    }

    /**
     * Builds seven channels numbered 1 to 7, each with mode 1, wraps them in DeviceSettings inside
     * a fresh AppSettings and applies it with SettingsSender code 1. selectDevice calls this when
     * the device record has no saved settings.
     */
    public final void writeDefaultSettings() {
        ChannelConfig[] channels = new ChannelConfig[7];
        for (byte index = 0; index < 7; index++) {
            ChannelConfigBuilder channelBuilder = (ChannelConfigBuilder) ChannelConfig.DEFAULT_INSTANCE.createBuilder();
            // index runs from 0 to 6, so the stored channel numbers run from 1 to 7.
            channelBuilder.copyOnWrite();
            ((ChannelConfig) channelBuilder.instance).index = index + 1;
            channelBuilder.setMode(1);
            channels[index] = (ChannelConfig) channelBuilder.build();
        }
        DeviceSettingsBuilder settingsBuilder = DeviceSettings.newBuilder();
        settingsBuilder.addChannel(channels[0]);
        settingsBuilder.addChannel(channels[1]);
        settingsBuilder.addChannel(channels[2]);
        settingsBuilder.addChannel(channels[3]);
        settingsBuilder.addChannel(channels[4]);
        settingsBuilder.addChannel(channels[5]);
        settingsBuilder.addChannel(channels[6]);
        DeviceSettings deviceSettings = (DeviceSettings) settingsBuilder.build();
        AbstractStateHolder builder = (AppSettingsBuilder) AppSettings.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        ((AppSettings) builder.instance).deviceSettings = deviceSettings;
        AppSettings settings = (AppSettings) builder.build();
        new SettingsSender(getApplicationContext(), 1).apply(settings);
    }

    /**
     * Each call uses a new random client id. The URI comes from AppConstants.serverUri and the
     * options from getMqttConnectOptions, and the connect result goes to the DeviceRepository
     * callback built with code 21. Failures are only logged; if disconnect throws, mqttClient
     * still holds the old client.
     */
    public final void connectMqtt() {
        try {
            String clientId = MqttClient.generateClientId();
            // The last connection is ended first, so that each reply arrives once.
            if (mqttClient != null) {
                mqttClient.disconnect();
            }
            mqttClient = new MqttAndroidClient(getApplicationContext(), AppConstants.serverUri, clientId);
            mqttClient.connect(getMqttConnectOptions()).setActionCallback(new DeviceRepository(21, this));
        } catch (Exception e) {
            Log.d("MQTT", "ERROR");
            e.printStackTrace();
        }
    }

    /**
     * Splits the ♦-separated names into the static inputNames and sets the six input labels in
     * order. When split leaves fewer than six tokens, the labels up to the last token change and
     * the exception is logged. Extra tokens stay in inputNames but are not shown, and a null
     * string throws before any label changes.
     */
    public final void setInputNames(String names) {
        try {
            inputNames = names.split("♦");
            this.input1.setText(inputNames[0]);
            this.input2.setText(inputNames[1]);
            this.input3.setText(inputNames[2]);
            this.input4.setText(inputNames[3]);
            this.input5.setText(inputNames[4]);
            this.input6.setText(inputNames[5]);
        } catch (Exception e) {
            Log.e("set input name err", e.toString());
        }
    }

    /**
     * Options for MQTT 3.1 with a 30-second keep-alive, using the user name and password from
     * AppConstants.
     */
    public final MqttConnectOptions getMqttConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1);
        options.setKeepAliveInterval(30);
        options.setUserName(AppConstants.mqttUserName);
        options.setPassword(AppConstants.mqttPassword.toCharArray());
        // TLS connections use the bundled certificate
        if (AppConstants.serverUri.contains("ssl")) {
            KeyStoreHolder keyStoreHolder = new KeyStoreHolder();
            try {
                // The raw certificate stream goes to KeyStoreHolder for SslSocketFactory. If
                // building the factory throws, the error is printed and the options come back
                // without a custom socket factory.
                keyStoreHolder.certificateStream = getApplicationContext().getResources().openRawResource(2131755008);
                options.setSocketFactory(new SslSocketFactory(keyStoreHolder));
            } catch (IOException | NoSuchAlgorithmException | KeyStoreException | CertificateException | KeyManagementException | UnrecoverableKeyException e) {
                e.printStackTrace();
            }
        }
        return options;
    }
}
