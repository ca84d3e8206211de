/*
 * Room insertion adapter that writes a SessionWithRemovedEventEntity (its sessionId, sessionIndex
 * and countRemoved) into session_with_removed_event.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionWithRemovedEventInsertAdapter extends EntityInsertionAdapter<SessionWithRemovedEventEntity> {
    public SessionWithRemovedEventInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionWithRemovedEventEntity sessionWithRemovedEventEntity) {
        // A null sessionId is bound as SQL NULL rather than as a string.
        if (sessionWithRemovedEventEntity.sessionId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, sessionWithRemovedEventEntity.sessionId);
        }
        // nullif(?, 0) in the query turns a sessionIndex of 0 into NULL, while an index of 5 is
        // written as 5. INSERT OR REPLACE replaces any row that conflicts.
        supportSQLiteStatement.bindLong(2, (long) sessionWithRemovedEventEntity.sessionIndex);
        supportSQLiteStatement.bindLong(3, (long) sessionWithRemovedEventEntity.countRemoved);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)";
    }
}
