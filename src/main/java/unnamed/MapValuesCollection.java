/*
 * A live view of an ArrayMap's values: size, emptiness, lookups and removals all go straight to
 * the map, so changes show on both sides. Adding is refused because a value alone has no key, and
 * iteration uses a ValueIterator over the same map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMutableCollection;

public final class MapValuesCollection extends AbstractCollection implements Collection, KMutableCollection {
    public final ArrayMap map;

    public MapValuesCollection(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // getClass() throws on a null argument, so null fails with a NullPointerException before
        // the unsupported-operation error.
        elements.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ValueIterator(this.map, 2);
    }

    @Override
    public final boolean remove(Object element) {
        // The mutability check runs before the lookup; one entry with a matching value is removed,
        // and false means no entry matched.
        this.map.checkMutable();
        int index = this.map.indexOfValue(element);
        if (index < 0) {
            return false;
        } else {
            this.map.removeAt(index);
            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        // AbstractCollection removes through this view's iterator, so each removal reaches the
        // map.
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public final int size() {
        // The count comes straight from the map's size field, so it always matches the map.
        return this.map.size;
    }
}
