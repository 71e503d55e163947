/*
 * Room DAO for work dependencies. Each query builds a DependencyQuery whose number selects the
 * query, runs it synchronously on the database through KtUtils.performBlocking, and casts the
 * Object result to the method's return type. Insertion wraps the dependency in a
 * DependencyTransaction and runs it with the two boolean flags in the opposite order.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;

import java.util.List;

public final class DependencyDaoImpl implements DependencyDao {

    public static final DependencyDaoImplCompanion Companion = new DependencyDaoImplCompanion();
    public final InsertAdapter cache;
    public final RoomDatabase database;

    public final List getDependentWorkIds(String id) {
        // getClass works as a null check: a null id throws NullPointerException before any
        // database work starts.
        id.getClass();
        DependencyQuery query = new DependencyQuery(id, 0);
        Object object = KtUtils.performBlocking(this.database, true, false, query);
        return (List) object;
    }

    public final List getPrerequisites(String id) {
        id.getClass();
        DependencyQuery query = new DependencyQuery(id, 3);
        Object object = KtUtils.performBlocking(this.database, true, false, query);
        return (List) object;
    }

    public final boolean hasCompletedAllPrerequisites(String id) {
        id.getClass();
        DependencyQuery query = new DependencyQuery(id, 2);
        Object object = KtUtils.performBlocking(this.database, true, false, query);
        // Unboxing the result throws if the query returns null.
        return (boolean) object;
    }

    public final boolean hasDependents(String id) {
        id.getClass();
        DependencyQuery query = new DependencyQuery(id, 1);
        Object object = KtUtils.performBlocking(this.database, true, false, query);
        return (boolean) object;
    }

    public final void insertDependency(Dependency dependency) {
        dependency.getClass();
        DependencyTransaction transaction = new DependencyTransaction(this, 0, dependency);
        KtUtils.performBlocking(this.database, false, true, transaction);
    }

    public DependencyDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.cache = new InsertAdapter(0);
    }
}
