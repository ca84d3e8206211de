/*
 * Room deletion adapter that removes a single row from common_events by matching the entity's
 * eventId against the id column.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<CommonEventEntity> {
    public CommonEventDeleteAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonEventEntity commonEventEntity) {
        // Only eventId is bound to the one placeholder, so the entity's other fields have no
        // effect on which row is deleted.
        supportSQLiteStatement.bindLong(1, commonEventEntity.eventId);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `common_events` WHERE `id` = ?";
    }
}
