package unnamed;

/**
 * The Base64 step of a command sent by SMS. Its callers encode with android.util.Base64 and flag
 * NO_WRAP, so a command is one line of text; the number only tells the call sites apart.
 */
public final class Base64Codec {
    public Base64Codec(int kind) {
    }
}
