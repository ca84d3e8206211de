/*
 * Turns every row of the given query into an ErrorEventEntity by decoding the event blob and
 * copying id, attempt count and sending flag, then returns them as a list.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadEventsCallable implements Callable {
    public final CommonEventDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LoadEventsCallable(CommonEventDaoImpl commonEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = commonEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indices are resolved by name once before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong data.
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int attemptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int sendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event column is passed to EventConverter as null rather than as an empty
                // array.
                byte[] blob = cursor.isNull(eventIndex) ? null : cursor.getBlob(eventIndex);
                InternalEvent event = EventConverter.fromBytes(blob);
                long id = cursor.getLong(idIndex);
                long attemptNumber = cursor.getLong(attemptIndex);
                // is_sending is stored as an integer; 0 reads as false and any other value, such
                // as 1, reads as true.
                boolean isSending = cursor.getInt(sendingIndex) != 0;
                arrayList.add(new ErrorEventEntity(event, id, attemptNumber, isSending));
            }
            return arrayList;
        } finally {
            // Both steps run even if decoding throws; release hands the query back to Room's pool,
            // so each instance can be called only once.
            cursor.close();
            this.query.release();
        }
    }
}
