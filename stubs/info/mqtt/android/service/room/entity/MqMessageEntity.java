// Stand-in for the MQTT Android client library's stored-message row, which no registry serves.
// Only the members this project's callers use.
package info.mqtt.android.service.room.entity;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/** One MQTT message kept for a client until it is delivered. */
public class MqMessageEntity {
    private final String messageId;
    private final String clientHandle;
    private final String topic;
    private final MqttMessage mqttMessage;
    private final long timestamp;

    public MqMessageEntity(String messageId, String clientHandle, String topic, MqttMessage mqttMessage, long timestamp) {
        this.messageId = messageId;
        this.clientHandle = clientHandle;
        this.topic = topic;
        this.mqttMessage = mqttMessage;
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getClientHandle() {
        return clientHandle;
    }

    public String getTopic() {
        return topic;
    }

    public MqttMessage getMqttMessage() {
        return mqttMessage;
    }

    public int getQos() {
        return mqttMessage.getQos();
    }

    public boolean getRetained() {
        return mqttMessage.isRetained();
    }

    public boolean getDuplicate() {
        return mqttMessage.isDuplicate();
    }

    public long getTimestamp() {
        return timestamp;
    }
}
