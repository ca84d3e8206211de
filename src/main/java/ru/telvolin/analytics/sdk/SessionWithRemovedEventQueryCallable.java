/*
 * Runs a prepared Room query and maps each row into a SessionWithRemovedEventEntity.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SessionWithRemovedEventQueryCallable implements Callable<List<SessionWithRemovedEventEntity>> {
    public final RemovedEventDao dao;
    public final RoomSQLiteQuery query;

    public SessionWithRemovedEventQueryCallable(RemovedEventDao removedEventDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = removedEventDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<SessionWithRemovedEventEntity> call() throws Exception {
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are found by name. A result lacking sessionId, sessionIndex or countRemoved
            // makes getColumnIndexOrThrow throw before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "countRemoved");
            // The list is presized to the cursor's row count, and no rows gives an empty list
            // rather than null.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                // A NULL sessionId stays null. Constructor arguments follow the order sessionId,
                // sessionIndex, countRemoved, and the last two are read as ints.
                arrayList.add(new SessionWithRemovedEventEntity(query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow), query2.getInt(columnIndexOrThrow2), query2.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released to Room even when mapping throws.
            query2.close();
            this.query.release();
        }
    }
}
