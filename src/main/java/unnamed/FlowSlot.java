package unnamed;

/** One collector's place in a SharedFlowSource: the next value it takes, and where it waits. */
public final class FlowSlot {
    long index;
    CoroutineContinuation waiting;
}
