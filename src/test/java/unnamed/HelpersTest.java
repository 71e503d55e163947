/*
 * Plain JUnit tests for small runtime helpers: the values view of ArrayMap, collecting a
 * SharedFlowSource, re-entering a suspended body through SuspendResultContinuation, and equality
 * of Failure. Each test builds its object directly and checks what only shows when it is driven,
 * such as order after removals, values emitted during collection, or the label flag seen on
 * resume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class HelpersTest {
    @Test
    public void valuesViewWorksThroughTheMapAndRespectsItsLock() {
        ArrayMap map = new ArrayMap();
        map.put(1, "a");
        map.put(2, "b");
        map.put(3, "a");
        map.put(4, "c");
        // The view reads and writes the map itself, so removals through it change map.size.
        MapValuesCollection values = new MapValuesCollection(map);

        // Values come in insertion order, duplicates included.
        assertEquals(Arrays.asList("a", "b", "a", "c"), new ArrayList<Object>(values));
        assertTrue(values.contains("b"));
        // Only the first a goes, leaving b, a, c.
        assertTrue(values.remove("a"));
        assertFalse(values.remove("z"));
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<Object>(values));
        assertTrue(values.removeAll(Collections.singletonList("b")));
        assertEquals(2, map.size);
        // Adding through the view throws even while the map is unlocked.
        assertThrows(UnsupportedOperationException.class, () -> values.add("d"));

        // Once locked, the mutating calls below throw, even a remove of a missing value that would
        // change nothing, while reading still works.
        map.lock();
        assertThrows(UnsupportedOperationException.class, () -> values.remove("z"));
        assertThrows(UnsupportedOperationException.class, () -> values.retainAll(Collections.emptyList()));
        assertThrows(UnsupportedOperationException.class, values::clear);
        assertEquals(Arrays.asList("a", "c"), new ArrayList<Object>(values));

        // A separate unlocked map shows that clear works through the view.
        ArrayMap open = new ArrayMap();
        open.put(1, "x");
        new MapValuesCollection(open).clear();
        assertTrue(open.isEmpty());
    }

    @Test
    public void collectorReceivesSharedFlowValuesInOrderAcrossSuspensions() {
        SharedFlowSource source = new SharedFlowSource();
        // Emitted before anyone collects, so it is not among the received values.
        source.emit("before");
        List<Object> received = new ArrayList<>();
        // Emitting b from inside the collector is a nested emit: it must arrive after a and before
        // c.
        ValueCollector collector = value -> {
            received.add(value);
            if ("a".equals(value)) {
                source.emit("b");
            }
        };

        // collect waits for more values and so returns COROUTINE_SUSPENDED at once; the identity
        // lambda is its outer continuation.
        Object started = SharedFlowSource.collect(source, collector, result -> result);
        source.emit("a");
        source.emit("c");

        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, started);
        assertEquals(Arrays.asList("a", "b", "c"), received);
    }

    @Test
    public void resumedContinuationReentersItsBodyMarkedAsResume() {
        List<SuspendResultContinuation> suspended = new ArrayList<>();
        SuspendLambda body = new SuspendLambda() {
            @Override
            public Object invoke(Object argument, CoroutineContinuation continuation) {
                // A set sign bit in the label marks a resume; subtracting MIN_VALUE recovers the
                // label saved at suspension, 1 here.
                if (continuation instanceof SuspendResultContinuation && (((SuspendResultContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                    SuspendResultContinuation resumed = (SuspendResultContinuation) continuation;
                    return "resumed " + (resumed.label - Integer.MIN_VALUE) + " with " + resumed.result;
                }
                // First entry: wrap the caller's continuation, record label 1 and suspend.
                SuspendResultContinuation own = new SuspendResultContinuation(this, (Continuation) continuation);
                own.label = 1;
                suspended.add(own);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        };

        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, body.invoke(null, (Continuation) result -> result));
        // resume stores x as the result and sets the sign bit, so the body sees label 1 plus
        // MIN_VALUE and answers resumed 1 with x.
        assertEquals("resumed 1 with x", suspended.get(0).resume("x"));
    }

    @Test
    public void failuresOfEqualExceptionsAreEqual() {
        IllegalStateException exception = new IllegalStateException("lost");

        // Equality follows the wrapped exception, and exceptions compare by identity, so two with
        // the same message are not equal.
        assertEquals(new Failure(exception), new Failure(exception));
        assertNotEquals(new Failure(exception), new Failure(new IllegalStateException("lost")));
    }
}
