/*
 * Stores suggestion rows in the suggests table, each with location, featureId and scheduleId text
 * plus four integer counters. Rows are read back filtered by location alone, by location and
 * featureId, or by all three. The three reads repeat one column-to-object mapping in each method,
 * so a column change has to be made in all three. getSuggests and getByCategory return RxJava
 * Singles that run their query on subscription, getByQuery blocks the caller, and insert returns a
 * Completable. deleteByQuery removes no rows; it adds 1 to attemptCounter on matching rows.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import ru.welreza.storage.entity.suggests.SuggestStorage;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SuggestsDao_Impl implements SuggestsDao {
  private final RoomDatabase __db;

  // Built once and reused by every insert call.
  private final EntityInsertAdapter<SuggestStorage> __insertAdapterOfSuggestStorage;

  public SuggestsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Replace-on-conflict: a suggestion whose row clashes with a stored one replaces it, and all
    // counters take the incoming values.
    this.__insertAdapterOfSuggestStorage = new EntityInsertAdapter<SuggestStorage>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `suggests` (`location`,`featureId`,`leftAppearancesCounter`,`scheduleId`,`periodicity`,`attemptCounter`,`priority`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final SuggestStorage entity) {
        // Placeholders 1 to 7 follow the column list in createQuery. Text fields bind NULL when
        // null, and the four counters are bound as plain numbers.
        if (entity.getLocation() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLocation());
        }
        if (entity.getFeatureId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFeatureId());
        }
        statement.bindLong(3, entity.getLeftAppearancesCounter());
        if (entity.getScheduleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getScheduleId());
        }
        statement.bindLong(5, entity.getPeriodicity());
        statement.bindLong(6, entity.getAttemptCounter());
        statement.bindLong(7, entity.getPriority());
      }
    };
  }

  // Reports no type converters; every column is bound and read as text or an integer.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public Single getSuggests(final String scheduleId, final String location, final String type) {
    // Parameters and placeholders come in different orders: location fills the first placeholder,
    // type fills featureId in the second, and scheduleId fills the third. So getSuggests("s1",
    // "main", "promo") runs location = 'main' AND featureId = 'promo' AND scheduleId = 's1'.
    final String _sql = "SELECT * FROM suggests WHERE location = ? AND featureId = ? AND scheduleId = ?";
    // The query runs when the Single is subscribed to, read-only and outside a transaction. It
    // emits the list of matches, which is empty when there are none.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, and = NULL is never true in SQL, so any null argument yields
        // an empty list.
        if (location == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, location);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 3;
        if (scheduleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, scheduleId);
        }
        // Columns are looked up by name, so the SELECT * column order does not matter; a missing
        // name throws before any row is read.
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfFeatureId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureId");
        final int _columnIndexOfLeftAppearancesCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftAppearancesCounter");
        final int _columnIndexOfScheduleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleId");
        final int _columnIndexOfPeriodicity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "periodicity");
        final int _columnIndexOfAttemptCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attemptCounter");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final List<SuggestStorage> _result = new ArrayList<SuggestStorage>();
        while (_stmt.step()) {
          final SuggestStorage _item;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          // _tmpType carries the featureId column into the entity's second constructor argument.
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfFeatureId);
          }
          final int _tmpLeftAppearancesCounter;
          // Counter columns are read with getLong and cast to int with no NULL check, so a NULL
          // reads as 0.
          _tmpLeftAppearancesCounter = (int) (_stmt.getLong(_columnIndexOfLeftAppearancesCounter));
          final String _tmpScheduleId;
          if (_stmt.isNull(_columnIndexOfScheduleId)) {
            _tmpScheduleId = null;
          } else {
            _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId);
          }
          final int _tmpPeriodicity;
          _tmpPeriodicity = (int) (_stmt.getLong(_columnIndexOfPeriodicity));
          final int _tmpAttemptCounter;
          _tmpAttemptCounter = (int) (_stmt.getLong(_columnIndexOfAttemptCounter));
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_columnIndexOfPriority));
          // Argument order must match the SuggestStorage constructor: location, featureId,
          // leftAppearancesCounter, scheduleId, periodicity, attemptCounter, priority.
          _item = new SuggestStorage(_tmpLocation,_tmpType,_tmpLeftAppearancesCounter,_tmpScheduleId,_tmpPeriodicity,_tmpAttemptCounter,_tmpPriority);
          _result.add(_item);
        }
        // No match gives an empty list rather than an error.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<SuggestStorage> getByQuery(final String query) {
    final String _sql = "SELECT * FROM suggests WHERE location = ?";
    // A blocking, read-only lookup by location only. query is the location value, and a null one
    // matches no row.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfFeatureId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureId");
        final int _columnIndexOfLeftAppearancesCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftAppearancesCounter");
        final int _columnIndexOfScheduleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleId");
        final int _columnIndexOfPeriodicity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "periodicity");
        final int _columnIndexOfAttemptCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attemptCounter");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final List<SuggestStorage> _result = new ArrayList<SuggestStorage>();
        while (_stmt.step()) {
          final SuggestStorage _item;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfFeatureId);
          }
          final int _tmpLeftAppearancesCounter;
          _tmpLeftAppearancesCounter = (int) (_stmt.getLong(_columnIndexOfLeftAppearancesCounter));
          final String _tmpScheduleId;
          if (_stmt.isNull(_columnIndexOfScheduleId)) {
            _tmpScheduleId = null;
          } else {
            _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId);
          }
          final int _tmpPeriodicity;
          _tmpPeriodicity = (int) (_stmt.getLong(_columnIndexOfPeriodicity));
          final int _tmpAttemptCounter;
          _tmpAttemptCounter = (int) (_stmt.getLong(_columnIndexOfAttemptCounter));
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_columnIndexOfPriority));
          _item = new SuggestStorage(_tmpLocation,_tmpType,_tmpLeftAppearancesCounter,_tmpScheduleId,_tmpPeriodicity,_tmpAttemptCounter,_tmpPriority);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Single getByCategory(final String query, final String categoryId) {
    final String _sql = "SELECT * FROM suggests WHERE location = ? AND featureId = ?";
    // query fills location and categoryId fills featureId. scheduleId is not filtered, so rows
    // from every schedule at that location and feature are returned.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 2;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, categoryId);
        }
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfFeatureId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureId");
        final int _columnIndexOfLeftAppearancesCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leftAppearancesCounter");
        final int _columnIndexOfScheduleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduleId");
        final int _columnIndexOfPeriodicity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "periodicity");
        final int _columnIndexOfAttemptCounter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attemptCounter");
        final int _columnIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final List<SuggestStorage> _result = new ArrayList<SuggestStorage>();
        while (_stmt.step()) {
          final SuggestStorage _item;
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfFeatureId)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfFeatureId);
          }
          final int _tmpLeftAppearancesCounter;
          _tmpLeftAppearancesCounter = (int) (_stmt.getLong(_columnIndexOfLeftAppearancesCounter));
          final String _tmpScheduleId;
          if (_stmt.isNull(_columnIndexOfScheduleId)) {
            _tmpScheduleId = null;
          } else {
            _tmpScheduleId = _stmt.getText(_columnIndexOfScheduleId);
          }
          final int _tmpPeriodicity;
          _tmpPeriodicity = (int) (_stmt.getLong(_columnIndexOfPeriodicity));
          final int _tmpAttemptCounter;
          _tmpAttemptCounter = (int) (_stmt.getLong(_columnIndexOfAttemptCounter));
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_columnIndexOfPriority));
          _item = new SuggestStorage(_tmpLocation,_tmpType,_tmpLeftAppearancesCounter,_tmpScheduleId,_tmpPeriodicity,_tmpAttemptCounter,_tmpPriority);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable insert(final SuggestStorage suggestStorage) {
    // Nothing is written until the Completable is subscribed to. The insert then runs in a write
    // transaction, and the lambda returns Unit since the callback must yield a value.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfSuggestStorage.insert(_connection, suggestStorage);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void deleteByQuery(final String locadion) {
    // Adds 1 to attemptCounter on each row at this location whose leftAppearancesCounter is above
    // 0. No row is removed, and leftAppearancesCounter is left as it is. With rows A (left 2,
    // attempts 0) and B (left 0, attempts 3) at the location, A ends with 1 attempt and B keeps 3.
    final String _sql = "UPDATE suggests SET attemptCounter = attemptCounter + 1 WHERE location = ? AND leftAppearancesCounter > 0";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null locadion binds NULL, which matches no row, so nothing changes.
        if (locadion == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, locadion);
        }
        // Runs as a write inside a transaction; the number of rows changed is not reported back.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
