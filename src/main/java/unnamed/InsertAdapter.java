package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Inserts rows of one entity. Kind 0, the one DependencyDaoImpl uses, is WorkManager's Dependency
 * row; a row that is already stored is left as it is.
 */
public final class InsertAdapter {
    public final int kind;

    public InsertAdapter(int kind) {
        this.kind = kind;
    }

    public String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    public void insert(SupportSQLiteDatabase database, Object item) {
        Dependency dependency = (Dependency) item;
        try (SupportSQLiteStatement statement = database.compileStatement(createQuery())) {
            statement.bindString(1, dependency.getWorkSpecId());
            statement.bindString(2, dependency.getPrerequisiteId());
            statement.executeInsert();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
