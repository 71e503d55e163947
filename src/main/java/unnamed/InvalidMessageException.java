package unnamed;

import java.io.IOException;

/** Input bytes that are not a valid message. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
