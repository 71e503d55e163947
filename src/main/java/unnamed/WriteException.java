package unnamed;

import java.io.IOException;

/** Writing a message failed, e.g. the output ran out of space. */
public class WriteException extends IOException {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
