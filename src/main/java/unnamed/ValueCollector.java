package unnamed;

/** Takes the values that a SharedFlowSource hands on, one at a time in order. */
public interface ValueCollector {
    void emit(Object value);
}
