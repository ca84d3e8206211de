/*
 * Room DAO for the preference table: insertPreference suspends and runs through CoroutinesRoom
 * inside a transaction, while getPreference blocks the calling thread and reads at most one row.
 * Both methods share the one database instance held in the first field.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDaoImpl implements PreferenceDao {
    public final RoomDatabase __db;

    // Used only by insertPreference; created in the constructor from the same database.
    public final PreferenceInsertAdapter __insertAdapterOfDbSettingsEntity;

    public PreferenceDaoImpl(AnalyticsDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDbSettingsEntity
                = new PreferenceInsertAdapter(__db);
        new PreferenceUpdateAdapter(__db);
        new DeletePreferenceStatement(__db);
    }

    @Override
    public final Object insertPreference(final DbSettingsEntity preference, Continuation<? super Unit>
            continuation) {
        // true makes CoroutinesRoom run the callable as a transaction on Room's transaction
        // executor, and the call resumes the continuation with Unit.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                __db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the insert back.
                    __insertAdapterOfDbSettingsEntity.insert(preference);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final DbSettingsEntity getPreference() {
        // LIMIT 1 without ORDER BY: when several rows exist, which one comes back is left to
        // SQLite.
        final String _sql = "SELECT * FROM preference LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws IllegalStateException when called from inside a suspending Room transaction, so
        // this blocking read must run outside one.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCookieMatchingId = CursorUtil.getColumnIndexOrThrow(_cursor, "cookieMatchingMaId");
            final DbSettingsEntity _result;
            // An empty table gives null, not an exception.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCookieMatchingId;
                // cookieMatchingMaId is nullable in the row and stays null in the entity.
                if (_cursor.isNull(_cursorIndexOfCookieMatchingId)) {
                    _tmpCookieMatchingId = null;
                } else {
                    _tmpCookieMatchingId = _cursor.getString(_cursorIndexOfCookieMatchingId);
                }
                _result = new DbSettingsEntity(_tmpId, _tmpCookieMatchingId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes and the pooled query is released even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
