/*
 * Fills in an MqttRequest field by field through chained setters; each one calls copyOnWrite
 * before it writes the new value into the held instance, then returns this builder.
 */
package unnamed;

/** Builder of MqttRequest: each setter copies the message first if it was built. */
public final class MqttRequestBuilder extends AbstractStateHolder {
    public MqttRequestBuilder(MqttRequest defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Returning this lets a whole request be set in one chain, for example
     * setCommand(c).setOutput(i).setOn(true).
     */
    public MqttRequestBuilder setPhoneNumber(String value) {
        copyOnWrite();
        ((MqttRequest) instance).phoneNumber = value;
        return this;
    }

    public MqttRequestBuilder setCommand(int value) {
        copyOnWrite();
        ((MqttRequest) instance).command = value;
        return this;
    }

    public MqttRequestBuilder setOutput(int value) {
        copyOnWrite();
        ((MqttRequest) instance).output = value;
        return this;
    }

    public MqttRequestBuilder setOn(boolean value) {
        copyOnWrite();
        ((MqttRequest) instance).on = value;
        return this;
    }

    public MqttRequestBuilder setMask(long value) {
        copyOnWrite();
        ((MqttRequest) instance).mask = value;
        return this;
    }
}
