/*
 * Passes an integer code straight to ErrorWithCodeBase and adds nothing of its own.
 */
package unnamed;

public final class ErrorWithCode extends ErrorWithCodeBase {
    public ErrorWithCode(int n) {
        super(n);
    }
}
