package unnamed;

/** An error that carries its numeric code. */
public class ErrorWithCodeBase extends Exception {
    public final int code;

    public ErrorWithCodeBase(int code) {
        super("Error code " + code);
        this.code = code;
    }
}
