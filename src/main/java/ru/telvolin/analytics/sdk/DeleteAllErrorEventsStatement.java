/*
 * Shared Room statement that deletes every row in error_events. Callers acquire, execute and
 * release it through SharedSQLiteStatement.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteAllErrorEventsStatement extends SharedSQLiteStatement {
    public DeleteAllErrorEventsStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events";
    }
}
