/*
 * Stores ad banners in sumk_adv_banners and a per-banner wasViewed flag in sumk_adv_banner_local,
 * and exposes reads as RxJava streams. Both tables use the same three ids (campaign, banner,
 * launch). Banner start and end times are turned into numbers by Converters on the way in and back
 * into Date on the way out. The blocking methods run through DBUtil.performBlocking in a write
 * transaction, while getActiveBanners and getAll return Flowables that Room re-queries whenever
 * their listed table changes. The two tables are written and cleared independently, so deleting
 * banners leaves their view flags in place.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import ru.welreza.entities.adv.SumkAdvBanner;
import ru.welreza.entities.adv.SumkAdvBannerLocal;
import ru.welreza.storage.room.Converters;

/**
 * Keeps one Converters instance and one insert adapter per table, all built once in the
 * constructor and reused by every call on this object.
 */
public final class SumkAdvBannersDao_Impl implements SumkAdvBannersDao {
    /**
     * The banner adapter and the active-banners reader share this instance, so dates are written
     * and read back with the same conversion.
     */
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    private final EntityInsertAdapter<SumkAdvBanner> __insertionAdapterOfSumkAdvBanner;
    private final EntityInsertAdapter<SumkAdvBannerLocal> __insertionAdapterOfSumkAdvBannerLocal;

