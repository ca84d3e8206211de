/*
 * Reads the first column of the first row as an Integer, returning null when the result has no
 * rows or that value is NULL; for example, no rows give null and a single value 7 gives 7.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class QueryIntCallable implements Callable {
    public final CommonEventDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryIntCallable(CommonEventDaoImpl commonEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        boolean hasValue;
        Integer num;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The value is checked for NULL before getInt runs, so a NULL comes back as null
            // instead of a number.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                hasValue = false;
            } else {
                hasValue = true;
            }
            if (hasValue) {
                num = Integer.valueOf(cursor.getInt(0));
            } else {
                num = null;
            }
            return num;
        } finally {
            cursor.close();
            // The query is released back to Room's pool, so this callable can run only once.
            this.query.release();
        }
    }
}
