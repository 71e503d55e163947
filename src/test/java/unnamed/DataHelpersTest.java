/*
 * Robolectric tests for four data helpers, each run against real AndroidX objects: saved-state
 * restoring on lifecycle creation, the WorkManager dependency DAO, the listener that cancels and
 * reschedules finished work, and the updater that rewrites a stored MQTT message row. Each test
 * builds its own store (a saved-state registry, a WorkDatabase or a nameless SQLite database),
 * drives the helper once and then checks the store directly. The two work tests share workDatabase
 * for setup. The message test reads rows back through row, so integer columns are compared as
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.WorkInfo;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import info.mqtt.android.service.room.MqMessageDao_Impl;
import info.mqtt.android.service.room.entity.MqMessageEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {
    /**
     * Registry key the saved-state handles use; the test stores state under it before the restore
     * and checks afterwards that the restore consumed it.
     */
    private static final String HANDLES_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Minimal owner pairing a lifecycle with a saved-state registry so the observer can be driven
     * by hand; createUnsafe leaves out the main-thread check, which lets the test move the
     * lifecycle from the test thread.
     */
    static final class Owner implements LifecycleOwner, SavedStateRegistryOwner {
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
        final SavedStateRegistryController controller = SavedStateRegistryController.create(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistry();
        }
    }

    @Test
    public void restoringOnCreateMergesHeldAndRegistryStateOnce() {
        Owner before = new Owner();
        // The registry is restored, here from nothing, so it is in the restored state before the
        // provider registers and the save runs.
        before.controller.performRestore(null);
        // Saving calls this provider, so the bundle written by performSave holds shared=registry
        // and saved=2 under HANDLES_KEY.
        before.getSavedStateRegistry().registerSavedStateProvider(HANDLES_KEY, () -> BundleKt.bundleOf(new Pair<>("shared", "registry"), new Pair<>("saved", 2)));
        Bundle saved = new Bundle();
        before.controller.performSave(saved);

        // A second owner restored from that bundle starts with the saved handles waiting under
        // HANDLES_KEY.
        Owner owner = new Owner();
        owner.controller.performRestore(saved);
        Lazy viewModel = LazyKt.lazy(() -> "view model");
        SavedStateHandlesHolder holder = new SavedStateHandlesHolder(owner.getSavedStateRegistry(), viewModel);
        // State the holder already carries; after the merge it must hold shared=registry (the
        // registry value wins on the shared key), held=1 kept and saved=2 added.
        holder.restoredState = BundleKt.bundleOf(new Pair<>("shared", "held"), new Pair<>("held", 1));
        owner.lifecycle.addObserver(new SavedStateObserver(2, holder));

        // ON_CREATE is the event that runs the restore; ON_START is sent too, and the state
        // afterwards still shows a single merge.
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);

        assertTrue(holder.restored);
        assertEquals("registry", holder.restoredState.getString("shared"));
        assertEquals(1, holder.restoredState.getInt("held"));
        assertEquals(2, holder.restoredState.getInt("saved"));
        // The restore forces the lazy view model.
        assertTrue(viewModel.isInitialized());
        // The restore consumed the registry entry, so it cannot be merged a second time.
        assertNull(owner.getSavedStateRegistry().consumeRestoredStateForKey(HANDLES_KEY));

        // A second holder on the same, already consumed registry, driven straight with ON_START,
        // makes the observer throw and stays unrestored.
        SavedStateHandlesHolder other = new SavedStateHandlesHolder(owner.getSavedStateRegistry(), viewModel);
        assertThrows(IllegalStateException.class, () -> new SavedStateObserver(2, other).onStateChanged(owner, Lifecycle.Event.ON_START));
        assertFalse(other.restored);
    }

    /**
     * Creates a WorkDatabase whose executor runs work on the calling thread and inserts one
     * WorkSpec per id, all with the same worker class name; callers close it.
     */
    private static WorkDatabase workDatabase(Context context, String... ids) {
        WorkDatabase database = WorkDatabase.create(context, Runnable::run, true);
        for (String id : ids) {
            database.workSpecDao().insertWorkSpec(new WorkSpec(id, "Worker"));
        }
        return database;
    }

    @Test
    public void dependencyDaoAnswersForAStoredGraph() {
        WorkDatabase database = workDatabase(context, "a", "b", "c");
        // Only a has finished, which decides the prerequisite checks below.
        database.workSpecDao().setState(WorkInfo.State.SUCCEEDED, "a");
        DependencyDaoImpl dao = new DependencyDaoImpl(database);
        // Each Dependency names the dependent work first and its prerequisite second, giving the
        // edges a to b, a to c and b to c.
        dao.insertDependency(new Dependency("b", "a"));
        dao.insertDependency(new Dependency("c", "a"));
        dao.insertDependency(new Dependency("c", "b"));
        // The repeated edge must not show up twice: c's prerequisites still read a and b once
        // each.
        dao.insertDependency(new Dependency("c", "b"));

        assertEquals(new HashSet<>(Arrays.asList("b", "c")), new HashSet<>(dao.getDependentWorkIds("a")));
        assertTrue(dao.hasDependents("b"));
        assertFalse(dao.hasDependents("c"));
        // b is ready because its only prerequisite, a, succeeded; c is not, because b has not
        // succeeded.
        assertTrue(dao.hasCompletedAllPrerequisites("b"));
        assertFalse(dao.hasCompletedAllPrerequisites("c"));
        List<String> prerequisites = new ArrayList<>(dao.getPrerequisites("c"));
        // Sorted so the check does not depend on the order the DAO returns.
        prerequisites.sort(null);
        assertEquals(Arrays.asList("a", "b"), prerequisites);
        database.close();
    }

    @Test
    public void finishedWorkIsCancelledAndScheduledAgain() {
        WorkDatabase database = workDatabase(context, "w");
        List<String> calls = new ArrayList<>();
        // Fake scheduler that records each call in order, so the test can check that cancel comes
        // before schedule.
        Scheduler scheduler = new Scheduler() {
            @Override
            public void schedule(WorkSpec... workSpecs) {
                for (WorkSpec workSpec : workSpecs) {
                    calls.add("schedule " + workSpec.id);
                }
            }

            @Override
            public void cancel(String workSpecId) {
                calls.add("cancel " + workSpecId);
            }

            @Override
            public boolean hasLimitedSchedulingSlots() {
                return false;
            }
        };
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder().build();
        // Runnable::run makes the notifier act inline, so the calls are recorded by the time
        // onExecuted returns.
        ExecutionListener listener = new ExecutionNotifier(Runnable::run, Arrays.asList(scheduler), configuration, database);

        // Generation 0 of work w finished without asking for a reschedule; the notifier still
        // cancels it with the scheduler and schedules it again, in that order.
        listener.onExecuted(new WorkGenerationalId("w", 0), false);

        assertEquals(Arrays.asList("cancel w", "schedule w"), calls);
        database.close();
    }

    @Test
    public void storedMessageRowIsUpdatedById() {
        // Table schema created by hand so the updater can be tried on a plain
        // SupportSQLiteDatabase.
        SupportSQLiteOpenHelper.Callback schema = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE `MqMessageEntity` (`messageId` TEXT NOT NULL PRIMARY KEY, `clientHandle` TEXT NOT NULL, `topic` TEXT NOT NULL, `mqttMessage` TEXT NOT NULL, `qos` INTEGER NOT NULL, `retained` INTEGER NOT NULL, `duplicate` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // A null name gives an in-memory database that vanishes when closed.
        SupportSQLiteDatabase database = new FrameworkSQLiteOpenHelperFactory()
                .create(SupportSQLiteOpenHelper.Configuration.builder(context).name(null).callback(schema).build())
                .getWritableDatabase();
        // Two rows with the same old values, so the check can tell the row that was updated from
        // the one that must stay.
        for (String id : new String[]{"m1", "m2"}) {
            database.execSQL("INSERT INTO MqMessageEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{id, "client", "old", "", 0, 0, 0, 1});
        }
        // Payload, qos and retained differ from the stored row, so each column shows whether it
        // was rewritten.
        MqttMessage message = new MqttMessage(new byte[]{1, 2, 3});
        message.setQos(2);
        message.setRetained(true);

        // The row is matched by messageId m1, and the result is the number of rows changed.
        int changed = new MqMessageEntityUpdater(new MqMessageDao_Impl()).handle(database, new MqMessageEntity("m1", "client", "new", message, 42));

        assertEquals(1, changed);
        try (Cursor cursor = database.query("SELECT messageId, topic, mqttMessage, qos, retained, duplicate, timestamp FROM MqMessageEntity ORDER BY messageId")) {
            assertTrue(cursor.moveToFirst());
            // The new row carries topic new, the payload in its stored text form, qos 2, retained
            // as 1, duplicate as 0 and timestamp 42.
            assertEquals(Arrays.asList("m1", "new", "AQID", "2", "1", "0", "42"), row(cursor));
            assertTrue(cursor.moveToNext());
            // m2 keeps every old value.
            assertEquals(Arrays.asList("m2", "old", "", "0", "0", "0", "1"), row(cursor));
        }
    }

    /**
     * Reads every column of the current row through getString, so SQLite integers come back as
     * decimal text and the expected lists can be plain strings.
     */
    private static List<String> row(Cursor cursor) {
        List<String> row = new ArrayList<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            row.add(cursor.getString(i));
        }
        return row;
    }
}
