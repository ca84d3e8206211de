/*
 * Room insertion adapter that writes a SessionEntity's sessionIndex and sessionCountForDevice into
 * the session table.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionInsertAdapter extends EntityInsertionAdapter<SessionEntity> {
    public SessionInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SessionEntity sessionEntity) {
        // sessionIndex is bound as given, with no nullif, so an index of 0 is stored as 0. INSERT
        // OR REPLACE overwrites any row that conflicts with it.
        supportSQLiteStatement.bindLong(1, sessionEntity.sessionIndex);
        supportSQLiteStatement.bindLong(2, sessionEntity.sessionCountForDevice);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `session` (`sessionIndex`,`sessionCountForDevice`) VALUES (?,?)";
    }
}
