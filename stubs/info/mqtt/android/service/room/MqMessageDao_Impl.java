// Stand-in for the MQTT Android client library's generated message DAO, which no registry serves.
// Only the members this project's callers use.
package info.mqtt.android.service.room;

import android.util.Base64;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/** The stored-message DAO: here only the converters its update adapter reads. */
public class MqMessageDao_Impl {
    public final Converters __converters = new Converters();

    /** Column converters of a stored message. */
    public static final class Converters {
        /** The message's payload as Base64 text. */
        public String fromMqttMessage(MqttMessage message) {
            return Base64.encodeToString(message.getPayload(), Base64.NO_WRAP);
        }

        public int fromQoS(int qos) {
            return qos;
        }
    }
}