    public SumkAdvBannersDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSumkAdvBanner = new EntityInsertAdapter<SumkAdvBanner>() {
            @Override
            protected String createQuery() {
                // OR ABORT: a row that breaks a unique or primary-key constraint makes the
                // statement throw instead of overwriting. Because insertBanners runs the whole
                // list in one transaction, that failure rolls back the rows already inserted in
                // the same call.
                return "INSERT OR ABORT INTO `sumk_adv_banners` (`campaignId`,`bannerId`,`launchId`,`imageUrl`,`url`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final SumkAdvBanner entity) {
                // Bind positions 1 to 7 follow the column order in createQuery. Each null text
                // field goes in as SQL NULL.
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
                if (entity.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getUrl());
                }
                // A null result from dateToLong is stored as NULL, and such a banner never appears
                // in getActiveBanners, because a time comparison against NULL is never true.
                final Long _tmp = __converters.dateToLong(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                final Long _tmp_1 = __converters.dateToLong(entity.getEndDate());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfSumkAdvBannerLocal = new EntityInsertAdapter<SumkAdvBannerLocal>() {
            @Override
            protected String createQuery() {
                // OR REPLACE: when the new row collides with an existing row on a unique key, the
                // old row is deleted and this one takes its place. Writing a wasViewed flag again
                // therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `sumk_adv_banner_local` (`campaignId`,`bannerId`,`launchId`,`wasViewed`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement,
                    final SumkAdvBannerLocal entity) {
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
                // wasViewed is a primitive boolean, so it is never NULL; it is stored as 1 for
                // true and 0 for false.
                final int _tmp = entity.getWasViewed() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
    }

    // This DAO needs no externally supplied type converters.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void deleteAllBanners() {
        // Arguments are (database, read-only = false, in transaction = true). The caller blocks
        // until the DELETE commits. Only sumk_adv_banners is cleared; the view flags stay.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            final String _sql = "DELETE FROM sumk_adv_banners";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // One step runs the DELETE. It yields no rows, so the result of step is ignored.
                _stmt.step();
            } finally {
                // Closing in finally releases the prepared statement even when step throws.
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public void insertBanners(final List<SumkAdvBanner> banners) {
        // Throws NullPointerException on a null list before any database work starts.
        Objects.requireNonNull(banners);
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // The whole list goes in inside one transaction, so a row rejected by OR ABORT undoes
            // every earlier row of this call.
            return __insertBanners(banners, _connection);
        });
    }

    @Override
    public Flowable<List<SumkAdvBanner>> getActiveBanners() {
        // Runs outside a transaction and re-runs each time a write invalidates sumk_adv_banners.
        // The filter depends on the current clock, but a banner reaching its start or end time
        // does not by itself cause a new emission; the list changes only after the next write to
        // the table.
        return RxRoom.createFlowable(__db, false, new String[] {"sumk_adv_banners"}, __connection -> {
            return __queryActiveBanners(__connection);
        });
    }

    @Override
    public Single<SumkAdvBannerLocal> getById(final String campaignId, final String bannerId,
            final String launchId) {
        // Read-only and outside a transaction. The block yields the matching row, or null when
        // none matches.
        return RxRoom.createSingle(__db, true, false, __connection -> {
            // A null id is bound as NULL, and "campaignId = NULL" is never true in SQL, so any
            // null argument finds no row.
            final String _sql = "SELECT * FROM sumk_adv_banner_local WHERE  campaignId = ? AND bannerId = ? AND launchId = ?";
            final SQLiteStatement _stmt = __connection.prepare(_sql);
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
                // Columns are looked up by name because the query uses SELECT *. A missing column
                // throws here instead of reading the wrong field.
                final int _columnIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignId");
                final int _columnIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
                final int _columnIndexOfLaunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launchId");
                final int _columnIndexOfWasViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wasViewed");
                final SumkAdvBannerLocal _result;
                // Only the first row is read; any further rows with the same three ids are
                // ignored.
                if (_stmt.step()) {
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
                    final boolean _tmpWasViewed;
                    // Any nonzero stored value reads as true: 0 gives false, while 1 or 2 give
                    // true.
                    final int _tmp = (int) (_stmt.getLong(_columnIndexOfWasViewed));
                    _tmpWasViewed = _tmp != 0;
                    _result = new SumkAdvBannerLocal(_tmpCampaignId, _tmpBannerId, _tmpLaunchId, _tmpWasViewed);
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
    public Completable insert(final SumkAdvBannerLocal action) {
        Objects.requireNonNull(action);
        // Nothing is written until the Completable is subscribed. The adapter's OR REPLACE insert
        // then runs in a write transaction.
        return RxRoom.createCompletable(__db, false, true, _connection -> {
            return __writeLocal(action, _connection);
        });
    }

    @Override
    public void insertAll(final List<SumkAdvBannerLocal> banners) {
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // All entries go in within one transaction, and each replaces any existing row it
            // collides with.
            __insertionAdapterOfSumkAdvBannerLocal.insert(_connection, banners);
            return null;
        });
    }

    @Override
    public Flowable<List<SumkAdvBannerLocal>> getAll() {
        // The DAO's sumk_adv_banners_local is the schema's sumk_adv_banner_local.
        final String _sql = "SELECT * FROM sumk_adv_banner_local ORDER BY campaignId, bannerId, launchId";
        // Re-queried each time sumk_adv_banner_local changes. Rows come sorted by campaignId, then
        // bannerId, then launchId.
        return RxRoom.createFlowable(__db, false, new String[] {"sumk_adv_banner_local"}, _connection -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignId");
                final int _columnIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
                final int _columnIndexOfLaunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launchId");
                final int _columnIndexOfWasViewed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wasViewed");
                final List<SumkAdvBannerLocal> _result = new ArrayList<SumkAdvBannerLocal>();
                while (_stmt.step()) {
                    _result.add(new SumkAdvBannerLocal(_stmt.getText(_columnIndexOfCampaignId), _stmt.getText(_columnIndexOfBannerId),
                            _stmt.getText(_columnIndexOfLaunchId), ((int) _stmt.getLong(_columnIndexOfWasViewed)) != 0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Clears only the local view flags; rows of sumk_adv_banners stay.
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM sumk_adv_banner_local");
            try {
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
    private Object __insertBanners(final List<? extends SumkAdvBanner> banners,
            final SQLiteConnection _connection) {
        __insertionAdapterOfSumkAdvBanner.insert(_connection, banners);
        return null;
    }

    private List<SumkAdvBanner> __queryActiveBanners(final SQLiteConnection _connection) {
        // The query treats startDate and endDate as milliseconds. Integer division by 1000 turns
        // them into seconds for 'unixepoch'; for example, 1700000000999 becomes 1700000000. Both
        // bounds are strict, so a banner is listed only while start < now < end, compared as UTC
        // datetime text. The earliest start comes first.
        final String _sql = "SELECT * FROM sumk_adv_banners WHERE  datetime(startDate/1000, 'unixepoch') < datetime()  AND datetime() <  datetime(endDate/1000, 'unixepoch')  ORDER BY startDate";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Columns are resolved by name once, before the loop, and the same indexes are reused
            // for every row.
            final int _columnIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaignId");
            final int _columnIndexOfBannerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bannerId");
            final int _columnIndexOfLaunchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "launchId");
            final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
            final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
            final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
            final List<SumkAdvBanner> _result = new ArrayList<SumkAdvBanner>();
            while (_stmt.step()) {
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
                final String _tmpImageUrl;
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                }
                final String _tmpUrl;
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                }
                final Date _tmpStartDate;
                final Long _tmp;
                // A NULL column becomes a null Long, which is passed to Converters.longToDate as
                // it is.
                if (_stmt.isNull(_columnIndexOfStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfStartDate);
                }
                _tmpStartDate = __converters.longToDate(_tmp);
                final Date _tmpEndDate;
                final Long _tmp_1;
                if (_stmt.isNull(_columnIndexOfEndDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfEndDate);
                }
                _tmpEndDate = __converters.longToDate(_tmp_1);
                _result.add(new SumkAdvBanner(_tmpCampaignId, _tmpBannerId, _tmpLaunchId, _tmpImageUrl, _tmpUrl, _tmpStartDate, _tmpEndDate));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns Unit.INSTANCE because the Completable's block must yield a value.
     */
    private Unit __writeLocal(final SumkAdvBannerLocal action,
            final SQLiteConnection _connection) {
        __insertionAdapterOfSumkAdvBannerLocal.insert(_connection, action);
        return Unit.INSTANCE;
    }
}
