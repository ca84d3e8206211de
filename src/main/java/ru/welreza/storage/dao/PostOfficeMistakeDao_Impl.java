/*
 * Saves, deletes and lists post office mistake reports in the post_office_mistake table. Inserts
 * go through an adapter that binds seven columns, storing the boolean as 1 or 0 and turning the
 * mistakes and photos objects into text through two converters; getAll reverses each of those
 * steps when it reads. Writes run inside a transaction through DBUtil.performBlocking, and the
 * read runs on a read-only connection without one. The photos column uses the same converter class
 * as the feedback table's photos, so both tables store photos in one format.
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

import ru.welreza.storage.entity.po.Converters;
import ru.welreza.storage.entity.po.PostOfficeFeedbackPhotosListStorage;
import ru.welreza.storage.entity.po.mistake.MistakeConverter;
import ru.welreza.storage.entity.po.mistake.PostOfficeMistakeStorage;
import ru.welreza.storage.entity.po.mistake.PostOfficeSelectedMistakeStorage;

public final class PostOfficeMistakeDao_Impl implements PostOfficeMistakeDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertAdapter<PostOfficeMistakeStorage> __insertAdapterOfPostOfficeMistakeStorage;

  private final MistakeConverter __mistakeConverter = new MistakeConverter();

  private final Converters __converters = new Converters();

  public PostOfficeMistakeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPostOfficeMistakeStorage = new EntityInsertAdapter<PostOfficeMistakeStorage>() {
      @Override
      protected String createQuery() {
        // OR REPLACE plus nullif(?, 0) on the id: an entity whose id is 0 is written with a NULL
        // id, while one with an existing id replaces that row.
        return "INSERT OR REPLACE INTO `post_office_mistake` (`postalCode`,`address`,`isPochtomat`,`comment`,`mistakes`,`photos`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SQLiteStatement statement, PostOfficeMistakeStorage entity) {
        if (entity.getPostalCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostalCode());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAddress());
        }
        // true is stored as 1 and false as 0; getAll reads any non-zero value back as true.
        final int _tmp = entity.isPochtomat() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getComment());
        }
        // The mistakes object goes through MistakeConverter.toJson; a null result is stored as
        // NULL.
        final String _tmp_1 = __mistakeConverter.toJson(entity.getMistakes());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        final String _tmp_2 = __converters.toJson2(entity.getPhotos());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, _tmp_2);
        }
        // Bound as a plain long; the handling of 0 lives in the SQL.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insert(final PostOfficeMistakeStorage entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      this.__insertAdapterOfPostOfficeMistakeStorage.insert(_connection, entity);
      return null;
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void deleteById(final int id) {
    // Removes the row with this id; an id that matches no row changes nothing and raises no error.
    final String _sql = "DELETE FROM post_office_mistake WHERE id=?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<PostOfficeMistakeStorage> getAll() {
    // This reads the whole table ordered by id descending, so the newest rows come first.
    final String _sql = "SELECT * FROM post_office_mistake ORDER BY id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once for the whole result; a missing column throws
        // before any row is read.
        final int _columnIndexOfPostalCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postalCode");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfIsPochtomat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPochtomat");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _columnIndexOfMistakes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mistakes");
        final int _columnIndexOfPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photos");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<PostOfficeMistakeStorage> _result = new ArrayList<PostOfficeMistakeStorage>();
        while (_stmt.step()) {
          final String _tmpPostalCode;
          if (_stmt.isNull(_columnIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final boolean _tmpIsPochtomat;
          final int _tmp;
          // Read without a null check, cast to int and compared with 0, so 1 gives true and 0
          // gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsPochtomat));
          _tmpIsPochtomat = _tmp != 0;
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          final PostOfficeSelectedMistakeStorage _tmpMistakes;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfMistakes)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMistakes);
          }
          // fromJson receives null for a NULL column; the result then is whatever the converter
          // returns for null.
          _tmpMistakes = __mistakeConverter.fromJson(_tmp_1);
          final PostOfficeFeedbackPhotosListStorage _tmpPhotos;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPhotos);
          }
          _tmpPhotos = __converters.fromJson(_tmp_2);
          final PostOfficeMistakeStorage _item;
          // The constructor takes the six data columns; id is not among them, so it is set
          // afterwards from its own column.
          _item = new PostOfficeMistakeStorage(_tmpPostalCode,_tmpAddress,_tmpIsPochtomat,_tmpComment,_tmpMistakes,_tmpPhotos);
          final int _tmpId;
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

  // This DAO needs no externally supplied type converters.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
