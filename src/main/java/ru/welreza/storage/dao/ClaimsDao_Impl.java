/*
 * Stores claims and their detail records in SQLite through Room and exposes claim lists as RxJava
 * Flowables, which run their query again whenever a watched table changes. Claims and details live
 * in separate tables linked by uuId. getClaimById reads the matching claims, collects their uuIds,
 * has loadClaimDetails fetch the claim_details rows for those keys, and then pairs each claim with
 * its detail or with null. Dates travel as long values through the room Converters, while status
 * and attachments travel as text through the claims Converters, so the write and read paths rely
 * on each converter pair matching. Every write runs in a blocking write transaction.
 */
package ru.welreza.storage.dao;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import ru.welreza.entities.claims.Claim;
import ru.welreza.entities.claims.ClaimDetail;
import ru.welreza.entities.claims.ClaimDetailStorage;
import ru.welreza.storage.room.Converters;

public final class ClaimsDao_Impl implements ClaimsDao {
  /**
   * All Flowable queries and blocking writes take their connections from this database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a claim's detail record. It is keyed by the same uuId that getClaimById uses to attach
   * it.
   */
  private final EntityInsertAdapter<ClaimDetailStorage> __insertAdapterOfClaimDetailStorage;

  private final EntityInsertAdapter<Claim> __insertAdapterOfClaim;

  /**
   * Converts Date values to Long and back for createDate, answerDate and deadlineDate.
   */
  private final Converters __converters = new Converters();

  /**
   * Converts claim status and attachment lists to text and back. It has a separate field because
   * it is a different Converters class from the one above.
   */
  private final ru.welreza.entities.claims.Converters __claimConverters = new ru.welreza.entities.claims.Converters();

