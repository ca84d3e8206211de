/*
 * Maps only the first row of the given query to a SessionWithRemovedEcommerceEntity and returns
 * null when the query yields no rows; any later rows are ignored, so which row counts as first
 * depends on the query's ordering.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LoadLatestRemovedEcommerceCallable implements Callable {
    public final SessionWithRemovedEcommerceDao dao;
    public final RoomSQLiteQuery query;

    public LoadLatestRemovedEcommerceCallable(SessionWithRemovedEcommerceDao sessionWithRemovedEcommerceDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionWithRemovedEcommerceDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        String str;
        SessionWithRemovedEcommerceEntity sessionWithRemovedEcommerceEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Names are resolved once up front; if the query does not select sessionId,
            // sessionIndex and countRemoved, getColumnIndexOrThrow throws
            // IllegalArgumentException.
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            // moveToFirst is false for an empty result, which gives a null return instead of an
            // exception.
            if (cursor.moveToFirst()) {
                // sessionId may be NULL in the row and is kept as null in the entity, while the
                // two int columns are read directly.
                if (cursor.isNull(sessionIdIndex)) {
                    str = null;
                } else {
                    str = cursor.getString(sessionIdIndex);
                }
                sessionWithRemovedEcommerceEntity = new SessionWithRemovedEcommerceEntity(str, cursor.getInt(sessionIndexIndex), cursor.getInt(countRemovedIndex));
            } else {
                sessionWithRemovedEcommerceEntity = null;
            }
            return sessionWithRemovedEcommerceEntity;
        } finally {
            // The cursor is closed and the query released even on failure; after release the query
            // goes back to Room's pool and must not be run again.
            cursor.close();
            this.query.release();
        }
    }
}
