/*
 * Maps TrackedGeofenceStorage objects to rows of the tracked_geofence table and back. Each public
 * method runs its SQL through DBUtil.performBlocking on the RoomDatabase passed to the
 * constructor: writes run in a transaction, and reads run read-only without one. Both adapters
 * bind the same five columns in the same order and turn the postOffice object into JSON text with
 * one shared Converters instance. getAll reverses that with fromJson. deleteByIds runs the
 * per-entity UPDATE, and updateAll runs the DELETE by barcode.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.geofence.Converters;
import ru.welreza.storage.entity.geofence.PostOfficeGeofenceStorage;
import ru.welreza.storage.entity.geofence.TrackedGeofenceStorage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedGeofenceDao_Impl implements TrackedGeofenceDao {
  private final RoomDatabase __db;

  @SuppressWarnings("deprecation")
  private final EntityInsertAdapter<TrackedGeofenceStorage> __insertAdapterOfTrackedGeofenceStorage;

  @SuppressWarnings("deprecation")
  private final EntityDeleteOrUpdateAdapter<TrackedGeofenceStorage> __updateAdapterOfTrackedGeofenceStorage;

  // One Converters instance is used by both adapters and by getAll, so JSON written by toJson is
  // read back by the same object's fromJson.
  private final Converters __converters = new Converters();

  public TrackedGeofenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTrackedGeofenceStorage = new EntityInsertAdapter<TrackedGeofenceStorage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final TrackedGeofenceStorage entity) {
        if (entity.getBarcode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getBarcode());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getItemName());
        }
        // postOffice is stored as JSON text; if the converter returns null, the column gets NULL.
        final String _tmp = TrackedGeofenceDao_Impl.this.__converters.toJson(entity.getPostOffice());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getLastShowingTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLastShowingTimestamp());
        }
        if (entity.getShowAgainType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getShowAgainType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes an existing row that conflicts with the new row on a unique or
        // primary key and stores the new row. An insert therefore overwrites stored fields such as
        // lastShowingTimestamp.
        return "INSERT OR REPLACE INTO `tracked_geofence` (`barcode`,`itemName`,`postOffice`,`lastShowingTimestamp`,`showAgainType`) VALUES (?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfTrackedGeofenceStorage = new EntityDeleteOrUpdateAdapter<TrackedGeofenceStorage>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final TrackedGeofenceStorage entity) {
        if (entity.getBarcode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getBarcode());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getItemName());
        }
        final String _tmp = TrackedGeofenceDao_Impl.this.__converters.toJson(entity.getPostOffice());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        if (entity.getLastShowingTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLastShowingTimestamp());
        }
        if (entity.getShowAgainType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getShowAgainType());
        }
        // A null barcode binds NULL here, and barcode = NULL matches no row, so such an entity
        // updates nothing.
        if (entity.getBarcode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBarcode());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE matters only if the SET values clash with another row on a unique or primary
        // key: that other row is deleted and the update proceeds.
        return "UPDATE OR REPLACE `tracked_geofence` SET `barcode` = ?,`itemName` = ?,`postOffice` = ?,`lastShowingTimestamp` = ?,`showAgainType` = ? WHERE `barcode` = ?";
      }
    };
  }

  // Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<TrackedGeofenceStorage> tracking) {
    // The arguments false, true ask for a writable connection inside a transaction, so the whole
    // list is inserted as one unit and an exception rolls it back.
    DBUtil.performBlocking(__db, false, true, _connection -> {
      __insertAdapterOfTrackedGeofenceStorage.insert(_connection, tracking);
      return null;
    });
  }

  // Updates the given rows, matched by barcode.
  @Override
  public void deleteByIds(final List<TrackedGeofenceStorage> tracking) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // handleMultiple runs the UPDATE once per entity inside the one transaction; an entity whose
      // barcode matches no row changes nothing.
      __updateAdapterOfTrackedGeofenceStorage.handleMultiple(_connection, tracking);
      return null;
    });
  }

  @Override
  public List<TrackedGeofenceStorage> getAll() {
    // The arguments true, false ask for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final String _sql = "SELECT * FROM tracked_geofence";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of letting the loop read the wrong field.
        final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
        final int _columnIndexOfItemName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemName");
        final int _columnIndexOfPostOffice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postOffice");
        final int _columnIndexOfLastShowingTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastShowingTimestamp");
        final int _columnIndexOfShowAgainType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showAgainType");
        final List<TrackedGeofenceStorage> _result = new ArrayList<TrackedGeofenceStorage>();
        while (_stmt.step()) {
          final String _tmpBarcode;
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
          }
          final String _tmpItemName;
          if (_stmt.isNull(_columnIndexOfItemName)) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _stmt.getText(_columnIndexOfItemName);
          }
          final PostOfficeGeofenceStorage _tmpPostOffice;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfPostOffice)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfPostOffice);
          }
          // fromJson receives null when the column is NULL, so what a missing post office becomes
          // depends on Converters.
          _tmpPostOffice = __converters.fromJson(_tmp);
          final Long _tmpLastShowingTimestamp;
          if (_stmt.isNull(_columnIndexOfLastShowingTimestamp)) {
            _tmpLastShowingTimestamp = null;
          } else {
            _tmpLastShowingTimestamp = _stmt.getLong(_columnIndexOfLastShowingTimestamp);
          }
          final Integer _tmpShowAgainType;
          if (_stmt.isNull(_columnIndexOfShowAgainType)) {
            _tmpShowAgainType = null;
          } else {
            // The stored integer is narrowed to int; a value outside the int range would lose its
            // high bits.
            _tmpShowAgainType = (int) _stmt.getLong(_columnIndexOfShowAgainType);
          }
          _result.add(new TrackedGeofenceStorage(_tmpBarcode,_tmpItemName,_tmpPostOffice,_tmpLastShowingTimestamp,_tmpShowAgainType));
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or conversion
        // throws.
        _stmt.close();
      }
    });
  }

  // Deletes the rows whose barcode is in the given list.
  @Override
  public void updateAll(final List<String> allIds) {
    // The SQL is built before the transaction, with one placeholder per list element. For example,
    // three barcodes give DELETE FROM tracked_geofence WHERE barcode IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tracked_geofence WHERE barcode IN (");
    final int _inputSize = allIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are bound from 1 in list order. A null element binds NULL, which never
        // equals a barcode, so that element deletes nothing.
        int _argIndex = 1;
        for (String _item : allIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // A DELETE yields no result rows, so a single step executes it.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
