/*
 * Holds the continuation state of a suspended collect on SharedFlowSource; its fields carry locals
 * and the result across suspension.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public JobHandle job;
    public ValueCollector collector;
    public SharedFlowSource owner;
    public FlowSlot flowState;
    public int labelBits;
    public final SharedFlowSource outer;


    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of labelBits marks the call as a resumption before collect is
        // entered again with this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        SharedFlowSource.collect(this.outer, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public FlowCollectContinuation(SharedFlowSource source, CoroutineContinuation continuation) {
        super(continuation);
        this.outer = source;
    }
}
