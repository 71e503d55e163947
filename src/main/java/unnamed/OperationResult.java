package unnamed;

/** The result of an operation, handed to a ResultCallback. */
public interface OperationResult {
}
