/*
 * Binds an ErrorEventEntity into an UPDATE on error_events, matching the row by its id and
 * rewriting the event blob, id, attempt count and sending flag.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<ErrorEventEntity> {
    /**
     * DAO holding the event converter; only its presence is checked before serializing.
     */
    public final CommonEventDaoImpl database;

    public ErrorEventUpdateAdapter(CommonEventDaoImpl database, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.database = database;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ErrorEventEntity entity) {
        ErrorEventEntity entity_ = entity;

        EventConverter eventConverter = this.database.eventConverter;
        InternalEvent event = entity_.event;

        // Used only to throw if the converter is null; the static EventConverter.toBytes does the
        // serializing.
        eventConverter.getClass();
        byte[] byteArray = EventConverter.toBytes(event);
        if (byteArray == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, byteArray);
        }
        // The id is bound twice, as the new value at parameter 2 and as the WHERE key at parameter
        // 5, so the matched row keeps the same id.
        statement.bindLong(2, entity_.eventId);
        statement.bindLong(3, entity_.attemptNumber);
        // Stored as 1 for true and 0 for false.
        statement.bindLong(4, (long) (entity_.isSending ? 1 : 0));
        statement.bindLong(5, entity_.eventId);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any other row that would clash on a uniqueness
        // constraint, instead of failing the update.
        return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }
}
