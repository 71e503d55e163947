package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The continuation of a suspended body, with the completion that takes the body's outcome. A
 * subclass re-enters its body in invokeSuspend, or in resume itself.
 */
public abstract class ContinuationBase implements Continuation {
    public final CoroutineContinuation completion;

    public ContinuationBase(CoroutineContinuation completion) {
        this.completion = completion;
    }

    /** Re-enters the body with result; returns its outcome or COROUTINE_SUSPENDED. */
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    /** Re-enters the body; once it has finished, hands its outcome on to the completion. */
    @Override
    public Object resume(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED || completion == null) {
            return outcome;
        }
        return completion.resume(outcome);
    }
}
