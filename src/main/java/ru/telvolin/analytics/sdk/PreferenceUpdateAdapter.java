/*
 * Room update adapter that rewrites a preference row matched by its id.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceUpdateAdapter extends EntityDeletionOrUpdateAdapter<DbSettingsEntity> {
    public PreferenceUpdateAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes; an id that
        // matches no row updates zero rows.
        return "UPDATE OR ABORT `preference` SET `id` = ?,`cookieMatchingMaId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DbSettingsEntity dbSettingsEntity) {
        // The id is bound twice, at slot 1 as the new value and at slot 3 in the WHERE clause, so
        // the row keeps its key; a null cookieMatchingId becomes SQL NULL.
        supportSQLiteStatement.bindLong(1, dbSettingsEntity.id);
        String str = dbSettingsEntity.cookieMatchingId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, dbSettingsEntity.id);
    }
}
