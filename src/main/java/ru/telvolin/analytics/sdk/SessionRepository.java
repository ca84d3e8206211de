/*
 * Room-backed SessionDao3 that reads the session row with the highest index and inserts new rows.
 * Both methods go through CoroutinesRoom, so the work suspends instead of blocking.
 */
package ru.telvolin.analytics.sdk;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionRepository implements SessionDao3 {
    public final RoomDatabase database;
    public final SessionInsertAdapter insertAdapter;

    @Override
    public final Object findSession(Continuation<? super SessionEntity> continuation) {
        // Sorting by sessionIndex in descending order with LIMIT 1 returns only the row with the
        // highest index; the 0 means the query takes no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        // Runs outside a transaction with a cancellation signal, so cancelling the coroutine can
        // also cancel the query; SessionStatsLoader receives this repository and the query.
        return CoroutinesRoom.execute(this.database, false, signal, new SessionStatsLoader(this, query), (Continuation) continuation);
    }

    @Override
    public final Object insertSession(final SessionEntity sessionEntity, Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the insert task inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new SessionStatsInsertTask(this, sessionEntity), (Continuation) continuation);
    }

    public SessionRepository(AnalyticsDatabase analyticsDatabase) {
        this.database = analyticsDatabase;
        this.insertAdapter = new SessionInsertAdapter(analyticsDatabase);
        new SessionClearStatement(analyticsDatabase);
    }
}
