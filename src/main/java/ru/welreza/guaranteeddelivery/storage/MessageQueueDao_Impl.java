/*
 * Implements the message queue over the RichMessage table. insert appends a row, deleteByGuid and
 * deleteAll remove rows, and getAllMessages reads everything back in uid order. Each write runs in
 * its own transaction on the RoomDatabase it was built with. The delete statements are compiled
 * once and shared through acquire and release. All methods block and assert that they are not
 * inside a suspending transaction, so callers must be off the main thread or manage threading
 * themselves.
 */
package ru.welreza.guaranteeddelivery.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.guaranteeddelivery.storage.entities.RichMessage;

/**
 * Room's implementation of MessageQueueDao over the RichMessage table of LocalDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageQueueDao_Impl implements MessageQueueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RichMessage> __insertionAdapterOfRichMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGuid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The adapter and shared statements are built once here and reused for every call on this DAO.
  public MessageQueueDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRichMessage = new EntityInsertionAdapter<RichMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `RichMessage` (`uid`,`guid`,`dateStringISO8601`,`payload`,`connectionSettings`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RichMessage entity) {
        // Example: after rows 1, 2 and 3 exist and 3 is deleted, a message with uid 0 is stored as
        // 4, because AUTOINCREMENT never hands out 3 again. A nonzero uid that already exists
        // aborts the insert with a constraint error.
        statement.bindLong(1, entity.getUid());
        statement.bindString(2, entity.getGuid());
        statement.bindString(3, entity.getDateStringISO8601());
        statement.bindString(4, entity.getPayload());
        statement.bindString(5, entity.getConnectionSettings());
      }
    };
    this.__preparedStmtOfDeleteByGuid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM RichMessage WHERE guid = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM RichMessage";
      }
    };
  }

  @Override
  public void insert(final RichMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfRichMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGuid(final String guid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuid.acquire();
    // The guid is bound before the transaction; the outer finally returns the statement to the
    // pool even when the delete throws.
    _stmt.bindString(1, guid);
    try {
      __db.beginTransaction();
      try {
        // No matching guid deletes nothing and is not an error; the table has no unique index on
        // guid, so every matching row goes.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGuid.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row but keeps the table; uid numbering carries on from the highest id ever
        // used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RichMessage> getAllMessages() {
    // Ascending uid gives insertion order, since ids only grow.
    final String _sql = "SELECT * FROM RichMessage ORDER BY uid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfDateStringISO8601 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStringISO8601");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfConnectionSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionSettings");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<RichMessage> _result = new ArrayList<RichMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // uid is read with getInt, so uid values beyond the int range would not come back intact.
        _result.add(new RichMessage(
            _cursor.getInt(_cursorIndexOfUid),
            _cursor.getString(_cursorIndexOfGuid),
            _cursor.getString(_cursorIndexOfDateStringISO8601),
            _cursor.getString(_cursorIndexOfPayload),
            _cursor.getString(_cursorIndexOfConnectionSettings)));
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // LocalDatabase_Impl registers this empty list as the DAO's required type converters.
    return Collections.emptyList();
  }
}
