/*
 * Room insertion adapter that writes a CommonEventEntity into common_events. The event is stored
 * as a blob produced by EventConverter.toBytes.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventInsertAdapter extends EntityInsertionAdapter<CommonEventEntity> {
    public CommonEventInsertAdapter(PreferenceDaoImpl2 PreferenceDaoImpl2, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.database = PreferenceDaoImpl2;
    }

    public final PreferenceDaoImpl2 database;

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonEventEntity commonEventEntity) {
        byte[] serialize = EventConverter.toBytes(commonEventEntity.event);
        // A null serialization result is stored as SQL NULL in the event column.
        if (serialize == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, serialize);
        }
        // nullif(?, 0) in the query writes an eventId of 0 as NULL instead of 0. Any other id,
        // such as 42, is written as given, and INSERT OR REPLACE resolves a conflict on it by
        // replacing the existing row.
        supportSQLiteStatement.bindLong(2, commonEventEntity.eventId);
        supportSQLiteStatement.bindLong(3, (long) commonEventEntity.attemptNumber);
        // is_sending is stored as an integer flag: 1 for true, 0 for false.
        supportSQLiteStatement.bindLong(4, (long) (commonEventEntity.isSending ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
