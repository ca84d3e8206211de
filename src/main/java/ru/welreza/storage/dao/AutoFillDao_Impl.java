/*
 * Persists autofill entries in the auto_fill_entities table. Each entry is a list of fields,
 * stored as one text column through Converters.toJson and read back through fromJson, plus an
 * integer id. insertAll and deleteAll block the calling thread inside a write transaction. getAll
 * reads every row on the calling thread, with no Rx wrapper. One insert adapter built in the
 * constructor handles all writes, and a single Converters instance serves both directions.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.ud.AutoFillStorage;
import ru.welreza.storage.entity.ud.Converters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoFillDao_Impl implements AutoFillDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AutoFillStorage> __insertAdapterOfAutoFillStorage;

  // One instance serves both the insert adapter's bind step and getAll, so a change to its format
  // affects writing and reading together.
  private final Converters converters = new Converters();

  public AutoFillDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAutoFillStorage = new EntityInsertAdapter<AutoFillStorage>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set is given a new id
        // by SQLite. A nonzero id is inserted as given and the row is skipped on conflict.
        return "INSERT OR IGNORE INTO `auto_fill_entities` (`fields`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AutoFillStorage entity) {
        // A null result from toJson is stored as SQL NULL, and getAll later passes that NULL to
        // fromJson as null.
        final String _tmp = AutoFillDao_Impl.this.converters.toJson(entity.getFields());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, _tmp);
        }
        // The id is bound even when it is 0; the query's nullif decides what SQLite stores.
        statement.bindLong(2, entity.getId());
      }
    };
  }

  @Override
  public void deleteAll() {
    // A write transaction that blocks the caller and removes every autofill row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM auto_fill_entities";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(@NonNull final List<AutoFillStorage> list) {
    // The whole list goes in within one transaction. A row skipped by OR IGNORE does not stop the
    // rows after it.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAutoFillStorage.insert(_connection, list);
      return null;
    });
  }

  @NonNull
  @Override
  public List<AutoFillStorage> getAll() {
    final String _sql = "SELECT * FROM auto_fill_entities";
    // Read-only and outside a transaction; it blocks the calling thread until every row has been
    // read into the list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fields");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<AutoFillStorage> _result = new ArrayList<AutoFillStorage>();
        while (_stmt.step()) {
          final AutoFillStorage _item;
          final List _tmpFields;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfFields)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFields);
          }
          // The fields column, NULL included, goes through fromJson; what a NULL becomes is up to
          // that converter.
          _tmpFields = this.converters.fromJson(_tmp);
          _item = new AutoFillStorage(_tmpFields);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          // The constructor takes only the fields, so the stored id is set afterwards through
          // setId.
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No provided converters are needed, because Converters is created directly in a field.
    return Collections.emptyList();
  }
}
