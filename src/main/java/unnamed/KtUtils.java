package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class KtUtils {
    private KtUtils() {
    }

    /**
     * Runs block on the Room database on the calling thread and returns its result; with
     * inTransaction it runs inside one Room transaction, committed when block returns.
     */
    public static Object performBlocking(RoomDatabase room, boolean readOnly, boolean inTransaction, Function1<SupportSQLiteDatabase, Object> block) {
        SupportSQLiteDatabase database = readOnly ? room.getOpenHelper().getReadableDatabase() : room.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(database);
        }
        return room.runInTransaction(() -> block.invoke(database));
    }
}
