/*
 * Stores stories in sumk_stories and per-story user state (viewed, liked) in sumk_stories_local,
 * both keyed by campaign, banner and launch ids. Story pages are turned into JSON text by
 * StoriesConverter, and dates are turned into numbers by Converters. getAll joins the two tables
 * and streams the stories whose time window includes now, re-querying when either table changes.
 * Every other method blocks the caller and, apart from getById, runs in a write transaction.
 * upsertFlag and resetFlagUpsert run the interface's default implementations inside such a
 * transaction.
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
import java.util.Objects;

import kotlin.Unit;

import ru.welreza.entities.stories.SumkStory;
import ru.welreza.entities.stories.SumkStoryWithLocal;
import ru.welreza.storage.entity.stories.SumkStoryLocalStorage;
import ru.welreza.storage.room.Converters;
import ru.welreza.storage.room.StoriesConverter;

/**
 * Keeps one StoriesConverter, one Converters and one insert adapter per table, all built in the
 * constructor and shared by every call.
 */
public final class SumkStoriesDao_Impl implements SumkStoriesDao {
    private final StoriesConverter __storiesConverter = new StoriesConverter();

    private final Converters __converters = new Converters();

    private final RoomDatabase __db;

    private final EntityInsertAdapter<SumkStoryLocalStorage> __insertionAdapterOfSumkStoryLocalStorage;

    private final EntityInsertAdapter<SumkStory> __insertionAdapterOfSumkStory;

