/*
 * Tests two things: devices kept by DeviceRepository in Paper storage, and MQTT replies from a
 * broker reaching MainActivity's static views. The tests run against a live broker at
 * AppConstants.serverUri. Each test builds its own device topic and resets MainActivity's static
 * connection fields before and after, because every test reads those fields. The helpers poll a
 * condition and drain the main Looper between checks, so that work queued on it can run before the
 * next check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import io.paperdb.Paper;

import ir.evdadex.iomaxPlus.MainActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * The device store, and the connection that brings device replies to the screens. Needs
 * mosquitto on localhost:1883.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    private Application context;
    private MainActivity activity;
    private TestClient broker;

    /** A plain MQTT client on the broker: publishes replies. */
    static final class TestClient {
        final MqttClient client;

        TestClient() throws MqttException {
            client = new MqttClient(AppConstants.serverUri, MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
        }

        void publish(String topic, byte[] payload) throws MqttException {
            client.publish(topic, new MqttMessage(payload));
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Paper.init(context);
        Paper.book().write("user_phone_number", "09121111111");
        // The nanoTime suffix makes the reply topic unique to this test, so messages published by
        // other runs on the same broker do not reach it.
        AppConstants.deviceTopic = "test-" + System.nanoTime();
        MainActivity.wasConnected = false;
        MainActivity.connectedDeviceId = null;
        activity = Robolectric.buildActivity(MainActivity.class).get();
        broker = new TestClient();
    }

    @After
    public void tearDown() throws Exception {
        broker.client.disconnect();
        AppConstants.deviceTopic = "";
        MainActivity.wasConnected = false;
        MainActivity.connectedDeviceId = null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries of 50 ms each, about five seconds, before the final assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void connect() throws InterruptedException {
        activity.connectMqtt();
        await(() -> MainActivity.wasConnected);
    }

    /** Publishes a reply until condition holds: the app's subscription completes after connecting. */
    private void publishReplyUntil(byte[] payload, BooleanSupplier condition) throws Exception {
        String topic = AppConstants.topicPrefix + AppConstants.deviceTopic + "/reply";
        // Up to 20 publishes 200 ms apart, about four seconds. A reply published before the app's
        // subscription exists is lost, so the reply is sent again until the condition holds.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            broker.publish(topic, payload);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void storedDevicesComeBackAfterPaperRestarts() {
        DeviceRepository store = new DeviceRepository(context);
        // Clearing the book first means the two devices added next sit at indexes 0 (Home) and 1
        // (Shop), whatever earlier tests stored.
        Paper.book().destroy();
        store.addDevice("Home", "09120000001", "861111111111111", "5");
        store.addDevice("Shop", "09120000002", "862222222222222", "7");
        DeviceInfo shop = store.getDevice(1);
        shop.name = "Store";
        store.updateDevice(1, shop);
        store.removeDevice(0);

        // Paper is initialised again and a new repository does the read, so what comes back must
        // come from storage rather than from the old repository object.
        Paper.init(context);
        DeviceInfo[] devices = new DeviceRepository(context).getDevices();
        assertEquals(1, devices.length);
        assertEquals("Store", devices[0].name);
        assertEquals("09120000002", devices[0].number);
        assertEquals("862222222222222", devices[0].topic);
        assertEquals("7", devices[0].type);
        // A device added without settings is expected to read back an empty settings string, not
        // null.
        assertEquals("", devices[0].settings);
    }

    @Test
    public void replyOnTheReplyTopicFillsTheScreen() throws Exception {
        MainActivity.creditText = new TextView(context);
        connect();
        AppSettings reply = (AppSettings) AppSettings.newBuilder().instance;
        reply.credit = "125000";
        // The sent credit is 125000, and the screen text is expected to start with "12500 ": one
        // digit shorter, then a space.
        publishReplyUntil(reply.toByteArray(), () -> MainActivity.creditText.getText().toString().startsWith("12500 "));
    }

    @Test
    public void malformedReplyIsLoggedAndChangesNothing() throws Exception {
        MainActivity.creditText = new TextView(context);
        MainActivity.creditText.setText("before");
        connect();
        AppSettings reply = (AppSettings) AppSettings.newBuilder().instance;
        reply.credit = "125000";
        byte[] bytes = reply.toByteArray();
        // Only the first three bytes of a valid encoding are sent, a truncated reply. Publishing
        // stops once a log under tag MQTT begins with "malformed reply".
        publishReplyUntil(new byte[]{bytes[0], bytes[1], bytes[2]},
                () -> ShadowLog.getLogsForTag("MQTT").stream().anyMatch(log -> log.msg.startsWith("malformed reply")));
        // The bad reply must leave the earlier text unchanged and must not mark the connection as
        // lost.
        assertEquals("before", MainActivity.creditText.getText().toString());
        assertTrue(MainActivity.wasConnected);
    }

    @Test
    public void failedConnectMarksTheAppNotConnected() throws Exception {
        // The flag is set to true first, so the await below passes only if the failure callback
        // clears it.
        MainActivity.wasConnected = true;
        // Nothing is expected to listen on localhost port 1, so the connect fails. The
        // DeviceRepository built here acts as the action listener that receives that failure.
        new info.mqtt.android.service.MqttAndroidClient(context, "tcp://localhost:1", "no-broker")
                .connect(activity.getMqttConnectOptions()).setActionCallback(new DeviceRepository(21, activity));
        await(() -> !MainActivity.wasConnected);
    }
}
