/*
 * Runs a prepared Room query and maps at most its first row into a SessionEntity, returning null
 * for an empty result.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SessionStatsLoader implements Callable {
    public final SessionRepository dao;
    public final RoomSQLiteQuery query;

    public SessionStatsLoader(SessionRepository sessionRepository, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionRepository;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        SessionEntity sessionEntity = null;
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            int sessionIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int sessionCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
            if (cursor.moveToFirst()) {
                // sessionIndex is read as an int and sessionCountForDevice as a long, in the
                // SessionEntity constructor's argument order.
                sessionEntity = new SessionEntity(cursor.getInt(sessionIndexColumn), cursor.getLong(sessionCountColumn));
            }
            return sessionEntity;
        } finally {
            // The cursor is closed and the pooled query released even if reading fails.
            cursor.close();
            this.query.release();
        }
    }
}
