/*
 * Room deletion adapter that removes the session_with_removed_event row whose sessionIndex equals
 * the entity's.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionWithRemovedEventDeleteAdapter extends EntityDeletionOrUpdateAdapter<SessionWithRemovedEventEntity> {
    public SessionWithRemovedEventDeleteAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionWithRemovedEventEntity sessionWithRemovedEventEntity) {
        // Only sessionIndex is bound, so sessionId and countRemoved play no part in choosing the
        // row. The int index widens to long for bindLong.
        supportSQLiteStatement.bindLong(1, (long) sessionWithRemovedEventEntity.sessionIndex);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_event` WHERE `sessionIndex` = ?";
    }
}
