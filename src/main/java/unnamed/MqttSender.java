package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;

import ir.evdadex.iomaxPlus.MainActivity;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Receives the device's replies: each message on the reply topic is parsed as AppSettings and
 * handed to SettingsSender.apply on the main thread. A message that does not parse is logged and
 * changes nothing.
 */
public final class MqttSender implements MqttCallback {
    public final MainActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MqttSender(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        AppSettings settings;
        try {
            settings = AppSettings.parseFrom(message.getPayload());
        } catch (InvalidProtocolBufferException e) {
            Log.e("MQTT", "malformed reply on " + topic + ": " + e.getMessage());
            return;
        }
        mainHandler.post(() -> new SettingsSender(activity.getApplicationContext(), 1).apply(settings));
    }

    @Override
    public void connectionLost(Throwable cause) {
        MainActivity.wasConnected = false;
        Log.d("MQTT", "connection lost");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
