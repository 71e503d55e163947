package unnamed;

/** Where a suspended computation goes on: resume hands it the value it waited for. */
public interface CoroutineContinuation {
    /** Goes on with result; returns the outcome, or COROUTINE_SUSPENDED. */
    Object resume(Object result);
}
