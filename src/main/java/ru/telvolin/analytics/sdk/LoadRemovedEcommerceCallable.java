/*
 * Reads every row of the given query into a SessionWithRemovedEcommerceEntity and returns them as
 * a list in cursor order; an empty result gives an empty list, never null.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadRemovedEcommerceCallable implements Callable {
    public final SessionWithRemovedEcommerceDao dao;
    public final RoomSQLiteQuery query;

    public LoadRemovedEcommerceCallable(SessionWithRemovedEcommerceDao sessionWithRemovedEcommerceDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionWithRemovedEcommerceDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up by name once before iterating; a query lacking any of
            // the three columns throws IllegalArgumentException before any row is read.
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int countRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countRemoved");
            // Sized from getCount so the list does not grow while filling, e.g. 3 rows give
            // capacity 3.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str;
                // A NULL sessionId stays null in the entity, while sessionIndex and countRemoved
                // are copied as ints.
                if (cursor.isNull(sessionIdIndex)) {
                    str = null;
                } else {
                    str = cursor.getString(sessionIdIndex);
                }
                int sessionIndex = cursor.getInt(sessionIndexIndex);
                int countRemoved = cursor.getInt(countRemovedIndex);
                arrayList.add(new SessionWithRemovedEcommerceEntity(str, sessionIndex, countRemoved));
            }
            return arrayList;
        } finally {
            // Cleanup runs whether or not mapping succeeded; release returns the query to Room's
            // pool, so this callable must not be invoked a second time.
            cursor.close();
            this.query.release();
        }
    }
}
