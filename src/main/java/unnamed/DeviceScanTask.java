package unnamed;

import android.os.AsyncTask;

import ir.evdadex.iomaxPlus.MainActivity;

/**
 * The main screen's poll: while the screen lives (onDestroy cancels it), asks the connected
 * device for its status once a minute.
 */
public final class DeviceScanTask extends AsyncTask<String, Void, Void> {
    public static final long PERIOD = 60000L;
    public final MainActivity activity;

    public DeviceScanTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... args) {
        while (!isCancelled()) {
            try {
                Thread.sleep(PERIOD);
            } catch (InterruptedException e) {
                return null;
            }
            publishProgress();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        if (MainActivity.wasConnected) {
            activity.requestDeviceStatus();
        }
    }
}
