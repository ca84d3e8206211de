/*
 * Saves and reads filter rows of tracked_item_filters for a user id. insertAll writes a list of
 * TrackedItemsFiltersStorage in one write transaction, and countByUser and getByUser run read-only
 * queries filtered by userId, all through DBUtil.performBlocking. An entity with id 0 is written
 * with a NULL id, and getByUser copies the stored id back onto each entity with setId.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.ti.TrackedItemsFiltersStorage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedItemsFiltersDao_Impl implements TrackedItemsFiltersDao {
  private final RoomDatabase __db;

  @SuppressWarnings("deprecation")
  private final EntityInsertAdapter<TrackedItemsFiltersStorage> __insertAdapterOfTrackedItemsFiltersStorage;

  public TrackedItemsFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackedItemsFiltersStorage = new EntityInsertAdapter<TrackedItemsFiltersStorage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TrackedItemsFiltersStorage entity) {
        if (entity.getFilterId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFilterId());
        }
        // Position 3 is the id, which the SQL passes through nullif, so 0 becomes NULL. If id is
        // an INTEGER PRIMARY KEY, SQLite then assigns it, and OR REPLACE overwrites a row whose
        // key already matches.
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tracked_item_filters` (`filterId`,`userId`,`id`) VALUES (?,?,nullif(?, 0))";
      }
    };
  }

  // Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  // Returns the number of the user's rows.
  @Override
  public int countByUser(final long userId) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final String _sql = "SELECT COUNT(*) FROM tracked_item_filters WHERE userId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        // COUNT(*) yields one row, so the 0 fallback applies only if step finds none. The count is
        // narrowed from long to int.
        return _stmt.step() ? (int) _stmt.getLong(0) : 0;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TrackedItemsFiltersStorage> getByUser(final long userId) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final String _sql = "SELECT * FROM tracked_item_filters WHERE userId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        final int _columnIndexOfFilterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<TrackedItemsFiltersStorage> _result = new ArrayList<TrackedItemsFiltersStorage>();
        while (_stmt.step()) {
          final TrackedItemsFiltersStorage _item;
          final String _tmpFilterId;
          if (_stmt.isNull(_columnIndexOfFilterId)) {
            _tmpFilterId = null;
          } else {
            _tmpFilterId = _stmt.getText(_columnIndexOfFilterId);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          // The constructor takes only filterId and userId, so the stored id is set afterwards
          // with setId.
          _item = new TrackedItemsFiltersStorage(_tmpFilterId,_tmpUserId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(final List<TrackedItemsFiltersStorage> filters) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // All filters in the list are inserted in one transaction, so an exception rolls back the
      // whole batch; an empty list inserts nothing.
      __insertAdapterOfTrackedItemsFiltersStorage.insert(_connection, filters);
      return null;
    });
  }
}
