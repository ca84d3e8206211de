/*
 * Room shared statement that deletes every row of common_events; Room compiles the DELETE once and
 * reuses it across acquire and release.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class CommonEventsClearStatement extends SharedSQLiteStatement {
    public CommonEventsClearStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM common_events";
    }
}
