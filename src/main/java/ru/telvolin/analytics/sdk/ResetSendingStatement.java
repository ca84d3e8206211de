/*
 * Supplies a shared statement that sets is_sending to 0 on every ecommerce_events row flagged 1
 * and leaves rows already at 0 untouched.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetSendingStatement extends SharedSQLiteStatement {
    public ResetSendingStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ecommerce_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
