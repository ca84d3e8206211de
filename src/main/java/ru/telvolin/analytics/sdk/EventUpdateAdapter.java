/*
 * Room update adapter that rewrites one ecommerce_events row from an EcommerceEventEntity, turning
 * its event into bytes through EventConverter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEventEntity> {
    public final EcommerceEventDao dao;

    public EventUpdateAdapter(EcommerceEventDao ecommerceEventDao, AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
        this.dao = ecommerceEventDao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that a uniqueness conflict caused by the update removes the conflicting
        // row instead of failing the statement.
        return "UPDATE OR REPLACE `ecommerce_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EcommerceEventEntity ecommerceEventEntity) {
        // Calling getClass on the converter throws NullPointerException if the dao's converter
        // field is null, before anything is bound.
        EventConverter eventConverter = this.dao.eventConverter;
        InternalEvent internalEvent = ecommerceEventEntity.event;
        eventConverter.getClass();
        byte[] bytes = EventConverter.toBytes(internalEvent);
        // An event that converts to null bytes is stored as SQL NULL in the event column.
        if (bytes == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, bytes);
        }
        // The id goes to both slot 2, as the new value, and slot 5, in the WHERE clause, so the
        // row keeps its key; is_sending is stored as 1 or 0.
        supportSQLiteStatement.bindLong(2, ecommerceEventEntity.eventId);
        supportSQLiteStatement.bindLong(3, ecommerceEventEntity.attemptNumber);
        supportSQLiteStatement.bindLong(4, ecommerceEventEntity.isSending ? 1L : 0L);
        supportSQLiteStatement.bindLong(5, ecommerceEventEntity.eventId);
    }
}
