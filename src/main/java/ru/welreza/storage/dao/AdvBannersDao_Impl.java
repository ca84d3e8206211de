/*
 * Stores advertising banners and a per-banner viewed flag in two Room tables, adv_banner and
 * adv_banner_local, through one shared RoomDatabase. Banner rows are written in bulk by insertAll
 * and cleared by deleteAll. Both block the calling thread inside a write transaction. Banners are
 * read back as a Flowable list of at most five. The viewed flag lives in its own table: insert
 * writes it and getById reads it, both wrapped in Rx types that run their SQL when subscribed. The
 * two insert adapters are built once in the constructor and reused for every write.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import ru.welreza.entities.adv.AdvBanner;
import ru.welreza.entities.adv.AdvBannerLocal;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvBannersDao_Impl implements AdvBannersDao {
  private final RoomDatabase __db;

  // Built once in the constructor; each insertAll call reuses this adapter's SQL and bind step for
  // every banner in the list.
  private final EntityInsertAdapter<AdvBanner> __insertAdapterOfAdvBanner;

  private final EntityInsertAdapter<AdvBannerLocal> __insertAdapterOfAdvBannerLocal;

  public AdvBannersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdvBanner = new EntityInsertAdapter<AdvBanner>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row whose key already exists overwrite the stored row.
        return "INSERT OR REPLACE INTO `adv_banner` (`bannerId`,`imageId`,`priority`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdvBanner entity) {
        // Parameter positions 1 to 4 follow the column order in createQuery, so adding or
        // reordering a column means changing both together.
        statement.bindLong(1, entity.getBannerId());
        statement.bindLong(2, entity.getImageId());
        statement.bindLong(3, entity.getPriority());
        // A null url is stored as SQL NULL, and getAll turns it back into null.
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
      }
    };
    this.__insertAdapterOfAdvBannerLocal = new EntityInsertAdapter<AdvBannerLocal>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `adv_banner_local` (`bannerId`,`wasViewed`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AdvBannerLocal entity) {
        statement.bindLong(1, entity.getBannerId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getById reads any nonzero
        // value back as true.
        final int _tmp = entity.getWasViewed() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void deleteAll() {
    // The arguments false, true make this a write that runs inside a transaction and blocks the
    // calling thread. Only adv_banner is cleared, so flags in adv_banner_local stay.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM adv_banner";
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
  public void insertAll(@NonNull final List<AdvBanner> invoices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes in within one transaction. With OR REPLACE, a banner whose id is
      // already stored overwrites the old row.
      __insertAdapterOfAdvBanner.insert(_connection, invoices);
      return null;
    });
  }

  @NonNull
  @Override
  public Single<AdvBannerLocal> getById(final int bannerId) {
    final String _sql = "SELECT * FROM adv_banner_local WHERE bannerId = ?";
    // Read-only and outside a transaction; the query runs when the Single is subscribed.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bannerId);
        final int _cursorIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
        final int _cursorIndexOfWasViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wasViewed");
        final AdvBannerLocal _result;
        if (_stmt.step()) {
          final int _tmpBannerId;
          _tmpBannerId = (int) (_stmt.getLong(_cursorIndexOfBannerId));
          final boolean _tmpWasViewed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfWasViewed));
          _tmpWasViewed = _tmp != 0;
          _result = new AdvBannerLocal(_tmpBannerId,_tmpWasViewed);
        } else {
          // When no row matches this bannerId, the result is null rather than an AdvBannerLocal
          // with a default flag.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public Completable insert(@NonNull final AdvBannerLocal data) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The adapter's OR REPLACE lets a later insert whose key is already stored overwrite the old
      // row, so writing a changed flag replaces the previous one.
      __insertAdapterOfAdvBannerLocal.insert(_connection, data);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  @Override
  public Flowable<List<AdvBanner>> getAll() {
    // Ascending priority with LIMIT 5: given banners with priorities 4, 1, 9, 2, 7, 3, the list
    // holds those with 1, 2, 3, 4, 7 in that order, and the one with 9 is left out.
    final String _sql = "SELECT * FROM adv_banner ORDER BY priority LIMIT 5";
    // The Flowable runs the query again and emits a new list whenever adv_banner is written
    // through this database, for example by insertAll or deleteAll. The false argument means no
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"adv_banner"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
        final int _cursorIndexOfImageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageId");
        final int _cursorIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final List<AdvBanner> _result = new ArrayList<AdvBanner>();
        while (_stmt.step()) {
          final AdvBanner _item;
          final int _tmpBannerId;
          _tmpBannerId = (int) (_stmt.getLong(_cursorIndexOfBannerId));
          final int _tmpImageId;
          _tmpImageId = (int) (_stmt.getLong(_cursorIndexOfImageId));
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_cursorIndexOfPriority));
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          _item = new AdvBanner(_tmpBannerId,_tmpImageId,_tmpPriority,_tmpUrl);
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
    // No provided type converters are needed, since every column maps directly to a SQLite type.
    return Collections.emptyList();
  }
}
