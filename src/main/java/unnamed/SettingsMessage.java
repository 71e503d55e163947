package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list that holds a repeated field of a message. Once its message is built it is frozen, and
 * adding to it throws.
 */
public final class SettingsMessage<E> extends ArrayList<E> {
    private boolean isMutable = true;

    public SettingsMessage() {
    }

    public SettingsMessage(Collection<? extends E> items) {
        super(items);
    }

    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public boolean add(E item) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        return super.add(item);
    }
}
