package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One of DependencyDaoImpl's reads of WorkManager's dependency table, run by
 * KtUtils.performBlocking. By code: 0 the works that depend on the id, 1 whether any does, 2
 * whether every prerequisite of the id has succeeded (state 2), 3 the id's prerequisites.
 */
public final class DependencyQuery implements Function1<SupportSQLiteDatabase, Object> {
    private static final String[] QUERIES = {
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?",
            "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?",
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
            "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?",
    };

    public final String id;
    public final int code;

    public DependencyQuery(String id, int code) {
        this.id = id;
        this.code = code;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase database) {
        try (Cursor cursor = database.query(QUERIES[code], new Object[]{id})) {
            if (code == 1 || code == 2) {
                return cursor.moveToFirst() && cursor.getInt(0) != 0;
            }
            List<String> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        }
    }
}
