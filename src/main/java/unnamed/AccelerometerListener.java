/*
 * Copies the first three values of each sensor event into the MainActivity it was built with, and
 * ignores accuracy changes.
 */
package unnamed;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;

import ir.evdadex.iomaxPlus.MainActivity;

/** Keeps MainActivity's last accelerometer reading (lastX, lastY, lastZ) up to date. */
public final class AccelerometerListener implements SensorEventListener {
    public final MainActivity activity;

    public AccelerometerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event overwrites all three fields, so only the newest reading is kept.
        activity.lastX = event.values[0];
        activity.lastY = event.values[1];
        activity.lastZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