    public SumkStoriesDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSumkStoryLocalStorage = new EntityInsertAdapter<SumkStoryLocalStorage>() {
            @Override
            protected String createQuery() {
                // OR ABORT: a local-state row that clashes with an existing row on a unique key
                // throws instead of overwriting it.
                return "INSERT OR ABORT INTO `sumk_stories_local` (`viewed`,`liked`,`campaignId`,`bannerId`,`launchId`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement,
                    final SumkStoryLocalStorage entity) {
                // viewed is a primitive boolean and is always stored as 1 or 0.
                final int _tmp = entity.getViewed() ? 1 : 0;
                statement.bindLong(1, _tmp);
                // liked has three states: true is stored as 1, false as 0 and null as SQL NULL, so
                // an unset value stays distinct from false.
                final Integer _tmp_1;
                if (entity.getLiked() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getLiked() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp_1);
                }
                // The ids come from the embedded SumkId and fill positions 3 to 5, after the two
                // flags, matching the column order of createQuery. getId() must not return null,
                // or the calls below throw.
                final SumkStory.SumkId _tmpId = entity.getId();
                if (_tmpId.getCampaignId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmpId.getCampaignId());
                }
                if (_tmpId.getBannerId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmpId.getBannerId());
                }
                if (_tmpId.getLaunchId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmpId.getLaunchId());
                }
            }
        };
        // Uses OR REPLACE, and the bind positions 1 to 7 follow the column list. pages is stored as
        // a single JSON text column.
        this.__insertionAdapterOfSumkStory = new EntityInsertAdapter<SumkStory>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `sumk_stories` (`campaignId`,`bannerId`,`launchId`,`imageUrl`,`pages`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement,
                    final SumkStory entity) {
                if (entity.getCampaignId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCampaignId());
                }
                if (entity.getBannerId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getBannerId());
                }
                if (entity.getLaunchId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getLaunchId());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getImageUrl());
                }
                // If StoriesConverter returns null, the pages column is bound as NULL.
                final String _tmp = __storiesConverter.sumkStoryPagesToJson(entity.getPages());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, _tmp);
                }
                // getAll divides these values by 1000 and reads them as milliseconds. A NULL start
                // or end date keeps the story out of getAll.
                final Long _tmp_1 = __converters.dateToLong(entity.getStartDate());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                final Long _tmp_2 = __converters.dateToLong(entity.getEndDate());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
            }
        };
    }

    // This DAO needs no externally supplied type converters.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void deleteAll() {
        // Clears only sumk_stories. The viewed and liked rows in sumk_stories_local survive and
        // join again with any story later inserted with the same three ids.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            final String _sql = "DELETE FROM sumk_stories";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public void insertAll(final List<SumkStory> stories) {
        // Throws NullPointerException on a null list before touching the database.
        Objects.requireNonNull(stories);
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // The whole list is written in one transaction.
            return __insertStories(stories, _connection);
        });
    }

    @Override
    public Flowable<List<SumkStoryWithLocal>> getAll() {
        // Watches both tables because the result joins them: changing a flag in sumk_stories_local
        // re-emits the list, just as inserting a story does. The passing of time alone triggers no
        // new emission, even though the filter uses the current clock.
        return RxRoom.createFlowable(__db, false, new String[] {"sumk_stories", "sumk_stories_local"}, __connection -> {
            return __queryStories(__connection);
        });
    }

    @Override
    public void upsertFlag(final String campaignId, final String bannerId, final String launchId,
            final Boolean liked) {
        // One write transaction wraps the interface's default upsertFlag, so everything it writes
        // commits or rolls back as a unit.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            return __updateLikedInternal(campaignId, bannerId, launchId, liked, _connection);
        });
    }

    @Override
    public void resetFlagUpsert(final String campaignId, final String bannerId, final String launchId) {
        // The same transaction wrapping applies to the default resetFlagUpsert.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            return __markViewedInternal(campaignId, bannerId, launchId, _connection);
        });
    }

    @Override
    public void resetFlag(final String campaignId, final String bannerId, final String launchId) {
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Sets liked back to NULL but keeps the row and its viewed flag. With no matching row
            // it changes nothing and raises no error.
            final String _sql = "UPDATE sumk_stories_local SET liked = NULL WHERE campaignId = ? AND bannerId = ? AND launchId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null id is bound as NULL, and "campaignId = NULL" never matches, so the update
                // then touches no row.
                if (campaignId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, campaignId);
                }
                _argIndex = 2;
                if (bannerId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bannerId);
                }
                _argIndex = 3;
                if (launchId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, launchId);
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public void updateFlag(final String campaignId, final String bannerId, final String launchId,
            final Boolean liked) {
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Like resetFlag, this only changes rows that already exist and never creates one.
            final String _sql = "UPDATE sumk_stories_local SET liked = ? WHERE campaignId = ? AND bannerId = ? AND launchId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Uses the same three-state mapping as the insert adapter; for example, liked =
                // false binds 0 at position 1, and liked = null binds NULL.
                final Integer _tmp;
                if (liked == null) {
                    _tmp = null;
                } else {
                    _tmp = liked ? 1 : 0;
                }
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _tmp);
                }
                _argIndex = 2;
                if (campaignId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, campaignId);
                }
                _argIndex = 3;
                if (bannerId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bannerId);
                }
                _argIndex = 4;
                if (launchId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, launchId);
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public SumkStoryLocalStorage getById(final String campaignId, final String bannerId,
            final String launchId) {
        // Read-only and outside a transaction. Returns null when no row matches, which includes
        // any call with a null id, since "= NULL" never matches.
        return (SumkStoryLocalStorage) DBUtil.performBlocking(__db, true, false, _connection -> {
            final String _sql = "SELECT * FROM sumk_stories_local WHERE campaignId = ? AND bannerId = ? AND launchId = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (campaignId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, campaignId);
                }
                _argIndex = 2;
                if (bannerId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, bannerId);
                }
                _argIndex = 3;
                if (launchId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, launchId);
                }
                // Columns are resolved by name because the query uses SELECT *.
                final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
                final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
                final int _columnIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignId");
                final int _columnIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
                final int _columnIndexOfLaunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launchId");
                final SumkStoryLocalStorage _result;
                if (_stmt.step()) {
                    final SumkStory.SumkId _tmpId;
                    final boolean _tmpViewed;
                    // Any nonzero viewed value reads as true.
                    final int _tmp = (int) (_stmt.getLong(_columnIndexOfViewed));
                    _tmpViewed = _tmp != 0;
                    final Boolean _tmpLiked;
                    final Integer _tmp_1;
                    // A NULL liked stays null instead of becoming false; 0 gives false and any
                    // other number gives true.
                    if (_stmt.isNull(_columnIndexOfLiked)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfLiked));
                    }
                    if (_tmp_1 == null) {
                        _tmpLiked = null;
                    } else {
                        _tmpLiked = _tmp_1 != 0;
                    }
                    final String _tmpCampaignId;
                    if (_stmt.isNull(_columnIndexOfCampaignId)) {
                        _tmpCampaignId = null;
                    } else {
                        _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId);
                    }
                    final String _tmpBannerId;
                    if (_stmt.isNull(_columnIndexOfBannerId)) {
                        _tmpBannerId = null;
                    } else {
                        _tmpBannerId = _stmt.getText(_columnIndexOfBannerId);
                    }
                    final String _tmpLaunchId;
                    if (_stmt.isNull(_columnIndexOfLaunchId)) {
                        _tmpLaunchId = null;
                    } else {
                        _tmpLaunchId = _stmt.getText(_columnIndexOfLaunchId);
                    }
                    // The three ids are put back together into a SumkId before the storage object
                    // is built.
                    _tmpId = new SumkStory.SumkId(_tmpCampaignId, _tmpBannerId, _tmpLaunchId);
                    _result = new SumkStoryLocalStorage(_tmpId, _tmpViewed, _tmpLiked);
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
    public long insert(final SumkStoryLocalStorage story) {
        Objects.requireNonNull(story);
        // Returns the row id that insertAndReturnId reports for the new row, unboxed by the cast.
        // Under OR ABORT, a clash with an existing row throws instead of returning.
        return (long) DBUtil.performBlocking(__db, false, true, _connection -> {
            return __insertLocalStorage(story, _connection);
        });
    }

    /**
     * isHidden becomes a Long (true 1L, false 0L) or null, so that __execute binds it as an
     * integer or NULL. A Boolean passed as it is would fail the String cast in __execute.
     */
    @Override
    public void updateHidden(final String campaignId, final String bannerId, final String launchId,
            final Boolean isHidden) {
        // The DAO's isHidden of sumk_stories_local_state: sumk_stories_local keeps no other flag
        // than viewed (liked is isClicked, as updateFlag writes it).
        __execute("UPDATE sumk_stories_local SET viewed = ? WHERE campaignId = ? AND bannerId = ? AND launchId = ?",
                isHidden == null ? null : (isHidden ? 1L : 0L), campaignId, bannerId, launchId);
    }

    @Override
    public void deleteById(final String campaignId, final String bannerId, final String launchId) {
        // Removes every local-state row with these ids. The story in sumk_stories stays, and
        // getAll then shows its liked and viewed as null.
        __execute("DELETE FROM sumk_stories_local WHERE campaignId = ? AND bannerId = ? AND launchId = ?",
                campaignId, bannerId, launchId);
    }

    // Binds each argument in order: null as NULL, a Long as an integer, anything else as text.
    private void __execute(final String _sql, final Object... args) {
        // Each call is its own write transaction. Every non-null argument must be a Long or a
        // String, because any other type throws ClassCastException. Positions are 1-based, so
        // args[0] goes to the first "?"; for example, updateHidden(..., true) binds 1L at 1 and
        // the three ids at 2 to 4.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                for (int _i = 0; _i < args.length; _i++) {
                    if (args[_i] == null) {
                        _stmt.bindNull(_i + 1);
                    } else if (args[_i] instanceof Long) {
                        _stmt.bindLong(_i + 1, (Long) args[_i]);
                    } else {
                        _stmt.bindText(_i + 1, (String) args[_i]);
                    }
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    /**
     * Returns null only because the performBlocking block must yield a value.
     */
    private Object __insertStories(final List<? extends SumkStory> stories,
            final SQLiteConnection _connection) {
        __insertionAdapterOfSumkStory.insert(_connection, stories);
        return null;
    }

    private List<SumkStoryWithLocal> __queryStories(final SQLiteConnection _connection) {
        // The LEFT JOIN keeps stories with no local row, and their liked and viewed come back
        // NULL. The filter keeps only stories with start < now < end, with milliseconds divided
        // down to seconds (1700000000500 becomes 1700000000). ORDER BY viewed puts NULL first,
        // then 0, then 1, so stories without local state lead; within each group the latest
        // startDate comes first.
        final String _sql = "SELECT sumk_stories.*, sumk_stories_local.liked, sumk_stories_local.viewed FROM sumk_stories LEFT JOIN sumk_stories_local ON sumk_stories.bannerId == sumk_stories_local.bannerId AND sumk_stories.campaignId == sumk_stories_local.campaignId AND sumk_stories.launchId == sumk_stories_local.launchId WHERE datetime(startDate/1000, 'unixepoch') < datetime()  AND datetime() <  datetime(endDate/1000, 'unixepoch') ORDER BY viewed, startDate DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Only sumk_stories.* supplies campaignId, bannerId and launchId, so these lookups
            // find the story's ids and never the local table's.
            final int _columnIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignId");
            final int _columnIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
            final int _columnIndexOfLaunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launchId");
            final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
            final int _columnIndexOfPages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pages");
            final int _columnIndexOfLiked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "liked");
            final int _columnIndexOfViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "viewed");
            final List<SumkStoryWithLocal> _result = new ArrayList<SumkStoryWithLocal>();
            while (_stmt.step()) {
                final String _tmpImageUrl;
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                }
                final String _tmpPages;
                if (_stmt.isNull(_columnIndexOfPages)) {
                    _tmpPages = null;
                } else {
                    _tmpPages = _stmt.getText(_columnIndexOfPages);
                }
                final List _tmpStories;
                // A NULL pages column is passed to StoriesConverter as null, and whatever list it
                // returns becomes the story's pages.
                _tmpStories = __storiesConverter.sumkStoryPagesFromJson(_tmpPages);
                final Boolean _tmpLiked;
                final Integer _tmp;
                if (_stmt.isNull(_columnIndexOfLiked)) {
                    _tmp = null;
                } else {
                    _tmp = (int) (_stmt.getLong(_columnIndexOfLiked));
                }
                if (_tmp == null) {
                    _tmpLiked = null;
                } else {
                    _tmpLiked = _tmp != 0;
                }
                // viewed stays nullable here, unlike in getById, because the LEFT JOIN gives NULL
                // for stories without a local row.
                final Boolean _tmpViewed;
                final Integer _tmp_1;
                if (_stmt.isNull(_columnIndexOfViewed)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfViewed));
                }
                if (_tmp_1 == null) {
                    _tmpViewed = null;
                } else {
                    _tmpViewed = _tmp_1 != 0;
                }
                final SumkStory.SumkId _tmpId;
                final String _tmpCampaignId;
                if (_stmt.isNull(_columnIndexOfCampaignId)) {
                    _tmpCampaignId = null;
                } else {
                    _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId);
                }
                final String _tmpBannerId;
                if (_stmt.isNull(_columnIndexOfBannerId)) {
                    _tmpBannerId = null;
                } else {
                    _tmpBannerId = _stmt.getText(_columnIndexOfBannerId);
                }
                final String _tmpLaunchId;
                if (_stmt.isNull(_columnIndexOfLaunchId)) {
                    _tmpLaunchId = null;
                } else {
                    _tmpLaunchId = _stmt.getText(_columnIndexOfLaunchId);
                }
                _tmpId = new SumkStory.SumkId(_tmpCampaignId, _tmpBannerId, _tmpLaunchId);
                // startDate and endDate are selected but not mapped, because SumkStoryWithLocal
                // takes only the ids, the image, the pages and the two flags.
                _result.add(new SumkStoryWithLocal(_tmpId, _tmpImageUrl, _tmpStories, _tmpViewed, _tmpLiked));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private Long __insertLocalStorage(final SumkStoryLocalStorage story,
            final SQLiteConnection _connection) {
        // insertAndReturnId yields the new row's id, which insert then unboxes to long.
        final Long _result = __insertionAdapterOfSumkStoryLocalStorage.insertAndReturnId(_connection, story);
        return _result;
    }

    // Runs the interface's default implementation inside the transaction.
    private Unit __updateLikedInternal(final String campaignId, final String bannerId,
            final String launchId, final Boolean liked, final SQLiteConnection _connection) {
        SumkStoriesDao.DefaultImpls.upsertFlag(this, campaignId, bannerId, launchId, liked);
        return Unit.INSTANCE;
    }

    // Runs the interface's default implementation inside the transaction.
    private Unit __markViewedInternal(final String campaignId, final String bannerId,
            final String launchId, final SQLiteConnection _connection) {
        SumkStoriesDao.DefaultImpls.resetFlagUpsert(this, campaignId, bannerId, launchId);
        return Unit.INSTANCE;
    }
}
