package unnamed;

import android.content.Context;
import android.util.Log;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.MainActivity;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

import java.util.ArrayList;

/**
 * The device store: the user's devices in Paper's default book under "devices", in the order
 * they were added. Made with (code, MainActivity) it is instead the action callback of the MQTT
 * connection that MainActivity.connectMqtt starts.
 */
public final class DeviceRepository implements IMqttActionListener {
    private static final String KEY = "devices";
    public final MainActivity activity;

    public DeviceRepository(Context context) {
        Paper.init(context);
        this.activity = null;
    }

    /** The connect callback; the number only tells the call sites apart. */
    public DeviceRepository(int code, MainActivity activity) {
        this.activity = activity;
    }

    private ArrayList<DeviceInfo> read() {
        return Paper.book().read(KEY, new ArrayList<DeviceInfo>());
    }

    public DeviceInfo[] getDevices() {
        return read().toArray(new DeviceInfo[0]);
    }

    public DeviceInfo getDevice(int index) {
        return read().get(index);
    }

    public void addDevice(String name, String number, String topic, String type) {
        DeviceInfo device = new DeviceInfo();
        device.name = name;
        device.number = number;
        device.topic = topic;
        device.type = type;
        ArrayList<DeviceInfo> devices = read();
        devices.add(device);
        Paper.book().write(KEY, devices);
    }

    public void updateDevice(int index, DeviceInfo device) {
        ArrayList<DeviceInfo> devices = read();
        devices.set(index, device);
        Paper.book().write(KEY, devices);
    }

    public void removeDevice(int index) {
        ArrayList<DeviceInfo> devices = read();
        devices.remove(index);
        Paper.book().write(KEY, devices);
    }

    /** Connected: replies of the selected device now reach SettingsSender through MqttSender. */
    @Override
    public void onSuccess(IMqttToken token) {
        MainActivity.wasConnected = true;
        MainActivity.mqttSender = new MqttSender(activity);
        MainActivity.mqttClient.setCallback(MainActivity.mqttSender);
        try {
            MainActivity.mqttClient.subscribe(AppConstants.topicPrefix + AppConstants.deviceTopic + "/reply", 1);
        } catch (MqttException e) {
            Log.e("MQTT", "subscribe failed: " + e);
        }
    }

    @Override
    public void onFailure(IMqttToken token, Throwable cause) {
        MainActivity.wasConnected = false;
        Log.e("MQTT", "connect failed: " + cause);
    }
}
