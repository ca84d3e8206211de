/*
 * Runs a prepared Room query and returns its first row as a CommonEventEntity, or null when there
 * is no row. The event blob is decoded, and id, attempt_number and is_sending are read by column
 * name. The cursor is closed and the query released whether reading succeeds or throws.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleErrorEventQuery implements Callable {
    public final PreferenceDaoImpl2 owner;
    public final RoomSQLiteQuery query;

    public SingleErrorEventQuery(PreferenceDaoImpl2 owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        CommonEventEntity commonEventEntityResult = null;
        RoomSQLiteQuery safeValue = this.query;
        PreferenceDaoImpl2 prefDao = this.owner;
        // maybeCopy false returns the database cursor directly, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(prefDao.database, safeValue, false, null);
        try {
            // All four column indexes are resolved before moving the cursor; a missing column
            // throws, and the catch still closes the cursor and releases the query.
            int columnIndexEvent = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int columnIndexEventId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexAttemptNumber = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int columnIndextIsSending = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            // Only the first row is read and any further rows are ignored; an empty cursor leaves
            // the result null.
            if (cursor.moveToFirst()) {
                byte[] blob;
                // A NULL event column passes null to EventConverter.fromBytes rather than an empty
                // array.
                if (cursor.isNull(columnIndexEvent)) {
                    blob = null;
                } else {
                    blob = cursor.getBlob(columnIndexEvent);
                }
                // Throws only if writeMutex is null; decoding does not use it.
                prefDao.writeMutex.getClass();
                InternalEvent internalEvent = EventConverter.fromBytes(blob);
                long eventId = cursor.getLong(columnIndexEventId);
                long attemptNumber = cursor.getLong(columnIndexAttemptNumber);
                // Any nonzero stored value reads as sending; for example, 1 gives true and 0 gives
                // false.
                boolean eventIsSending = cursor.getInt(columnIndextIsSending) != 0;
                CommonEventEntity commonEventEntity = new CommonEventEntity(
                    internalEvent,
                    eventId,
                    attemptNumber,
                    eventIsSending
                );
                commonEventEntityResult = commonEventEntity;
            }
            // release hands the query back to Room's pool, so neither the cursor nor the query may
            // be used after call returns or throws.
            cursor.close();
            this.query.release();
            return commonEventEntityResult;
        } catch (Throwable th) {
            cursor.close();
            this.query.release();
            throw th;
        }
    }
}
