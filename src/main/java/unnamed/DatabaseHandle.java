package unnamed;

import androidx.room.RoomDatabase;

/** The Room database that a DAO of the project runs its statements on (see KtUtils.performBlocking). */
public final class DatabaseHandle {
    public final RoomDatabase room;

    public DatabaseHandle(RoomDatabase room) {
        this.room = room;
    }
}
