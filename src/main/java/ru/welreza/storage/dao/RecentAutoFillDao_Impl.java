/*
 * Saves and reads back rows of the recent_auto_fill table, each made of nine nullable text fields
 * plus an integer id, through a Room database. Writes go through one insert adapter built in the
 * constructor, whose column list and bind indexes must stay in step. Reads look up every column by
 * name and rebuild RecentAutoFillStorage objects. Each call runs through DBUtil.performBlocking,
 * so it blocks the calling thread until the database work ends. The two write methods pass false
 * for read-only and true for a transaction, and getAll passes the reverse.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.ud.RecentAutoFillStorage;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RecentAutoFillDao_Impl implements RecentAutoFillDao {
  // Database that every method hands to performBlocking; it supplies the connection each lambda
  // works on.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insertAll call, so its SQL and binding are shared
  // across all writes.
  private final EntityInsertAdapter<RecentAutoFillStorage> __insertAdapterOfRecentAutoFillStorage;

  public RecentAutoFillDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentAutoFillStorage = new EntityInsertAdapter<RecentAutoFillStorage>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with no id yet is not stored under a
        // literal 0. Any other id is inserted as given. OR REPLACE makes a clashing row overwrite
        // the existing one.
        return "INSERT OR REPLACE INTO `recent_auto_fill` (`fullName`,`address`,`postalCode`,`docType`,`series`,`number`,`issueDate`,`issuer`,`regAddress`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds one entity per row. Placeholders 1 to 9 take the text fields in the same order as
      // the column list in createQuery, and a null getter binds SQL NULL rather than text.
      // Changing one side without the other would put values in the wrong columns.
      @Override
      protected void bind(final SQLiteStatement statement,
          final RecentAutoFillStorage entity) {
        if (entity.getFullName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getFullName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAddress());
        }
        if (entity.getPostalCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPostalCode());
        }
        if (entity.getDocType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDocType());
        }
        if (entity.getSeries() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSeries());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getNumber());
        }
        if (entity.getIssueDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getIssueDate());
        }
        if (entity.getIssuer() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIssuer());
        }
        if (entity.getRegAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getRegAddress());
        }
        // Id goes last because its placeholder is the one wrapped in nullif, so moving it would
        // send a different column through that 0-to-NULL rule.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  // Reports no type converters: every column here is bound and read as plain text or a long.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void deleteAll() {
    // Removes every row, since the DELETE has no WHERE. The statement is closed in finally, so it
    // is released even when step throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM recent_auto_fill";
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
  public void insertAll(final List<RecentAutoFillStorage> photoPromoStorages) {
    // All entries are written on one connection inside one transaction; an empty list writes
    // nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRecentAutoFillStorage.insert(_connection, photoPromoStorages);
      return null;
    });
  }

  @Override
  public List<RecentAutoFillStorage> getAll() {
    final String _sql = "SELECT * FROM recent_auto_fill";
    // Read-only and without a transaction. Column indexes are looked up once before the loop, and
    // a missing column name makes getColumnIndexOrThrow throw before any row is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfDocType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "docType");
        final int _columnIndexOfSeries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfIssueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issueDate");
        final int _columnIndexOfIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issuer");
        final int _columnIndexOfRegAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "regAddress");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<RecentAutoFillStorage> _result = new ArrayList<RecentAutoFillStorage>();
        // One object per row; the query has no ORDER BY, so the list order is whatever SQLite
        // returns.
        while (_stmt.step()) {
          final RecentAutoFillStorage _item;
          final String _tmpFullName;
          // A NULL column gives a null field, not an empty string; the same holds for each text
          // column below.
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpPostalCode;
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          }
          final String _tmpDocType;
          if (_stmt.isNull(_columnIndexOfDocType)) {
            _tmpDocType = null;
          } else {
            _tmpDocType = _stmt.getText(_columnIndexOfDocType);
          }
          final String _tmpSeries;
          if (_stmt.isNull(_columnIndexOfSeries)) {
            _tmpSeries = null;
          } else {
            _tmpSeries = _stmt.getText(_columnIndexOfSeries);
          }
          final String _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber);
          }
          final String _tmpIssueDate;
          if (_stmt.isNull(_columnIndexOfIssueDate)) {
            _tmpIssueDate = null;
          } else {
            _tmpIssueDate = _stmt.getText(_columnIndexOfIssueDate);
          }
          final String _tmpIssuer;
          if (_stmt.isNull(_columnIndexOfIssuer)) {
            _tmpIssuer = null;
          } else {
            _tmpIssuer = _stmt.getText(_columnIndexOfIssuer);
          }
          final String _tmpRegAddress;
          if (_stmt.isNull(_columnIndexOfRegAddress)) {
            _tmpRegAddress = null;
          } else {
            _tmpRegAddress = _stmt.getText(_columnIndexOfRegAddress);
          }
          // The constructor takes only the nine text fields, in table order, so the id is set on
          // the object afterwards.
          _item = new RecentAutoFillStorage(_tmpFullName,_tmpAddress,_tmpPostalCode,_tmpDocType,_tmpSeries,_tmpNumber,_tmpIssueDate,_tmpIssuer,_tmpRegAddress);
          // The id column is read as a long and narrowed to int for setId; getLong gives 0 for a
          // NULL value.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
