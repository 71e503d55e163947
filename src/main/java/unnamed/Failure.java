/*
 * Wraps a Throwable as a value: equality, hash code and string form all come from the wrapped
 * exception.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public final boolean equals(Object obj) {
        if (obj instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) obj).exception))
            return true;
        else
            return false;
    }

    public final int hashCode() {
        return exception.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failure(");
        sb.append(exception);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A null exception throws NullPointerException, so the field is never null and hashCode cannot
     * fail on it.
     */
    public Failure(Throwable exception) {
        super();
        if (exception != null) {
            this.exception = exception;
        } else
            throw null;
    }
}
