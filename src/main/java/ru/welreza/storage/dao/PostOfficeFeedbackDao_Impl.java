/*
 * Stores and reads post office feedback rows in the post_office_feedback table through a Room
 * database handle. Inserts go through an insert adapter that binds all fifteen columns. Every
 * other method runs its own SQL inside DBUtil.performBlocking: writes run in a transaction and
 * reads run without one. Two converter instances turn the visit-purpose set, the photos and the
 * dates into text or numbers on write and back on read, and both query methods rebuild entities
 * with the same column-by-column mapping. A row's deliveryTime links the methods: deleteBefore
 * sets it, and getByUserId returns only rows where it is still NULL.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage;
import ru.welreza.storage.entity.po.feedback.PostOfficeFeedbackStorage;
import ru.welreza.storage.room.Converters;

public final class PostOfficeFeedbackDao_Impl implements PostOfficeFeedbackDao {
  /**
   * Database handle given to every performBlocking call; connections come from it per call and are
   * never kept in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; its SQL column list and its bind
   * positions must stay in step with each other.
   */
  private final EntityInsertAdapter<PostOfficeFeedbackStorage> __insertAdapterOfPostOfficeFeedbackStorage;

  /**
   * Handles the visit-purpose set and the deliveryTime column; reads use the paired methods of
   * this same class, so the stored format matches on the way back.
   */
  private final Converters __converters = new Converters();

  /**
   * A converter class from another package with the same simple name, hence the fully qualified
   * type; here it handles only the photos column.
   */
  private final ru.welreza.storage.entity.po.Converters __converters_1 = new ru.welreza.storage.entity.po.Converters();

  /**
   * Keeps the database and builds the insert adapter once, so each insert reuses the same SQL text
   * and binding code.
   */
  public PostOfficeFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPostOfficeFeedbackStorage = new EntityInsertAdapter<PostOfficeFeedbackStorage>() {
      @Override
      protected String createQuery() {
        // With OR REPLACE, an insert whose key already exists removes the old row and writes the
        // new one. The id placeholder is wrapped in nullif, so an id of 0 reaches SQLite as NULL;
        // if id is the table's integer primary key, SQLite then picks a fresh id, while an id such
        // as 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `post_office_feedback` (`postalCode`,`userId`,`visitPurposes`,`convenienceRating`,`tidinessRating`,`friendlinessRating`,`competenceRating`,`waitingTime`,`comment`,`photos`,`deliveryTime`,`rpoId`,`ratingType`,`humanRole`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SQLiteStatement statement, PostOfficeFeedbackStorage entity) {
        // Placeholders are numbered from 1 in the order of the INSERT column list. Each nullable
        // field is checked first so that a null goes through bindNull instead of being unboxed or
        // passed to bindText.
        if (entity.getPostalCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostalCode());
        }
        // userId is a primitive long, so it needs no null check.
        statement.bindLong(2, entity.getUserId());
        // The set is folded into one text value by the converter; if the converter returns null,
        // the column gets NULL.
        final String _tmp = __converters.setToString(entity.getVisitPurposes());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp);
        }
        // A null rating stays SQL NULL rather than becoming 0, so a read can tell a missing value
        // from a zero.
        if (entity.getConvenienceRating() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getConvenienceRating());
        }
        if (entity.getTidinessRating() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTidinessRating());
        }
        if (entity.getFriendlinessRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getFriendlinessRating());
        }
        if (entity.getCompetenceRating() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCompetenceRating());
        }
        if (entity.getWaitingTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getWaitingTime());
        }
        if (entity.getComment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getComment());
        }
        // Photos are turned into text by toJson2 of the po converter, the counterpart of fromJson
        // used when reading.
        final String _tmp_1 = __converters_1.toJson2(entity.getPhotos());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp_1);
        }
        // deliveryTime goes through dateToLong; a null result leaves the column NULL, which is the
        // condition getByUserId filters on.
        final Long _tmp_2 = __converters.dateToLong(entity.getDeliveryTime());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        if (entity.getRpoId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRpoId());
        }
        if (entity.getRatingType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRatingType());
        }
        if (entity.getHumanRole() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getHumanRole());
        }
        // Bound as a plain long; the step that turns 0 into NULL happens in the SQL, not here.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insert(final PostOfficeFeedbackStorage entity) {
    // The flags are read-only false and in-transaction true, so the insert runs as a write inside
    // its own transaction and the call blocks until it is done.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__insertAdapterOfPostOfficeFeedbackStorage.insert(_connection, entity);
      return null;
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void deleteBefore(final int id, final Date date) {
    // This updates the row with the given id rather than removing it: its deliveryTime becomes
    // date. Once that value is non-null the row no longer appears in getByUserId; a null date sets
    // the column back to NULL and the row appears again.
    final String _sql = "UPDATE post_office_feedback SET deliveryTime = ? WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The statement is prepared on the connection that DBUtil passes in and is closed in
      // finally, so it is released even when binding or step throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The same converter as insert is used, so the stored number has the same form as one
        // written by the adapter.
        final Long _tmp = __converters.dateToLong(date);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        // id is an int widened to long; placeholder 2 matches WHERE id=?.
        _stmt.bindLong(2, id);
        // One step runs the UPDATE. An id that matches no row changes nothing, and the method does
        // not report how many rows changed.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<PostOfficeFeedbackStorage> getByPostOffice(final String postalCode, final long userId) {
    // Returns every row for one user at one postal code, whether or not deliveryTime is set. A
    // null postalCode is bound as NULL, and postalCode=NULL is never true in SQL, so such a call
    // returns an empty list.
    final String _sql = "SELECT * FROM post_office_feedback WHERE userId=? AND postalCode=?";
    // The flags are read-only true and in-transaction false, so the query runs on a read
    // connection without opening a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding follows the SQL rather than the parameter list: userId is placeholder 1 and
        // postalCode is placeholder 2.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (postalCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, postalCode);
        }
        // Column positions are looked up by name once, before the loop, so SELECT * keeps working
        // whatever the table's column order is; a missing column throws before any row is read.
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfVisitPurposes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visitPurposes");
        final int _columnIndexOfConvenienceRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convenienceRating");
        final int _columnIndexOfTidinessRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tidinessRating");
        final int _columnIndexOfFriendlinessRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlinessRating");
        final int _columnIndexOfCompetenceRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "competenceRating");
        final int _columnIndexOfWaitingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "waitingTime");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfDeliveryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryTime");
        final int _columnIndexOfRpoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rpoId");
        final int _columnIndexOfRatingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ratingType");
        final int _columnIndexOfHumanRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanRole");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // Stays empty when no row matches, so callers get an empty list and never null.
        final List<PostOfficeFeedbackStorage> _result = new ArrayList<PostOfficeFeedbackStorage>();
        // step returns true for each row in turn and false after the last one.
        while (_stmt.step()) {
          final String _tmpPostalCode;
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Set<String> _tmpVisitPurposes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfVisitPurposes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfVisitPurposes);
          }
          // stringToSet receives null when the column is NULL; what comes back in that case is up
          // to the converter.
          _tmpVisitPurposes = __converters.stringToSet(_tmp);
          final Integer _tmpConvenienceRating;
          if (_stmt.isNull(_columnIndexOfConvenienceRating)) {
            _tmpConvenienceRating = null;
          } else {
            // Ratings come back as long and are cast to int, which keeps the low 32 bits; a value
            // written from an Integer always fits, so 4 reads back as 4.
            _tmpConvenienceRating = (int) (_stmt.getLong(_columnIndexOfConvenienceRating));
          }
          final Integer _tmpTidinessRating;
          if (_stmt.isNull(_columnIndexOfTidinessRating)) {
            _tmpTidinessRating = null;
          } else {
            _tmpTidinessRating = (int) (_stmt.getLong(_columnIndexOfTidinessRating));
          }
          final Integer _tmpFriendlinessRating;
          if (_stmt.isNull(_columnIndexOfFriendlinessRating)) {
            _tmpFriendlinessRating = null;
          } else {
            _tmpFriendlinessRating = (int) (_stmt.getLong(_columnIndexOfFriendlinessRating));
          }
          final Integer _tmpCompetenceRating;
          if (_stmt.isNull(_columnIndexOfCompetenceRating)) {
            _tmpCompetenceRating = null;
          } else {
            _tmpCompetenceRating = (int) (_stmt.getLong(_columnIndexOfCompetenceRating));
          }
          final Integer _tmpWaitingTime;
          if (_stmt.isNull(_columnIndexOfWaitingTime)) {
            _tmpWaitingTime = null;
          } else {
            _tmpWaitingTime = (int) (_stmt.getLong(_columnIndexOfWaitingTime));
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final PostOfficeFeedbackPhotosListStorage _tmpPhotos;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPhotos);
          }
          // The photos text is decoded by the same converter class that encoded it on insert.
          _tmpPhotos = __converters_1.fromJson(_tmp_1);
          final Date _tmpDeliveryTime;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfDeliveryTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeliveryTime);
          }
          // longToDate reverses dateToLong, so a deliveryTime written by insert or deleteBefore
          // reads back as a Date, and a NULL column yields whatever the converter gives for null.
          _tmpDeliveryTime = __converters.longToDate(_tmp_2);
          final String _tmpRpoId;
          if (_stmt.isNull(_columnIndexOfRpoId)) {
            _tmpRpoId = null;
          } else {
            _tmpRpoId = _stmt.getText(_columnIndexOfRpoId);
          }
          final String _tmpRatingType;
          if (_stmt.isNull(_columnIndexOfRatingType)) {
            _tmpRatingType = null;
          } else {
            _tmpRatingType = _stmt.getText(_columnIndexOfRatingType);
          }
          final String _tmpHumanRole;
          if (_stmt.isNull(_columnIndexOfHumanRole)) {
            _tmpHumanRole = null;
          } else {
            _tmpHumanRole = _stmt.getText(_columnIndexOfHumanRole);
          }
          final PostOfficeFeedbackStorage _item;
          // The constructor takes the fourteen data columns in table order but not id, so id is
          // set afterwards from its own column.
          _item = new PostOfficeFeedbackStorage(_tmpPostalCode,_tmpUserId,_tmpVisitPurposes,_tmpConvenienceRating,_tmpTidinessRating,_tmpFriendlinessRating,_tmpCompetenceRating,_tmpWaitingTime,_tmpComment,_tmpPhotos,_tmpDeliveryTime,_tmpRpoId,_tmpRatingType,_tmpHumanRole);
          final int _tmpId;
          // id is read as long and narrowed to int to fit setId.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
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
  public List<PostOfficeFeedbackStorage> getByUserId(final long userId) {
    // Returns only this user's rows whose deliveryTime is still NULL, so a row that deleteBefore
    // gave a non-null date drops out of the result.
    final String _sql = "SELECT * FROM post_office_feedback WHERE (deliveryTime IS NULL AND userId=?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // This query has a single placeholder, the user id.
        _stmt.bindLong(_argIndex, userId);
        // The row mapping below is the same as in getByPostOffice; any change to the entity's
        // columns has to be made in both loops.
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfVisitPurposes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visitPurposes");
        final int _columnIndexOfConvenienceRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "convenienceRating");
        final int _columnIndexOfTidinessRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tidinessRating");
        final int _columnIndexOfFriendlinessRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "friendlinessRating");
        final int _columnIndexOfCompetenceRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "competenceRating");
        final int _columnIndexOfWaitingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "waitingTime");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfDeliveryTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deliveryTime");
        final int _columnIndexOfRpoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rpoId");
        final int _columnIndexOfRatingType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ratingType");
        final int _columnIndexOfHumanRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "humanRole");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<PostOfficeFeedbackStorage> _result = new ArrayList<PostOfficeFeedbackStorage>();
        while (_stmt.step()) {
          final String _tmpPostalCode;
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          }
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final Set<String> _tmpVisitPurposes;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfVisitPurposes)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfVisitPurposes);
          }
          _tmpVisitPurposes = __converters.stringToSet(_tmp);
          final Integer _tmpConvenienceRating;
          if (_stmt.isNull(_columnIndexOfConvenienceRating)) {
            _tmpConvenienceRating = null;
          } else {
            _tmpConvenienceRating = (int) (_stmt.getLong(_columnIndexOfConvenienceRating));
          }
          final Integer _tmpTidinessRating;
          if (_stmt.isNull(_columnIndexOfTidinessRating)) {
            _tmpTidinessRating = null;
          } else {
            _tmpTidinessRating = (int) (_stmt.getLong(_columnIndexOfTidinessRating));
          }
          final Integer _tmpFriendlinessRating;
          if (_stmt.isNull(_columnIndexOfFriendlinessRating)) {
            _tmpFriendlinessRating = null;
          } else {
            _tmpFriendlinessRating = (int) (_stmt.getLong(_columnIndexOfFriendlinessRating));
          }
          final Integer _tmpCompetenceRating;
          if (_stmt.isNull(_columnIndexOfCompetenceRating)) {
            _tmpCompetenceRating = null;
          } else {
            _tmpCompetenceRating = (int) (_stmt.getLong(_columnIndexOfCompetenceRating));
          }
          final Integer _tmpWaitingTime;
          if (_stmt.isNull(_columnIndexOfWaitingTime)) {
            _tmpWaitingTime = null;
          } else {
            _tmpWaitingTime = (int) (_stmt.getLong(_columnIndexOfWaitingTime));
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final PostOfficeFeedbackPhotosListStorage _tmpPhotos;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __converters_1.fromJson(_tmp_1);
          final Date _tmpDeliveryTime;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfDeliveryTime)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeliveryTime);
          }
          _tmpDeliveryTime = __converters.longToDate(_tmp_2);
          final String _tmpRpoId;
          if (_stmt.isNull(_columnIndexOfRpoId)) {
            _tmpRpoId = null;
          } else {
            _tmpRpoId = _stmt.getText(_columnIndexOfRpoId);
          }
          final String _tmpRatingType;
          if (_stmt.isNull(_columnIndexOfRatingType)) {
            _tmpRatingType = null;
          } else {
            _tmpRatingType = _stmt.getText(_columnIndexOfRatingType);
          }
          final String _tmpHumanRole;
          if (_stmt.isNull(_columnIndexOfHumanRole)) {
            _tmpHumanRole = null;
          } else {
            _tmpHumanRole = _stmt.getText(_columnIndexOfHumanRole);
          }
          final PostOfficeFeedbackStorage _item_1;
          _item_1 = new PostOfficeFeedbackStorage(_tmpPostalCode,_tmpUserId,_tmpVisitPurposes,_tmpConvenienceRating,_tmpTidinessRating,_tmpFriendlinessRating,_tmpCompetenceRating,_tmpWaitingTime,_tmpComment,_tmpPhotos,_tmpDeliveryTime,_tmpRpoId,_tmpRatingType,_tmpHumanRole);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item_1.setId(_tmpId);
          _result.add(_item_1);
        }
        // An empty list when the user has no row with a NULL deliveryTime.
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
