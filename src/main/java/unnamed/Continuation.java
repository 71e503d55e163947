package unnamed;

/** The same as CoroutineContinuation, under the name its other callers use. */
public interface Continuation extends CoroutineContinuation {
}
