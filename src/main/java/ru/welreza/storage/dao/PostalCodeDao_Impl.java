/*
 * Manages postal code rows in the postal_code table, which its queries locate by the pair of code
 * and creationTime. insert adds a row, getByCode and updateExpiry find rows by that pair,
 * replaceAll removes rows whose code and creationTime fall in two given lists, and getAll reads
 * everything. The same Converters instance turns creationTime into a Long both when writing and
 * when looking up, so a Date passed to a query matches the value that an insert stored for it.
 * Writes run inside a transaction through DBUtil.performBlocking, and reads run on a read-only
 * connection without one.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.welreza.storage.entity.pc.PostalCodeStorage;
import ru.welreza.storage.room.Converters;

public final class PostalCodeDao_Impl implements PostalCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PostalCodeStorage> __insertAdapterOfPostalCodeStorage;

  /**
   * Used only for the creationTime column, on write, on lookup and on read.
   */
  private final Converters __converters = new Converters();

  public PostalCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the four data columns are written; this entity has no id binding, unlike the other two
    // tables.
    this.__insertAdapterOfPostalCodeStorage = new EntityInsertAdapter<PostalCodeStorage>() {
      @Override
      protected String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped and leaves the existing
        // row in place. The two other DAOs use OR REPLACE instead.
        return "INSERT OR IGNORE INTO `postal_code` (`name`,`address`,`code`,`creationTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, PostalCodeStorage entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAddress());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCode());
        }
        // A null result from dateToLong stores NULL, and a later code=? AND creationTime=? lookup
        // can never match NULL.
        final Long _tmp = __converters.dateToLong(entity.getCreationTime());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
  }

  /**
   * This only deletes rows. With codes ["A","B"] and ids [10,20,30] it builds DELETE FROM
   * postal_code WHERE (code IN (?,?) AND creationTime IN (?,?,?)), with the codes on placeholders
   * 1 and 2 and the times on 3 to 5. Any row whose code is A or B and whose creationTime is 10, 20
   * or 30 is removed, so the two lists are not paired one to one.
   */
  @Override
  public void replaceAll(final List<String> codes, final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM postal_code WHERE (code IN (");
    // Both lists must be non-null because their sizes fix the placeholder counts; the SQL text is
    // built before the lambda runs.
    final int _inputSize = codes.size();
    // An empty list writes no placeholders and leaves IN (), which SQLite treats as matching
    // nothing, so the whole DELETE removes no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND creationTime IN (");
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : codes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // creation time placeholders follow the code placeholders
        _argIndex = 1 + _inputSize;
        // ids are bound against creationTime, so they must be in the same Long form that
        // dateToLong produced for the stored dates.
        for (Long _item_1 : ids) {
          if (_item_1 == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // One step runs the whole DELETE, whatever the number of rows it removes.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void updateExpiry(final String code, final String name, final Date creationTime) {
    // Changes only the name column, on rows that match both code and creationTime. A null code, or
    // a creationTime whose converted value is null, binds NULL, which = never matches, so nothing
    // is updated.
    final String _sql = "UPDATE postal_code SET name=? WHERE (code=? AND creationTime=?)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _argIndex = 2;
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, code);
        }
        _argIndex = 3;
        // Uses the same conversion as insert, so the stored creationTime compares equal.
        final Long _tmp = __converters.dateToLong(creationTime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insert(final PostalCodeStorage item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__insertAdapterOfPostalCodeStorage.insert(_connection, item);
      return null;
    });
  }

  @Override
  public PostalCodeStorage getByCode(final String code, final Date creationTime) {
    // Returns the first matching row, or null when there is none; if several rows share the pair,
    // only the first one SQLite returns is read.
    final String _sql = "SELECT * FROM postal_code WHERE (code=? AND creationTime=?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, code);
        }
        _argIndex = 2;
        final Long _tmp = __converters.dateToLong(creationTime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfCreationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationTime");
        final PostalCodeStorage _result;
        // A single step instead of a loop, so at most one row becomes an entity.
        if (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final Date _tmpCreationTime;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreationTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreationTime);
          }
          _tmpCreationTime = __converters.longToDate(_tmp_1);
          // Rebuilt from the four columns alone; there is no id to set.
          _result = new PostalCodeStorage(_tmpName,_tmpAddress,_tmpCode,_tmpCreationTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<PostalCodeStorage> getAll() {
    // No ORDER BY, so the row order is left to SQLite.
    final String _sql = "SELECT * FROM postal_code";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
        final int _columnIndexOfCreationTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "creationTime");
        final List<PostalCodeStorage> _result = new ArrayList<PostalCodeStorage>();
        while (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpCode;
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode);
          }
          final Date _tmpCreationTime;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreationTime)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationTime);
          }
          // The same converter that wrote creationTime turns it back into a Date.
          _tmpCreationTime = __converters.longToDate(_tmp);
          final PostalCodeStorage _item;
          _item = new PostalCodeStorage(_tmpName,_tmpAddress,_tmpCode,_tmpCreationTime);
          _result.add(_item);
        }
        // An empty list when the table has no rows.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // This DAO needs no externally supplied type converters.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
