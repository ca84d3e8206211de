/*
 * Runs a prepared Room query and maps at most its first row into an EcommerceEventEntity. It
 * returns null when the cursor is empty.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class EcommerceEventLoader implements Callable {
    public final EcommerceEventDao dao;
    public final RoomSQLiteQuery query;

    public EcommerceEventLoader(EcommerceEventDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        EcommerceEventEntity ecommerceEventEntity = null;
        // The false argument asks for no copy of the cursor, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            // Columns are located by name, so the query may list them in any order. A missing
            // column makes getColumnIndexOrThrow throw before any row is read.
            int eventColumn = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int isSendingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            if (cursor.moveToFirst()) {
                byte[] blob = null;
                // A NULL event column is passed to fromBytes as a null array.
                if (!cursor.isNull(eventColumn)) {
                    blob = cursor.getBlob(eventColumn);
                }
                this.dao.eventConverter.getClass();
                // is_sending is read as an int, and any nonzero value counts as true.
                ecommerceEventEntity = new EcommerceEventEntity(EventConverter.fromBytes(blob), cursor.getLong(idColumn), cursor.getLong(attemptNumberColumn), cursor.getInt(isSendingColumn) != 0);
            }
            return ecommerceEventEntity;
        } finally {
            // The cursor is always closed, and the query is returned to Room's pool, so the query
            // must not be used after call returns.
            cursor.close();
            this.query.release();
        }
    }
}
