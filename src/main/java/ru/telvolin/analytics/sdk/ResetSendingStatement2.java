/*
 * Clears the sending flag on every error_events row still marked as sending, as a shared Room
 * statement that is compiled once and reused across executions.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatement2 extends SharedSQLiteStatement {
    public ResetSendingStatement2(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
