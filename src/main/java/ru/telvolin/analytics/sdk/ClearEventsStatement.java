/*
 * Supplies one SQL statement that deletes every row of ecommerce_events, compiled once by
 * SharedSQLiteStatement and reused through acquire and release.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ClearEventsStatement extends SharedSQLiteStatement {
    public ClearEventsStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ecommerce_events";
    }
}
