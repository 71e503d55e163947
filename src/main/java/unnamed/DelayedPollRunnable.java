package unnamed;

import ir.evdadex.iomaxPlus.MainActivity;

/** The follow-up poll 10 s after requestDeviceStatus: asks for the status once more. */
public final class DelayedPollRunnable implements Runnable {
    public final int code;
    public final MainActivity activity;

    public DelayedPollRunnable(int code, MainActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.publishPayload(CommandBuilder.buildStatusRequest());
    }
}
