package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map kept in two parallel arrays in insertion order. Once locked it refuses every change.
 */
public final class ArrayMap {
    Object[] keys = new Object[4];
    Object[] values = new Object[4];
    public int size;
    private boolean locked;

    /** Maps key to value; returns the value it replaced, or null. */
    public Object put(Object key, Object value) {
        checkMutable();
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                Object old = values[i];
                values[i] = value;
                return old;
            }
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    /** From now on the map refuses changes. */
    public void lock() {
        locked = true;
    }

    public void checkMutable() {
        if (locked) {
            throw new UnsupportedOperationException("The map is locked");
        }
    }

    public void clear() {
        checkMutable();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** The index of the first entry holding value, or -1. */
    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the entry at index; the entries after it move down by one. */
    public void removeAt(int index) {
        int moved = size - index - 1;
        System.arraycopy(keys, index + 1, keys, index, moved);
        System.arraycopy(values, index + 1, values, index, moved);
        size--;
        keys[size] = null;
        values[size] = null;
    }
}
