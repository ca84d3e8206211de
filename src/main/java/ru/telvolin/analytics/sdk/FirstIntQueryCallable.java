/*
 * Runs a Room query and returns the first column of its first row as an Integer.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntQueryCallable implements Callable<Integer> {
    public final EcommerceEventDao dao;
    public final RoomSQLiteQuery query;

    public FirstIntQueryCallable(EcommerceEventDao ecommerceEventDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ecommerceEventDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Integer call() throws Exception {
        Integer num = null;
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Returns null when the result has no rows or when that first value is SQL NULL; any
            // further rows or columns are ignored.
            if (query2.moveToFirst() && !query2.isNull(0)) {
                num = Integer.valueOf(query2.getInt(0));
            }
            return num;
        } finally {
            // The cursor is closed and the query released to Room even when reading throws.
            query2.close();
            this.query.release();
        }
    }
}
