package unnamed;

/** Marks a collection whose elements are held as plain objects. */
public interface ObjectCollection {
}
