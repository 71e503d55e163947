package ir.evdadex.iomaxPlus;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import unnamed.AppConstants;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire runs it only by name): MainActivity created and
 * resumed by Robolectric, the app's host here, against the MQTT broker of AppConstants.serverUri,
 * with the app's log on standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 50 && !MainActivity.wasConnected; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Log.d("AppLauncher", "MQTT broker " + AppConstants.serverUri + ", connected: " + MainActivity.wasConnected);
    }
}
