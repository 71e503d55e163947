/*
 * A continuation for a suspend lambda: resume stores the result, marks the label and calls the
 * body again with this continuation, returning whatever the body returns.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendLambda body;
    public SuspendState state;

    public SuspendResultContinuation(SuspendLambda body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only bit 31 and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
