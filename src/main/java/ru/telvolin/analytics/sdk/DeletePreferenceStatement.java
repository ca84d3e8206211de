/*
 * Shared Room statement that deletes every row of the preference table; the query has no
 * placeholders, so callers execute it without binding anything.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeletePreferenceStatement extends SharedSQLiteStatement {
    public DeletePreferenceStatement(AnalyticsDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM preference";
        return _query;
    }
}
