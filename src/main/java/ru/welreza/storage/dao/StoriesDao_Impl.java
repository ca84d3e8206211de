/*
 * Keeps two tables: stories holds each story's id, start date, image url and pages, and
 * stories_local holds per-story viewed and liked flags keyed by storyId. Story rows are written in
 * bulk with replace-on-conflict. The local row is created through insert and then changed in place
 * by the update, reset and delete methods. getAll joins the two tables and hands back an RxJava
 * Flowable that reruns the join whenever either table changes. The two converter fields are shared
 * by the write adapters and the join reader; they turn the start date into a Long and the page
 * list into JSON text.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.welreza.entities.stories.Story;
import ru.welreza.entities.stories.StoryWithLocal;
import ru.welreza.storage.entity.stories.StoryLocalStorage;
import ru.welreza.storage.room.Converters;
import ru.welreza.storage.room.StoriesConverter;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class StoriesDao_Impl implements StoriesDao {
  private final RoomDatabase __db;

  // Used only when writing startDate; the join reader never reads that column back and uses it
  // only for ordering.
  private final Converters __converters = new Converters();

  // Turns pages into JSON text on write and back into a list in loadStoriesWithLocal, so both
  // directions must agree on the format.
  private final StoriesConverter __storiesConverter = new StoriesConverter();

  private final EntityInsertAdapter<Story> __insertAdapterOfStory;

  private final EntityInsertAdapter<StoryLocalStorage> __insertAdapterOfStoryLocalStorage;

  public StoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Replace-on-conflict: a story whose row clashes with a stored one overwrites it wholesale,
    // pages included.
    this.__insertAdapterOfStory = new EntityInsertAdapter<Story>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stories` (`id`,`startDate`,`imageUrl`,`pages`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final Story entity) {
        statement.bindLong(1, entity.getId());
        // The converter result may be null, in which case startDate is stored as NULL.
        final Long _tmp = __converters.dateToLong(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImageUrl());
        }
        final String _tmp_1 = __storiesConverter.storyPagesToJson(entity.getPages());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp_1);
        }
      }
    };
    // Abort-on-conflict: inserting a local row that breaks a table constraint throws instead of
    // overwriting the stored flags.
    this.__insertAdapterOfStoryLocalStorage = new EntityInsertAdapter<StoryLocalStorage>() {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `stories_local` (`storyId`,`viewed`,`liked`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final StoryLocalStorage entity) {
        statement.bindLong(1, entity.getStoryId());
        // viewed is bound as 1 or 0 and never as NULL here. liked has three states: null, true and
        // false become NULL, 1 and 0.
        final int _tmp = entity.getViewed() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final Integer _tmp_1 = entity.getLiked() == null ? null : (entity.getLiked() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void deleteAll() {
    // Clears only stories; stories_local rows stay. Because the join starts from stories, those
    // rows stay out of getAll until a story with that id is stored again.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM stories";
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
  public void insertAll(final List<Story> stories) {
    // Writes the whole list in one transaction through the replace-on-conflict adapter.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStory.insert(_connection, stories);
      return null;
    });
  }

  @Override
  public long insert(final StoryLocalStorage storyLocalStorage) {
    // Returns the rowid of the new stories_local row; a conflict makes the abort-on-conflict
    // adapter throw instead.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfStoryLocalStorage.insertAndReturnId(_connection, storyLocalStorage);
    });
  }

  @Override
  public void updateHidden(final int storyId, final Boolean hidden) {
    // The DAO's isHidden of stories_local_state: stories_local keeps no other flag than viewed
    // (liked is isClicked, as updateFlag writes it).
    final String _sql = "UPDATE stories_local SET viewed = ? WHERE storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // hidden true, false and null become 1, 0 and NULL in viewed. A NULL viewed reads back
        // differently per method: getById reads it with getLong and sees false, while the join
        // reports null.
        if (hidden == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, hidden ? 1 : 0);
        }
        // A storyId with no stored row changes nothing; no row is created.
        _stmt.bindLong(2, storyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateFlag(final int storyId, final Boolean flag) {
    final String _sql = "UPDATE stories_local SET liked = ? WHERE storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _argIndex = 1;
        // flag true, false and null become 1, 0 and NULL in liked, so passing null has the same
        // effect as resetFlag.
        final Integer _tmp = flag == null ? null : (flag ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        int _argIndex_1 = 2;
        _stmt.bindLong(_argIndex_1, storyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public StoryLocalStorage getById(final int id) {
    final String _sql = "SELECT * FROM stories_local WHERE storyId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfStoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "storyId");
        final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
        final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
        final StoryLocalStorage _result;
        // Only the first matching row is read, since step runs once; no match returns null.
        if (_stmt.step()) {
          final int _tmpStoryId;
          _tmpStoryId = (int) (_stmt.getLong(_columnIndexOfStoryId));
          final boolean _tmpViewed;
          final int _tmp;
          // viewed is read without a NULL check, so a NULL stored by updateHidden(id, null) comes
          // back as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfViewed));
          _tmpViewed = _tmp != 0;
          final Boolean _tmpLiked;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfLiked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfLiked));
          }
          // liked keeps its three states, null included.
          _tmpLiked = _tmp_1 == null ? null : _tmp_1 != 0;
          _result = new StoryLocalStorage(_tmpStoryId,_tmpViewed,_tmpLiked);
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
  public void resetFlag(final int storyId) {
    // Clears liked back to NULL for the story. An unknown storyId changes no rows.
    final String _sql = "UPDATE stories_local SET liked = NULL WHERE storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, storyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable getAll() {
    // The join reruns and a new list is emitted whenever stories or stories_local changes, so flag
    // updates reach subscribers without a new subscription. Dropping either name from the array
    // would stop updates from that table.
    return RxRoom.createFlowable(__db, false, new String[] {"stories","stories_local"}, (_connection) -> loadStoriesWithLocal(_connection));
  }

  @Override
  public void deleteById(final int storyId) {
    // Removes the flags only. The story stays, and the join then reports its viewed and liked as
    // null.
    final String _sql = "DELETE FROM stories_local WHERE storyId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, storyId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // LEFT JOIN keeps stories with no local row and gives them NULL viewed and liked. In ascending
  // order SQLite puts NULLs first, then 0, then 1, and within each group the newest startDate
  // leads. So a story with no flags, an unviewed one and a viewed one are listed in that order,
  // whatever their dates.
  private List<StoryWithLocal> loadStoriesWithLocal(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM stories LEFT JOIN stories_local ON stories.id == stories_local.storyId ORDER BY viewed, startDate DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // "id" exists only in stories, since stories_local keys on storyId, so the name is not
      // ambiguous in the join.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
      final int _columnIndexOfPages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pages");
      final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
      final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
      final List<StoryWithLocal> _result = new ArrayList<StoryWithLocal>();
      while (_stmt.step()) {
        final StoryWithLocal _item;
        final int _tmpId;
        _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
        final String _tmpImageUrl;
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
        }
        final List _tmpPages;
        final String _tmp;
        if (_stmt.isNull(_columnIndexOfPages)) {
          _tmp = null;
        } else {
          _tmp = _stmt.getText(_columnIndexOfPages);
        }
        // A NULL pages column hands null to the converter, and its result goes into the item as
        // is.
        _tmpPages = __storiesConverter.storyPagesFromJson(_tmp);
        final Boolean _tmpViewed;
        final Integer _tmp_1;
        if (_stmt.isNull(_columnIndexOfViewed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfViewed));
        }
        _tmpViewed = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpLiked;
        final Integer _tmp_2;
        if (_stmt.isNull(_columnIndexOfLiked)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfLiked));
        }
        _tmpLiked = _tmp_2 == null ? null : _tmp_2 != 0;
        // startDate is not passed on; it only shapes the ordering.
        _item = new StoryWithLocal(_tmpId,_tmpImageUrl,_tmpPages,_tmpViewed,_tmpLiked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
