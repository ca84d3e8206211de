/*
 * Keeps user rows identified by a device token and a pochtaIdToken in the users table, extending
 * the abstract UserDao. insertUser writes a row and returns its rowid, and getUser reads the first
 * row matching both tokens. getOrCreateUser runs the base class's logic inside a write transaction
 * opened here. The entity's timestamp field and the table's id column carry the same value: the
 * insert binds getTimestamp as id, and getUser copies id back with setTimestamp.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.welreza.entities.user.UserStorage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  @SuppressWarnings("deprecation")
  private final EntityInsertAdapter<UserStorage> __insertAdapterOfUserStorage;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserStorage = new EntityInsertAdapter<UserStorage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final UserStorage entity) {
        if (entity.getDeviceToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getDeviceToken());
        }
        if (entity.getPochtaIdToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPochtaIdToken());
        }
        // The timestamp is bound into the id column. nullif in the SQL turns 0 into NULL, so a
        // user with timestamp 0 gets a database-assigned id if id is an INTEGER PRIMARY KEY.
        statement.bindLong(3, entity.getTimestamp());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`deviceToken`,`pochtaIdToken`,`id`) VALUES (?,?,nullif(?, 0))";
      }
    };
  }

  // Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public long insertUser(final UserStorage user) {
    return (long)(DBUtil.performBlocking(__db, false, true, _connection -> {
      // insertAndReturnId yields the rowid of the stored row, and the cast unboxes the result from
      // performBlocking to long.
      return __insertAdapterOfUserStorage.insertAndReturnId(_connection, user);
    }));
  }

  @Override
  public UserStorage getUser(final String deviceToken, final String pochtaIdToken) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final String _sql = "SELECT * FROM users WHERE deviceToken = ? AND pochtaIdToken = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null token binds NULL, and = NULL is never true, so getUser then finds no row and
        // returns null.
        if (deviceToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceToken);
        }
        _argIndex = 2;
        if (pochtaIdToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pochtaIdToken);
        }
        final int _columnIndexOfDeviceToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceToken");
        final int _columnIndexOfPochtaIdToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pochtaIdToken");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final UserStorage _result;
        // Only the first matching row is read, so further rows with the same tokens are ignored;
        // if no row matches, the result is null.
        if (_stmt.step()) {
          final String _tmpDeviceToken;
          if (_stmt.isNull(_columnIndexOfDeviceToken)) {
            _tmpDeviceToken = null;
          } else {
            _tmpDeviceToken = _stmt.getText(_columnIndexOfDeviceToken);
          }
          final String _tmpPochtaIdToken;
          if (_stmt.isNull(_columnIndexOfPochtaIdToken)) {
            _tmpPochtaIdToken = null;
          } else {
            _tmpPochtaIdToken = _stmt.getText(_columnIndexOfPochtaIdToken);
          }
          // The constructor takes only the two tokens, so the id column is applied afterwards as
          // the timestamp.
          _result = new UserStorage(_tmpDeviceToken,_tmpPochtaIdToken);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _result.setTimestamp(_tmpTimestamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the base implementation inside a write transaction.
  @Override
  public UserStorage getOrCreateUser(final String deviceToken, final String pochtaIdToken) {
    // The arguments false, true open a writable connection inside a transaction around the base
    // method, so an exception thrown from it rolls that transaction back.
    return DBUtil.performBlocking(__db, false, true, _connection -> {
      return super.getOrCreateUser(deviceToken, pochtaIdToken);
    });
  }
}
