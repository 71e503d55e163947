/*
 * An update adapter for MqMessageEntity rows: createQuery supplies the UPDATE statement, and bind
 * fills its nine 1-based parameters from one entity, using the DAO's converters for the message
 * and the QoS.
 */
package unnamed;

import info.mqtt.android.service.room.MqMessageDao_Impl;
import info.mqtt.android.service.room.entity.MqMessageEntity;

public final class MqMessageEntityUpdater extends EntityUpdateAdapter {
    public final MqMessageDao_Impl dao;

    public MqMessageEntityUpdater(MqMessageDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict stops this statement and undoes its changes.
        return "UPDATE OR ABORT `MqMessageEntity` SET `messageId` = ?,`clientHandle` = ?,`topic` = ?,`mqttMessage` = ?,`qos` = ?,`retained` = ?,`duplicate` = ?,`timestamp` = ? WHERE `messageId` = ?";
    }

    @Override
    public final void bind(BindableStatement statement, Object item) {
        statement.getClass();
        ((MqMessageEntity) item).getClass();
        // The value comes first and the parameter index second in each bind call.
        statement.bindObject(((MqMessageEntity) item).getMessageId(), 1);
        statement.bindObject(((MqMessageEntity) item).getClientHandle(), 2);
        statement.bindObject(((MqMessageEntity) item).getTopic(), 3);
        statement.bindObject(this.dao.__converters.fromMqttMessage(((MqMessageEntity) item).getMqttMessage()), 4);
        statement.bindLong(this.dao.__converters.fromQoS(((MqMessageEntity) item).getQos()), 5);
        // Booleans are stored as 1 or 0.
        statement.bindLong(((MqMessageEntity) item).getRetained() ? 1 : 0, 6);
        statement.bindLong(((MqMessageEntity) item).getDuplicate() ? 1 : 0, 7);
        statement.bindLong(((MqMessageEntity) item).getTimestamp(), 8);
        // Parameter 9 is the WHERE key and uses the same messageId as parameter 1, so the row is
        // found by its id and the id itself keeps its value.
        statement.bindObject(((MqMessageEntity) item).getMessageId(), 9);
    }
}
