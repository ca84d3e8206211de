/*
 * Room deletion adapter that removes session_with_removed_ecommerce rows matched by sessionIndex
 * alone; sessionId and countRemoved play no part in the match.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class RemovedEcommerceDeleteAdapter extends EntityDeletionOrUpdateAdapter<SessionWithRemovedEcommerceEntity> {
    public RemovedEcommerceDeleteAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `session_with_removed_ecommerce` WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionWithRemovedEcommerceEntity sessionWithRemovedEcommerceEntity) {
        // The int index is widened to long for bindLong and fills placeholder 1, the query's only
        // parameter.
        supportSQLiteStatement.bindLong(1, (long) sessionWithRemovedEcommerceEntity.sessionIndex);
    }
}
