/*
 * An AbstractStateHolder subclass that adds nothing and passes its parser straight to the
 * superclass constructor.
 */
package unnamed;

public final class WrappedStateHolder extends AbstractStateHolder {
    public WrappedStateHolder(ProtoParser parser) {
        super(parser);
    }
}