  public ClaimsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfClaimDetailStorage = new EntityInsertAdapter<ClaimDetailStorage>() {
      @Override
      protected @NonNull String createQuery() {
        // A detail that collides with an existing key replaces the old row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `claim_details` (`uuId`,`claimDescription`,`deadlineDate`,`attachments`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ClaimDetailStorage entity) {
        if (entity.getUuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUuId());
        }
        if (entity.getClaimDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getClaimDescription());
        }
        // A null date, or a null result from the converter, is stored as SQL NULL, and on read
        // longToDate then receives null.
        final Long _tmp = __converters.dateToLong(entity.getDeadlineDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The whole attachment list is stored in one text column. Its format is whatever
        // attachmentsToJson writes, and loadClaimDetails reads it back through
        // attachmentsFromJson.
        final String _tmp_1 = __claimConverters.attachmentsToJson(entity.getAttachments());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfClaim = new EntityInsertAdapter<Claim>() {
      @Override
      protected @NonNull String createQuery() {
        // A claim that collides with an existing key replaces the stored row, so inserting fresh
        // claims refreshes existing ones in place.
        return "INSERT OR REPLACE INTO `claims` (`uuId`,`id`,`createDate`,`answerDate`,`status`,`claimType`,`barcode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Claim entity) {
        if (entity.getUuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUuId());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getId());
        }
        final Long _tmp = __converters.dateToLong(entity.getCreateDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __converters.dateToLong(entity.getAnswerDate());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Status is stored as text. getClaims and getClaimDetails compare this text with the
        // literal COMPLETED, so their split depends on statusToJson writing exactly that text for
        // the completed status.
        final String _tmp_2 = __claimConverters.statusToJson(entity.getStatus());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
        if (entity.getClaimType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getClaimType());
        }
        if (entity.getBarcode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBarcode());
        }
      }
    };
  }

  @Override
  public void deleteAll() {
    // Removes every row from claims but none from claim_details. Leftover details attach again if
    // a claim with the same uuId is inserted later.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM claims";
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
  public void insertAll(final List<Claim> claims) {
    // The adapter binds each claim in the list to the same statement in turn, all inside this one
    // write transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfClaim.insert(_connection, claims);
      return null;
    });
  }

  @Override
  public Flowable<List<Claim>> getClaims() {
    // A row whose status is NULL appears neither here nor in getClaimDetails, because comparing
    // NULL with text yields NULL in SQL. Claims are listed newest created first, and since SQLite
    // sorts NULL below every value, claims with no createDate come last.
    final String _sql = "SELECT * FROM claims WHERE status !='COMPLETED' ORDER BY createDate DESC";
    // Watches only the claims table, so the Flowable emits on subscription and again after each
    // write to claims. Inserting a detail does not trigger it.
    return RxRoom.createFlowable(__db, false, new String[] {"claims"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfAnswerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answerDate");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfClaimType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "claimType");
        final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
        final List<Claim> _result = new ArrayList<Claim>();
        // Builds one Claim per row from the seven column indexes looked up above, and a NULL in
        // any nullable column becomes null.
        while (_stmt.step()) {
          final Claim _item;
          final String _tmpUuId;
          if (_stmt.isNull(_columnIndexOfUuId)) {
            _tmpUuId = null;
          } else {
            _tmpUuId = _stmt.getText(_columnIndexOfUuId);
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Date _tmpCreateDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreateDate);
          }
          // A missing createDate reaches longToDate as null.
          _tmpCreateDate = __converters.longToDate(_tmp);
          final Date _tmpAnswerDate;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfAnswerDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAnswerDate);
          }
          _tmpAnswerDate = __converters.longToDate(_tmp_1);
          final Claim.Status _tmpStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStatus);
          }
          // The stored status text is decoded by the same claims converter that wrote it.
          _tmpStatus = __claimConverters.statusFromJson(_tmp_2);
          final String _tmpClaimType;
          if (_stmt.isNull(_columnIndexOfClaimType)) {
            _tmpClaimType = null;
          } else {
            _tmpClaimType = _stmt.getText(_columnIndexOfClaimType);
          }
          final String _tmpBarcode;
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
          }
          _item = new Claim(_tmpUuId,_tmpId,_tmpCreateDate,_tmpAnswerDate,_tmpStatus,_tmpClaimType,_tmpBarcode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<Claim>> getClaimDetails() {
    // Returns only completed claims, latest answerDate first, as plain Claim objects. It reads no
    // claim_details rows.
    final String _sql = "SELECT * FROM claims WHERE status =='COMPLETED' ORDER BY answerDate DESC";
    // Like getClaims, it is triggered only by changes to the claims table.
    return RxRoom.createFlowable(__db, false, new String[] {"claims"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfAnswerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answerDate");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfClaimType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "claimType");
        final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
        final List<Claim> _result = new ArrayList<Claim>();
        while (_stmt.step()) {
          final Claim _item;
          final String _tmpUuId;
          if (_stmt.isNull(_columnIndexOfUuId)) {
            _tmpUuId = null;
          } else {
            _tmpUuId = _stmt.getText(_columnIndexOfUuId);
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Date _tmpCreateDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreateDate);
          }
          _tmpCreateDate = __converters.longToDate(_tmp);
          final Date _tmpAnswerDate;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfAnswerDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAnswerDate);
          }
          _tmpAnswerDate = __converters.longToDate(_tmp_1);
          final Claim.Status _tmpStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __claimConverters.statusFromJson(_tmp_2);
          final String _tmpClaimType;
          if (_stmt.isNull(_columnIndexOfClaimType)) {
            _tmpClaimType = null;
          } else {
            _tmpClaimType = _stmt.getText(_columnIndexOfClaimType);
          }
          final String _tmpBarcode;
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
          }
          _item = new Claim(_tmpUuId,_tmpId,_tmpCreateDate,_tmpAnswerDate,_tmpStatus,_tmpClaimType,_tmpBarcode);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<ClaimDetail>> getClaimById(final String uuId) {
    final String _sql = "SELECT * FROM claims WHERE uuId ==?";
    // Watches both tables, so a detail saved through insertDetail makes subscribers receive the
    // claim again with that detail attached.
    return RxRoom.createFlowable(__db, false, new String[] {"claim_details","claims"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null uuId binds NULL, which never equals any stored uuId, so the Flowable emits empty
        // lists.
        if (uuId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uuId);
        }
        final int _columnIndexOfUuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuId");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCreateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createDate");
        final int _columnIndexOfAnswerDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "answerDate");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfClaimType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "claimType");
        final int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
        // Maps each claim uuId to its detail. Every key starts with a null value that
        // loadClaimDetails replaces when a matching claim_details row exists.
        final ArrayMap<String, ClaimDetailStorage> _collectionClaimDetails = new ArrayMap<String, ClaimDetailStorage>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfUuId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfUuId);
          }
          if (_tmpKey != null) {
            // Putting the same uuId twice keeps one key, so each detail is fetched only once.
            _collectionClaimDetails.put(_tmpKey, null);
          }
        }
        // Rewinds the statement so the same rows are read again. Details must be loaded between
        // the two passes because the second pass only reads the map.
        _stmt.reset();
        loadClaimDetails(_connection, _collectionClaimDetails);
        final List<ClaimDetail> _result = new ArrayList<ClaimDetail>();
        while (_stmt.step()) {
          final ClaimDetail _item;
          final Claim _tmpClaim;
          final String _tmpUuId;
          if (_stmt.isNull(_columnIndexOfUuId)) {
            _tmpUuId = null;
          } else {
            _tmpUuId = _stmt.getText(_columnIndexOfUuId);
          }
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Date _tmpCreateDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreateDate);
          }
          _tmpCreateDate = __converters.longToDate(_tmp);
          final Date _tmpAnswerDate;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfAnswerDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAnswerDate);
          }
          _tmpAnswerDate = __converters.longToDate(_tmp_1);
          final Claim.Status _tmpStatus;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfStatus);
          }
          _tmpStatus = __claimConverters.statusFromJson(_tmp_2);
          final String _tmpClaimType;
          if (_stmt.isNull(_columnIndexOfClaimType)) {
            _tmpClaimType = null;
          } else {
            _tmpClaimType = _stmt.getText(_columnIndexOfClaimType);
          }
          final String _tmpBarcode;
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null;
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode);
          }
          _tmpClaim = new Claim(_tmpUuId,_tmpId,_tmpCreateDate,_tmpAnswerDate,_tmpStatus,_tmpClaimType,_tmpBarcode);
          final ClaimDetailStorage _tmpClaimDetailsCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfUuId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfUuId);
          }
          // A claim with no detail row, or with a NULL uuId, produces a ClaimDetail with a null
          // detail. For example, claim u1 with no claim_details row leaves {u1: null} and yields
          // ClaimDetail(claim, null).
          if (_tmpKey_1 != null) {
            _tmpClaimDetailsCollection = _collectionClaimDetails.get(_tmpKey_1);
          } else {
            _tmpClaimDetailsCollection = null;
          }
          _item = new ClaimDetail(_tmpClaim,_tmpClaimDetailsCollection);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertDetail(final ClaimDetailStorage detail) {
    // Runs in its own write transaction. Since getClaimById watches claim_details, its subscribers
    // see the new detail afterward.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfClaimDetailStorage.insert(_connection, detail);
      return null;
    });
  }

  /**
   * Returns an empty list because both converter objects are created directly in this class's
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void loadClaimDetails(final SQLiteConnection _connection,
      final ArrayMap<String, ClaimDetailStorage> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single IN clause: fetch in chunks
    if (_map.size() > 999) {
      // The false flag marks the values as single objects rather than lists. Each batch of at most
      // 999 keys is loaded through loadClaimDetailsChunk, and its results are copied back into
      // _map.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        loadClaimDetailsChunk(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `uuId`,`claimDescription`,`deadlineDate`,`attachments` FROM `claim_details` WHERE `uuId` IN (");
    final int _inputSize = _mapKeySet.size();
    // For example, two uuIds produce IN (?,?), and the binding loop below fills them in key-set
    // order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // If the uuId column cannot be found, the method returns early and every value stays null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "uuId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final ClaimDetailStorage _item_1;
            final String _tmpUuId;
            // Columns are read by position in SELECT-list order: 0 uuId, 1 claimDescription, 2
            // deadlineDate, 3 attachments.
            if (_stmt.isNull(0)) {
              _tmpUuId = null;
            } else {
              _tmpUuId = _stmt.getText(0);
            }
            final String _tmpClaimDescription;
            if (_stmt.isNull(1)) {
              _tmpClaimDescription = null;
            } else {
              _tmpClaimDescription = _stmt.getText(1);
            }
            final Date _tmpDeadlineDate;
            final Long _tmp;
            if (_stmt.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getLong(2);
            }
            _tmpDeadlineDate = __converters.longToDate(_tmp);
            final List<ClaimDetail.Attachment> _tmpAttachments;
            final String _tmp_1;
            if (_stmt.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(3);
            }
            // The attachments text is turned back into a list by the claims converter that wrote
            // it.
            _tmpAttachments = __claimConverters.attachmentsFromJson(_tmp_1);
            _item_1 = new ClaimDetailStorage(_tmpUuId,_tmpClaimDescription,_tmpDeadlineDate,_tmpAttachments);
            // If several rows share a uuId, put overwrites the earlier value, so the last row read
            // wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Lets the chunking helper's callback return Unit. It re-enters loadClaimDetails with a batch
   * small enough for a single IN clause.
   */
  private Unit loadClaimDetailsChunk(final SQLiteConnection _connection,
      final ArrayMap<String, ClaimDetailStorage> _map) {
    loadClaimDetails(_connection, _map);
    return Unit.INSTANCE;
  }
}
