/*
 * Wraps a compiled SQLite statement and picks the bind call from each value's runtime type, so
 * callers can bind a mixed list of arguments one index at a time.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Binds values to a compiled statement: the value first, then its 1-based index. */
public final class BindableStatement {
    public final SupportSQLiteStatement statement;

    public BindableStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds by the value's type; null binds NULL. */
    public void bindObject(Object value, int index) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            statement.bindLong(index, (Boolean) value ? 1 : 0);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    public void bindLong(long value, int index) {
        statement.bindLong(index, value);
    }
}
