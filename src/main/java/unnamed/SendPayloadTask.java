package unnamed;

import ir.evdadex.iomaxPlus.MainActivity;

/** The queued publish of MainActivity.publishPayload: sends the payload to the device's topic. */
public final class SendPayloadTask implements Runnable {
    public final MainActivity activity;
    public final byte[] payload;

    /** The number only tells the call sites apart. */
    public SendPayloadTask(MainActivity activity, int kind, byte[] payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        MainActivity.sendMqttMessage(payload);
    }
}
