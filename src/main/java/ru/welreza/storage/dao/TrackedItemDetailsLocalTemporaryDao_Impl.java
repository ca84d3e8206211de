/*
 * Stores and reads rows of tracked_item_detail_local_temporary, each holding a delivery status and
 * a partner delivery status for a barcode and user id. Every method hands its work to
 * DBUtil.performBlocking. Writes (insert, the barcode-list delete named insertAll, and
 * updateDetail) run in a write transaction, while getCount and getByUser run read-only. Rows are
 * added whole through the insert adapter, changed in their two status columns by updateDetail, and
 * read back by getByUser, both of which match on barcode and userId.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.ti.TrackedItemDetailLocalTemporaryStorage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedItemDetailsLocalTemporaryDao_Impl implements TrackedItemDetailsLocalTemporaryDao {
  private final RoomDatabase __db;

  @SuppressWarnings("deprecation")
  private final EntityInsertAdapter<TrackedItemDetailLocalTemporaryStorage> __insertAdapterOfTrackedItemDetailLocalTemporaryStorage;

  public TrackedItemDetailsLocalTemporaryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackedItemDetailLocalTemporaryStorage = new EntityInsertAdapter<TrackedItemDetailLocalTemporaryStorage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final TrackedItemDetailLocalTemporaryStorage entity) {
        // Positions follow the column list in createQuery. id and userId are primitives and are
        // bound directly, while the nullable text fields and the boxed timestamp bind NULL when
        // absent.
        statement.bindLong(1, entity.getId());
        if (entity.getBarcode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getBarcode());
        }
        statement.bindLong(3, entity.getUserId());
        if (entity.getDeliveryStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDeliveryStatus());
        }
        if (entity.getPartnerDeliveryStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPartnerDeliveryStatus());
        }
        if (entity.getRoverDeliveryArrivedTimestamp() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRoverDeliveryArrivedTimestamp());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a unique or primary key before
        // inserting. nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is not
        // stored under key 0; if id is an INTEGER PRIMARY KEY, SQLite then assigns the next rowid.
        return "INSERT OR REPLACE INTO `tracked_item_detail_local_temporary` (`id`,`barcode`,`userId`,`deliveryStatus`,`partnerDeliveryStatus`,`roverDeliveryArrivedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  // Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  // Returns the number of rows.
  @Override
  public int getCount() {
    // COUNT(*) without GROUP BY yields exactly one row, so the 0 branch covers only a step that
    // finds nothing. The long count is narrowed to int.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final String _sql = "SELECT COUNT(*) FROM tracked_item_detail_local_temporary";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insert(final TrackedItemDetailLocalTemporaryStorage details) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // A single entity is inserted in its own write transaction; the id the database assigns is
      // not returned to the caller.
      __insertAdapterOfTrackedItemDetailLocalTemporaryStorage.insert(_connection, details);
      return null;
    });
  }

  // Deletes the rows whose barcode is in the given list.
  @Override
  public void insertAll(final List<String> allIds) {
    // The SQL is built outside the transaction with one placeholder per barcode; for the list
    // ["A", "B"] it ends in IN (?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tracked_item_detail_local_temporary WHERE barcode IN (");
    final int _inputSize = allIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Barcodes are bound from position 1 in list order; a null element binds NULL, and barcode
        // IN (NULL) matches no row.
        int _argIndex = 1;
        for (String _item : allIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step executes the DELETE; no rows are read back.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TrackedItemDetailLocalTemporaryStorage> getByUser(final String barcode, final long userId) {
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      // Both conditions must hold, so a row is returned only for that barcode and that user. A
      // null barcode binds NULL, and = NULL is never true, so the result is then an empty list.
      final String _sql = "SELECT * FROM tracked_item_detail_local_temporary WHERE barcode=? AND userId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (barcode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, barcode);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryStatus");
        final int _columnIndexOfPartnerDeliveryStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "partnerDeliveryStatus");
        final int _columnIndexOfRoverDeliveryArrivedTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roverDeliveryArrivedTimestamp");
        final List<TrackedItemDetailLocalTemporaryStorage> _result = new ArrayList<TrackedItemDetailLocalTemporaryStorage>();
        while (_stmt.step()) {
          final TrackedItemDetailLocalTemporaryStorage _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpBarcode;
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpDeliveryStatus;
          if (_stmt.isNull(_columnIndexOfDeliveryStatus)) {
            _tmpDeliveryStatus = null;
          } else {
            _tmpDeliveryStatus = _stmt.getText(_columnIndexOfDeliveryStatus);
          }
          final String _tmpPartnerDeliveryStatus;
          if (_stmt.isNull(_columnIndexOfPartnerDeliveryStatus)) {
            _tmpPartnerDeliveryStatus = null;
          } else {
            _tmpPartnerDeliveryStatus = _stmt.getText(_columnIndexOfPartnerDeliveryStatus);
          }
          final Long _tmpRoverDeliveryArrivedTimestamp;
          if (_stmt.isNull(_columnIndexOfRoverDeliveryArrivedTimestamp)) {
            _tmpRoverDeliveryArrivedTimestamp = null;
          } else {
            _tmpRoverDeliveryArrivedTimestamp = _stmt.getLong(_columnIndexOfRoverDeliveryArrivedTimestamp);
          }
          // Values go to the constructor in the same order the insert adapter binds them: id,
          // barcode, userId, the two statuses, then the rover arrival timestamp.
          _item = new TrackedItemDetailLocalTemporaryStorage(_tmpId,_tmpBarcode,_tmpUserId,_tmpDeliveryStatus,_tmpPartnerDeliveryStatus,_tmpRoverDeliveryArrivedTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateDetail(final String barcode, final long userId, final String deliveryStatus,
      final String partnerDeliveryStatus) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // Only the two status columns change, so id and the rover arrival timestamp keep their
      // stored values. If no row matches the barcode and userId, nothing changes and no error is
      // raised.
      final String _sql = "UPDATE tracked_item_detail_local_temporary SET deliveryStatus=?, partnerDeliveryStatus=? WHERE barcode=? AND userId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameter order follows the SQL: the two new statuses come first, then the barcode and
        // userId of the WHERE clause.
        int _argIndex = 1;
        if (deliveryStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deliveryStatus);
        }
        _argIndex = 2;
        if (partnerDeliveryStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, partnerDeliveryStatus);
        }
        _argIndex = 3;
        if (barcode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, barcode);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
