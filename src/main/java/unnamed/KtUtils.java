package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class KtUtils {
    private KtUtils() {
    }

    /** A bundle holding the given entries. A value of a type a bundle cannot hold is refused. */
    public static Bundle bundleOf(KeyValuePair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValuePair pair : pairs) {
            Object value = pair.value;
            if (value == null) {
                bundle.putString(pair.key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(pair.key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(pair.key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(pair.key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(pair.key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(pair.key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(pair.key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(pair.key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(pair.key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.key + '"');
            }
        }
        return bundle;
    }

    /**
     * Runs block on the handle's database on the calling thread and returns its result; with
     * inTransaction it runs inside one Room transaction, committed when block returns.
     */
    public static Object performBlocking(DatabaseHandle handle, boolean readOnly, boolean inTransaction, Function1<SupportSQLiteDatabase, Object> block) {
        RoomDatabase room = handle.room;
        SupportSQLiteDatabase database = readOnly ? room.getOpenHelper().getReadableDatabase() : room.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(database);
        }
        return room.runInTransaction(() -> block.invoke(database));
    }
}
