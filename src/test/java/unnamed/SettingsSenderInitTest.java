/*
 * Checks that SettingsSender.initialize runs the load it is given once, on a thread named
 * "EmojiCompatInitializer", and that this thread has finished afterwards. The load records its
 * thread in a list that is safe across threads and releases a latch, so the test thread can wait
 * for it and then inspect that thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsSenderInitTest {
    @Test
    public void initializerRunsItsLoadOnceOnItsNamedThreadThatThenEnds() throws InterruptedException {
        List<Thread> loads = new CopyOnWriteArrayList<>();
        CountDownLatch loaded = new CountDownLatch(1);

        new SettingsSender(RuntimeEnvironment.getApplication(), 1).initialize(() -> {
            loads.add(Thread.currentThread());
            loaded.countDown();
        });

        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        Thread thread = loads.get(0);
        // The latch only shows that the load ran, so join waits up to five seconds for the
        // thread's run to return before isAlive is checked.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals("EmojiCompatInitializer", thread.getName());
        assertEquals(1, loads.size());
    }
}
