package unnamed;

/**
 * A suspending body. It starts with a caller's continuation; it is re-entered with its own
 * SuspendResultContinuation, whose label then has the sign bit set.
 */
public interface SuspendLambda {
    Object invoke(Object argument, CoroutineContinuation continuation);
}
