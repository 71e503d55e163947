// Stand-in for the MQTT Android client library, which no registry serves. Written from this
// project's callers; it hands all MQTT work on to Paho's own asynchronous client.
package info.mqtt.android.service;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/** An MQTT client for an Android context: Paho's client, messages held in memory. */
public class MqttAndroidClient {
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverUri, String clientId) throws MqttException {
        client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
    }

    /**
     * Returns the pending connection. It starts once its action callback is set, so the callback
     * cannot miss a connection that completes at once.
     */
    public PendingConnect connect(MqttConnectOptions options) {
        return new PendingConnect(options);
    }

    public IMqttDeliveryToken publish(String topic, MqttMessage message) throws MqttException {
        return client.publish(topic, message);
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        return client.subscribe(topic, qos);
    }

    /** The callback that receives the subscribed topics' messages and a lost connection. */
    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    /** Ends this client's connection, if it has one; it then delivers nothing more. */
    public void disconnect() throws MqttException {
        client.setCallback(null);
        if (client.isConnected()) {
            client.disconnect();
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /** A connection that starts when its callback is given. */
    public final class PendingConnect {
        private final MqttConnectOptions options;

        PendingConnect(MqttConnectOptions options) {
            this.options = options;
        }

        public IMqttToken setActionCallback(IMqttActionListener callback) throws MqttException {
            return client.connect(options, null, callback);
        }
    }
}
