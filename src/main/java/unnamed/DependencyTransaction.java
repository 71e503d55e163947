/*
 * Inserts one WorkManager dependency row through the DAO's insert helper, on the database that
 * performBlocking hands in.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.Dependency;

import kotlin.jvm.functions.Function1;

/** DependencyDaoImpl's write, run by KtUtils.performBlocking: kind 0 inserts the dependency. */
public final class DependencyTransaction implements Function1<SupportSQLiteDatabase, Object> {
    public final DependencyDaoImpl dao;
    public final int kind;
    public final Dependency dependency;

    public DependencyTransaction(DependencyDaoImpl dao, int kind, Dependency dependency) {
        this.dao = dao;
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase database) {
        // The row is written on the database passed to invoke, not on one opened here.
        dao.cache.insert(database, dependency);
        // A write has no result to give back, so null is returned.
        return null;
    }
}
