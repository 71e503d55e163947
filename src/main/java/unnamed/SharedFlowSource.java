package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A hot stream of values: each value emitted goes to every collector collecting at that moment,
 * in the order emitted. A collector that has taken every value suspends until the next emit.
 */
public final class SharedFlowSource {
    private static final Object NO_VALUE = new Object();

    /** Values some collector has not yet taken; the first is value number head. */
    private final List<Object> buffer = new ArrayList<>();
    private final List<FlowSlot> slots = new ArrayList<>();
    private long head;

    /** Hands value to the collectors; with none collecting it is dropped. */
    public void emit(Object value) {
        List<CoroutineContinuation> waiting = new ArrayList<>();
        synchronized (this) {
            if (slots.isEmpty()) {
                return;
            }
            buffer.add(value);
            for (FlowSlot slot : slots) {
                if (slot.waiting != null) {
                    waiting.add(slot.waiting);
                    slot.waiting = null;
                }
            }
        }
        for (CoroutineContinuation continuation : waiting) {
            continuation.resume(null);
        }
    }

    /**
     * Hands every value emitted from now on to collector. Returns COROUTINE_SUSPENDED whenever it
     * has to wait, and goes on when the next emit resumes it. A completion that is a JobHandle
     * ends the collection, with null, once it is no longer active.
     */
    public static Object collect(SharedFlowSource source, ValueCollector collector, CoroutineContinuation completion) {
        FlowCollectContinuation continuation;
        if (completion instanceof FlowCollectContinuation && (((FlowCollectContinuation) completion).labelBits & Integer.MIN_VALUE) != 0) {
            continuation = (FlowCollectContinuation) completion;
            continuation.labelBits -= Integer.MIN_VALUE;
        } else {
            continuation = new FlowCollectContinuation(source, completion);
        }
        if (continuation.labelBits == 0) {
            continuation.owner = source;
            continuation.collector = collector;
            continuation.job = completion instanceof JobHandle ? (JobHandle) completion : null;
            continuation.flowState = source.allocateSlot();
        }
        SharedFlowSource owner = continuation.owner;
        while (true) {
            if (continuation.job != null && !continuation.job.isActive()) {
                owner.freeSlot(continuation.flowState);
                return null;
            }
            Object value = owner.takeOrAwait(continuation.flowState, continuation);
            if (value == NO_VALUE) {
                continuation.labelBits = 1;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            continuation.collector.emit(value);
        }
    }

    private synchronized FlowSlot allocateSlot() {
        FlowSlot slot = new FlowSlot();
        slot.index = head + buffer.size();
        slots.add(slot);
        return slot;
    }

    private synchronized void freeSlot(FlowSlot slot) {
        slots.remove(slot);
        dropTaken();
    }

    /** The slot's next value, or NO_VALUE after leaving continuation to be resumed by an emit. */
    private synchronized Object takeOrAwait(FlowSlot slot, CoroutineContinuation continuation) {
        if (slot.index == head + buffer.size()) {
            slot.waiting = continuation;
            return NO_VALUE;
        }
        Object value = buffer.get((int) (slot.index - head));
        slot.index++;
        dropTaken();
        return value;
    }

    /** Drops the values that every collector has taken. */
    private void dropTaken() {
        long oldest = head + buffer.size();
        for (FlowSlot slot : slots) {
            oldest = Math.min(oldest, slot.index);
        }
        buffer.subList(0, (int) (oldest - head)).clear();
        head = oldest;
    }
}
