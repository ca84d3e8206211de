/*
 * Runs a prepared Room query and returns the first column of its first row as an Integer. It
 * returns null when there is no row or that value is NULL.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleIntQuery implements Callable {
    public final PreferenceDaoImpl2 owner;
    public final RoomSQLiteQuery query;

    public SingleIntQuery(PreferenceDaoImpl2 owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        Integer result = null;
        RoomSQLiteQuery safeValue = this.query;
        PreferenceDaoImpl2 prefDao = this.owner;
        Cursor cursor = DBUtil.query(prefDao.database, safeValue, false, null);
        // The finally block closes the cursor and releases the query after the return value is
        // computed, and also when reading throws.
        try {
            if (cursor.moveToFirst()) {
                // A NULL cell is checked first, because getInt would otherwise read it as 0 and
                // hide the missing value.
                if (!cursor.isNull(0)) {
                    result = Integer.valueOf(cursor.getInt(0));
                }
            }
            return result;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
