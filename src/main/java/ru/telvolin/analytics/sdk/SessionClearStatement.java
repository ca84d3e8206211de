/*
 * Room shared statement that deletes every row of the session table and is compiled once for
 * reuse.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionClearStatement extends SharedSQLiteStatement {
    public SessionClearStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM session";
    }
}
