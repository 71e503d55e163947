/*
 * Waits delay milliseconds off the UI thread, then closes MainActivity's progress dialog if it
 * still shows.
 */
package unnamed;

import ir.evdadex.iomaxPlus.MainActivity;

/** Closes MainActivity's loading dialog once delay milliseconds have passed. */
public final class DelayedDialogThread extends Thread {
    public final MainActivity activity;
    public final int delay;

    public DelayedDialogThread(MainActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and leaves the dialog open.
            return;
        }
        // The dialog is touched on the UI thread, and the check skips a dialog that is null or
        // already closed.
        activity.runOnUiThread(() -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        });
    }
}
