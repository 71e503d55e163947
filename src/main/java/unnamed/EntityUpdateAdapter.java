package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Updates stored rows of one entity with the statement that createQuery gives. */
public abstract class EntityUpdateAdapter {
    public abstract String createQuery();

    public abstract void bind(BindableStatement statement, Object item);

    /** Compiles the update, binds item to it and runs it; returns the number of rows changed. */
    public final int handle(SupportSQLiteDatabase database, Object item) {
        try (SupportSQLiteStatement statement = database.compileStatement(createQuery())) {
            bind(new BindableStatement(statement), item);
            return statement.executeUpdateDelete();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
