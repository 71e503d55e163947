package unnamed;

/**
 * Builder base: holds the message being built. copyOnWrite must run before a field of instance
 * is written, so that a message already returned by build stays unchanged.
 */
public abstract class AbstractStateHolder {
    public final ProtoParser defaultInstance;
    public ProtoParser instance;
    public boolean isBuilt;

    public AbstractStateHolder(ProtoParser defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
        this.isBuilt = false;
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            ProtoParser copy = instance.newMutableInstance();
            copy.mergeFrom(instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public final ProtoParser build() {
        if (!isBuilt) {
            instance.makeImmutable();
            isBuilt = true;
        }
        return instance;
    }
}
