/*
 * Binds an ErrorEventEntity into an INSERT OR REPLACE on error_events for Room's insertion
 * adapter. It stores the event as a serialized blob alongside its id, attempt count and sending
 * flag, and an existing row with the same key is replaced.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventInsertAdapter extends EntityInsertionAdapter<ErrorEventEntity> {
    /**
     * DAO holding the event converter; only its presence is checked before serializing.
     */
    public final CommonEventDaoImpl database;

    public ErrorEventInsertAdapter(CommonEventDaoImpl database, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.database = database;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ErrorEventEntity entity) {
        ErrorEventEntity value = entity;

        EventConverter eventConverter = this.database.eventConverter;
        InternalEvent event = value.event;

        // Used only to throw if the converter is null; serialization itself goes through the
        // static EventConverter.toBytes.
        eventConverter.getClass();
        byte[] byteArray = EventConverter.toBytes(event);
        // A null serialization result is stored as SQL NULL rather than an empty blob.
        if (byteArray == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, byteArray);
        }
        // An eventId of 0 is bound as is, but nullif(?, 0) in the query turns it into NULL for the
        // id column.
        statement.bindLong(2, value.eventId);
        statement.bindLong(3, value.attemptNumber);
        // SQLite has no boolean column type, so true is stored as 1 and false as 0.
        statement.bindLong(4, (long) (value.isSending ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
