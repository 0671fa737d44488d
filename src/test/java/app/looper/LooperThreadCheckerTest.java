/*
 * Tests LooperThreadChecker on three kinds of thread: the Robolectric main thread, a worker thread
 * without a Looper, and a thread with a Looper whose name has the IntentService[...] form. madeOn
 * constructs the checker on a new thread and joins it, so the checker is made on that thread but
 * queried from the test thread. The checks cover what a() answers and the IllegalStateException
 * message b gives for each thread kind.
 */
package app.looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperThreadCheckerTest {

    /**
     * A one-element array carries the result out, since the lambda cannot assign a local variable;
     * join() waits until the thread has stored it.
     */
    private static LooperThreadChecker madeOn(String threadName, boolean withLooper) throws InterruptedException {
        LooperThreadChecker[] made = new LooperThreadChecker[1];
        Thread thread = new Thread(() -> {
            if (withLooper) {
                // Only the withLooper case prepares a Looper, so the checker is made with or
                // without one.
                Looper.prepare();
            }
            made[0] = new LooperThreadChecker();
        }, threadName);
        thread.start();
        thread.join();
        return made[0];
    }

    @Test
    public void notificationsNeedALooperOutsideIntentServices() throws InterruptedException {
        // On the test's main thread a() is true and b returns without throwing.
        assertTrue(new LooperThreadChecker().a());
        new LooperThreadChecker().b("unused");

        LooperThreadChecker plain = madeOn("worker", false);
        assertFalse(plain.a());
        // Without a Looper the message is the given prefix, a space, and the fixed text about a
        // thread without a looper.
        assertEquals("Listener: Realm cannot be automatically updated on a thread without a looper.",
                assertThrows(IllegalStateException.class, () -> plain.b("Listener:")).getMessage());

        LooperThreadChecker service = madeOn("IntentService[sync]", true);
        assertFalse(service.a());
        // With a Looper but an IntentService-style name, the text names the IntentService case
        // instead.
        assertEquals("Listener: Realm cannot be automatically updated on an IntentService thread.",
                assertThrows(IllegalStateException.class, () -> service.b("Listener:")).getMessage());
        // A null prefix yields an empty message rather than the text.
        assertEquals("", assertThrows(IllegalStateException.class, () -> service.b(null)).getMessage());
    }
}
