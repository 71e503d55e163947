package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executors;

/** The phone's network state, and the one background queue that network work runs on. */
public final class NetworkUtil {
    public static final int NO_NETWORK = 1;
    public static final int WIFI = 2;
    public static final int MOBILE = 3;
    /** One thread, so payloads are published in the order they were queued. */
    private static final TaskExecutor executor = new TaskExecutor(Executors.newSingleThreadExecutor());

    private NetworkUtil() {
    }

    /** NO_NETWORK (1) without a connected network, else WIFI or MOBILE. */
    public static int getConnectionState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NO_NETWORK;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    public static TaskExecutor getExecutor() {
        return executor;
    }
}
