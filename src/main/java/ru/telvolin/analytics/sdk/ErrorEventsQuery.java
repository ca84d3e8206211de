/*
 * Runs a prepared Room query and maps every row into a CommonEventEntity. Each row's event blob is
 * decoded, and id, attempt_number and is_sending are read by column name. The cursor is closed and
 * the query released whether reading succeeds or throws.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ErrorEventsQuery implements Callable {
    public final PreferenceDaoImpl2 owner;
    public final RoomSQLiteQuery query;

    public ErrorEventsQuery(PreferenceDaoImpl2 owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        PreferenceDaoImpl2 prefDao = this.owner;
        RoomSQLiteQuery safeValue = this.query;
        // maybeCopy false returns the database cursor directly, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(prefDao.database, safeValue, false, null);
        try {
            // Column indexes are looked up once by name; a missing column throws before any row is
            // read, and the catch below still closes the cursor and releases the query.
            int columnIndexEvent = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int columnIndexEventId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexAttemptNumber = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int columnIndextIsSending = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // Sized by the row count; an empty result gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                byte[] serialized;
                // A NULL event column passes null to EventConverter.fromBytes rather than an empty
                // array.
                if (cursor.isNull(columnIndexEvent)) {
                    serialized = null;
                } else {
                    serialized = cursor.getBlob(columnIndexEvent);
                }
                // Throws only if writeMutex is null; decoding does not use it.
                prefDao.writeMutex.getClass();
                InternalEvent internalEvent = EventConverter.fromBytes(serialized);
                long eventId = cursor.getLong(columnIndexEventId);
                long attemptNumber = cursor.getLong(columnIndexAttemptNumber);
                // Any nonzero stored value reads as sending; for example, 1 gives true and 0 gives
                // false.
                boolean isSending = cursor.getInt(columnIndextIsSending) != 0;
                result.add(new CommonEventEntity(internalEvent, eventId, attemptNumber, isSending));
            }
            // release hands the query back to Room's pool, so neither the cursor nor the query may
            // be used after call returns or throws.
            cursor.close();
            this.query.release();
            return result;
        } catch (Throwable th) {
            cursor.close();
            this.query.release();
            throw th;
        }
    }
}
