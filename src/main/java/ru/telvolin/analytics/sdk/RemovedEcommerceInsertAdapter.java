/*
 * Room insertion adapter for session_with_removed_ecommerce that binds the entity's three fields
 * in column order and replaces any row that conflicts on a unique key.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class RemovedEcommerceInsertAdapter extends EntityInsertionAdapter<SessionWithRemovedEcommerceEntity> {
    public RemovedEcommerceInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a sessionIndex of 0 into NULL, e.g. 0 gives NULL and 4 gives 4; if
        // that column is an INTEGER PRIMARY KEY, NULL lets SQLite pick the next rowid.
        return "INSERT OR REPLACE INTO `session_with_removed_ecommerce` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionWithRemovedEcommerceEntity sessionWithRemovedEcommerceEntity) {
        String str = sessionWithRemovedEcommerceEntity.sessionId;
        // A null sessionId must be bound with bindNull, since bindString does not take null.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        // Both ints are widened to long; placeholder 2 passes through nullif in the query.
        supportSQLiteStatement.bindLong(2, (long) sessionWithRemovedEcommerceEntity.sessionIndex);
        supportSQLiteStatement.bindLong(3, (long) sessionWithRemovedEcommerceEntity.countRemoved);
    }
}
