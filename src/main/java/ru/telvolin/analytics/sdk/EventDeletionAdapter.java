/*
 * Room deletion adapter that removes one ecommerce_events row per entity, matched by its primary
 * id.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter<EcommerceEventEntity> {
    public EventDeletionAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ecommerce_events` WHERE `id` = ?";
    }

    /**
     * There is only one placeholder, and it takes the entity's eventId, so no other entity field
     * affects which row is deleted.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EcommerceEventEntity ecommerceEventEntity) {
        supportSQLiteStatement.bindLong(1, ecommerceEventEntity.eventId);
    }
}
