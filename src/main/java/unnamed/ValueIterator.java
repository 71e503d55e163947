package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArrayMap in order: kind 2 gives its values, any other kind its keys. remove() takes the
 * last entry returned out of the map.
 */
public final class ValueIterator implements Iterator {
    public final ArrayMap map;
    public final int kind;
    private int index;
    private int last = -1;

    public ValueIterator(ArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (index >= map.size) {
            throw new NoSuchElementException();
        }
        last = index++;
        return kind == 2 ? map.values[last] : map.keys[last];
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException("next() was not called");
        }
        map.checkMutable();
        map.removeAt(last);
        index = last;
        last = -1;
    }
}
