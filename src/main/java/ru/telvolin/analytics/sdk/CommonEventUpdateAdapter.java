/*
 * Room update adapter that overwrites every column of a common_events row with the entity's
 * values. The row is found by the entity's eventId.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<CommonEventEntity> {
    public CommonEventUpdateAdapter(PreferenceDaoImpl2 PreferenceDaoImpl2, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.database = PreferenceDaoImpl2;
    }

    public final PreferenceDaoImpl2 database;

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonEventEntity commonEventEntity) {
        byte[] serialize = EventConverter.toBytes(commonEventEntity.event);
        // A null serialization result becomes SQL NULL in the event column.
        if (serialize == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, serialize);
        }
        // eventId is bound twice, as the new id value and again at placeholder 5 in the WHERE
        // clause, so the updated row keeps the same id.
        supportSQLiteStatement.bindLong(2, commonEventEntity.eventId);
        supportSQLiteStatement.bindLong(3, (long) commonEventEntity.attemptNumber);
        // is_sending becomes 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(4, (long) (commonEventEntity.isSending ? 1 : 0));
        supportSQLiteStatement.bindLong(5, commonEventEntity.eventId);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR REPLACE resolves a uniqueness conflict by deleting the other conflicting row
        // before applying this update.
        return "UPDATE OR REPLACE `common_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
