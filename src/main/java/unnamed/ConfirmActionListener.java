package unnamed;

import android.view.View;

import com.ncorti.slidetoact.SlideToActView;

import ir.evdadex.iomaxPlus.DeviceManagerActivity;
import ir.evdadex.iomaxPlus.MainActivity;

/**
 * The actions the main screen runs once the user has confirmed them, by code:
 * 1 the arm/disarm slide, 2 the start-up follow-up (run on the network queue), 3/8 all outputs
 * on/off of a 3-output device, 14/11 of a 5-output device, 13/5 of a 7-output device, 4 listen-in,
 * 6 open the device manager, 9 ask for the SIM credit, 10 close the app, 12 call the user,
 * 15 start the device's firmware update. Code 7 has no action.
 */
public final class ConfirmActionListener implements View.OnClickListener, SlideToActView.OnSlideCompleteListener, Runnable {
    /** Command codes of the requests sent from here (see the README, "Topics and command codes"). */
    public static final int CALL = 13;
    public static final int LISTEN_IN = 16;
    public static final int FIRMWARE_UPDATE = 17;
    public static final int CREDIT = 20;
    public final MainActivity activity;
    public final int code;

    public ConfirmActionListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        perform();
    }

    @Override
    public void onSlideComplete(SlideToActView view) {
        perform();
        view.resetSlider();
    }

    @Override
    public void run() {
        perform();
    }

    private void perform() {
        switch (code) {
            case 1:
                // The slide toggles the guard: it disarms when the device last reported armed
                // (SettingsSender.applyGuardStatus shows the arm view at full opacity), else arms.
                if (activity.accessGate.isAllowed()) {
                    boolean armed = MainActivity.armView != null && MainActivity.disarmView != null
                            && MainActivity.armView.getAlpha() == 1.0f && MainActivity.disarmView.getAlpha() < 1.0f;
                    YesClickListener.send(activity, CommandBuilder.request(armed ? YesClickListener.GUARD_OFF : YesClickListener.GUARD_ON).build().toByteArray());
                }
                return;
            case 2:
                // After start: connect to the broker when commands go by internet.
                if (MainActivity.isInternetAllowed()) {
                    activity.connectMqtt();
                }
                return;
            case 3:
                switchAll(3, true);
                return;
            case 8:
                switchAll(3, false);
                return;
            case 14:
                switchAll(5, true);
                return;
            case 11:
                switchAll(5, false);
                return;
            case 13:
                switchAll(7, true);
                return;
            case 5:
                switchAll(7, false);
                return;
            case 4:
                YesClickListener.send(activity, CommandBuilder.request(LISTEN_IN).build().toByteArray());
                return;
            case 6:
                ActivityNavigator.open(activity, DeviceManagerActivity.class);
                return;
            case 9:
                YesClickListener.send(activity, CommandBuilder.request(CREDIT).build().toByteArray());
                return;
            case 10:
                activity.finish();
                return;
            case 12:
                YesClickListener.send(activity, CommandBuilder.request(CALL).build().toByteArray());
                return;
            case 15:
                YesClickListener.send(activity, CommandBuilder.request(FIRMWARE_UPDATE).build().toByteArray());
                return;
            default:
        }
    }

    /** Sends on (or off) to outputs 1 to count, each as the output's own switch would. */
    private void switchAll(int count, boolean on) {
        for (int i = 0; i < count; i++) {
            activity.sendOutputCommand(i, on);
        }
    }
}
