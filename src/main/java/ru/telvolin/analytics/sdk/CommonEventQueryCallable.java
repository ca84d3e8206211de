/*
 * Runs a prepared Room query and maps each row into an EcommerceEventEntity, decoding the event
 * blob with EventConverter.fromBytes.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CommonEventQueryCallable implements Callable<List<EcommerceEventEntity>> {
    public final EcommerceEventDao dao;
    public final RoomSQLiteQuery query;

    public CommonEventQueryCallable(EcommerceEventDao ecommerceEventDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ecommerceEventDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<EcommerceEventEntity> call() throws Exception {
        Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are looked up by name, so the query must return event, id, attempt_number
            // and is_sending. If any is missing, getColumnIndexOrThrow throws before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "event");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "attempt_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "is_sending");
            // The list is presized to the cursor's row count, and an empty result yields an empty
            // list rather than null.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                // A NULL event column reaches fromBytes as null. is_sending reads as true for any
                // nonzero value, so 1 gives true and 0 gives false.
                arrayList.add(new EcommerceEventEntity(EventConverter.fromBytes(query2.isNull(columnIndexOrThrow) ? null : query2.getBlob(columnIndexOrThrow)), query2.getLong(columnIndexOrThrow2), query2.getLong(columnIndexOrThrow3), query2.getInt(columnIndexOrThrow4) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the RoomSQLiteQuery released back to Room even when mapping
            // throws, so the query object is done with once call ends.
            query2.close();
            this.query.release();
        }
    }
}
