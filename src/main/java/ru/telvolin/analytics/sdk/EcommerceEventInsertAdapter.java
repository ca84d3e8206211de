/*
 * Binds each EcommerceEventEntity onto Room's prepared INSERT for ecommerce_events, first
 * serialising the event to bytes through the dao's EventConverter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EcommerceEventInsertAdapter extends EntityInsertionAdapter<EcommerceEventEntity> {
    public final EcommerceEventDao dao;

    public EcommerceEventInsertAdapter(EcommerceEventDao dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, EcommerceEventEntity obj) {
        EcommerceEventEntity ecommerceEventEntity = (EcommerceEventEntity) obj;
        EventConverter eventConverter = this.dao.eventConverter;
        InternalEvent internalEvent = ecommerceEventEntity.event;
        // getClass only makes a missing converter fail with a NullPointerException; toBytes itself
        // is called statically.
        eventConverter.getClass();
        byte[] eventBytes = EventConverter.toBytes(internalEvent);
        // A null byte array is written as SQL NULL rather than an empty blob.
        if (eventBytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, eventBytes);
        }
        // Binding indexes 1 to 4 follow the column order in createQuery. An eventId of 0 becomes
        // NULL through nullif, so 0 is never stored as a literal key.
        statement.bindLong(2, ecommerceEventEntity.eventId);
        statement.bindLong(3, ecommerceEventEntity.attemptNumber);
        // The boolean is stored as 1 or 0.
        statement.bindLong(4, ecommerceEventEntity.isSending ? 1L : 0L);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is replaced instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `ecommerce_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
    }
}
