/*
 * Runs a prepared Room query and turns at most its first row into a SessionWithRemovedEventEntity
 * made of a session id, a session index and a removed count. It returns null when the query yields
 * no rows.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SessionLoader implements Callable {
    public final RemovedEventDao sessionQueries;
    public final RoomSQLiteQuery query;

    public SessionLoader(RemovedEventDao dao, RoomSQLiteQuery query) {
        this.sessionQueries = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.sessionQueries.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        SessionWithRemovedEventEntity removedEventEntity = null;
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // Columns are found by name, and getColumnIndexOrThrow throws if any of the three is
            // absent, even when the result is empty.
            int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemovedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            if (cursor.moveToFirst()) {
                String sessionId = null;
                // Only sessionId is checked for NULL and may stay null; the two ints are read
                // directly.
                if (!cursor.isNull(sessionIdColumn)) {
                    sessionId = cursor.getString(sessionIdColumn);
                }
                int sessionIndex = cursor.getInt(sessionIndexColumn);
                int countRemoved = cursor.getInt(countRemovedColumn);
                removedEventEntity = new SessionWithRemovedEventEntity(sessionId, sessionIndex, countRemoved);
            }
            return removedEventEntity;
        } finally {
            // The cursor is closed and the query is released back to Room's pool on every path,
            // including exceptions, so the query is used once.
            cursor.close();
            this.query.release();
        }
    }
}
