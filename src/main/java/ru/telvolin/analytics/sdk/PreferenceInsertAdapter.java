/*
 * Room insertion adapter that writes a DbSettingsEntity into the preference table, binding its id
 * and cookieMatchingId.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter<DbSettingsEntity> {
    public PreferenceInsertAdapter(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a second insert with the same id overwrites the first row, so repeated
        // saves with id 1 leave one row; the field cookieMatchingId fills the cookieMatchingMaId
        // column.
        return "INSERT OR REPLACE INTO `preference` (`id`,`cookieMatchingMaId`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, DbSettingsEntity dbSettingsEntity) {
        DbSettingsEntity dbSettingsEntity2 = dbSettingsEntity;
        supportSQLiteStatement.bindLong(1, dbSettingsEntity2.id);
        String str = dbSettingsEntity2.cookieMatchingId;
        // A null value is stored as SQL NULL instead of being bound as a string.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
    }
}
