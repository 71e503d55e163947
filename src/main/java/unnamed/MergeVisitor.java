package unnamed;

/**
 * Merges one message into another, field by field: a field set in the other message replaces
 * this one's, an unset one keeps this one's; sub-messages merge, lists append.
 */
public final class MergeVisitor {
    public static final MergeVisitor INSTANCE = new MergeVisitor();

    public int visitInt(int mine, int other, boolean hasMine, boolean hasOther) {
        return hasOther ? other : mine;
    }

    public long visitLong(long mine, long other, boolean hasMine, boolean hasOther) {
        return hasOther ? other : mine;
    }

    public boolean visitBoolean(boolean hasMine, boolean mine, boolean hasOther, boolean other) {
        return hasOther ? other : mine;
    }

    public String visitString(boolean hasMine, String mine, boolean hasOther, String other) {
        return hasOther ? other : mine;
    }

    /** A part that may be unset (null), as AppSettings holds them. */
    public <T> T visitValue(T mine, T other) {
        return other != null ? other : mine;
    }

    public ProtoParser visitMessage(ProtoParser mine, ProtoParser other) {
        if (mine == null || other == null) {
            return mine == null ? other : mine;
        }
        ProtoParser merged = mine.newMutableInstance();
        merged.mergeFrom(mine);
        merged.mergeFrom(other);
        merged.makeImmutable();
        return merged;
    }

    public <E> SettingsMessage<E> visitList(SettingsMessage<E> mine, SettingsMessage<E> other) {
        if (other.isEmpty()) {
            return mine;
        }
        SettingsMessage<E> merged = new SettingsMessage<>(mine);
        merged.addAll(other);
        return merged;
    }
}
