/*
 * Caches notifications in the notifications table and serves them as Flowables, newest first,
 * either all of them or only one type. The two converter objects split the work. The
 * notification-center Converters maps NotificationType to and from text, and the storage
 * Converters maps Date to and from a long. Writes run through DBUtil.performBlocking in write
 * transactions. Reads go through RxRoom, which reruns the query whenever the notifications table
 * changes. queryAll and queryByType decode rows the same way and differ only in their WHERE
 * clause.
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
import java.util.Date;
import java.util.List;

import ru.welreza.entities.notificationcenter.Converters;
import ru.welreza.entities.notificationcenter.NotificationStorage;
import ru.welreza.entities.notificationcenter.NotificationType;

public final class NotificationsDao_Impl implements NotificationsDao {
    /**
     * Converts the type column. It is used on both insert and read, so the stored text and the
     * parsed type match.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertAdapter<NotificationStorage> insertAdapter;
    /**
     * A second class also named Converters, from the storage package, handles the time column. The
     * full name keeps it apart from the imported one.
     */
    private final ru.welreza.storage.room.Converters roomConverters = new ru.welreza.storage.room.Converters();

    public NotificationsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<NotificationStorage>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR IGNORE keeps the stored notification when one with the same id already exists.
                return "INSERT OR IGNORE INTO `notifications` (`id`,`text`,`type`,`time`,`deeplink`,`url`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, NotificationStorage entity) {
                // Placeholders follow the column list: id, text, type, time, deeplink, url.
                statement.bindLong(1, entity.getId());
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getText());
                }
                // The result of serializeType is bound as text, or as NULL when it is null.
                String _tmp = NotificationsDao_Impl.this.converters.serializeType(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp);
                }
                // The Date becomes a boxed Long so that a null result is bound as NULL instead of
                // being unboxed.
                Long _tmp_1 = NotificationsDao_Impl.this.roomConverters.dateToLong(entity.getTime());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1.longValue());
                }
                if (entity.getDeeplink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getDeeplink());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getUrl());
                }
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private List queryAll(SQLiteConnection _connection) {
        // DESC puts the latest time first. SQLite sorts NULL lowest, so rows with no time come
        // last.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM notifications ORDER BY time DESC");
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            int _columnIndexOfDeeplink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deeplink");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            List<NotificationStorage> _result = new ArrayList<>();
            while (_stmt.step()) {
                // id is read as a long and narrowed to int for the entity.
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                String _tmp;
                if (_stmt.isNull(_columnIndexOfText)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfText);
                }
                String _tmp_1;
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfType);
                }
                NotificationType _tmpType = this.converters.deserializeType(_tmp_1);
                // _tmp_3 holds the url. It starts as null and is set only when the url column has
                // a value.
                String _tmp_3 = null;
                Long _tmp_2;
                // A NULL time stays null, so longToDate receives null rather than 0.
                if (_stmt.isNull(_columnIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Long.valueOf(_stmt.getLong(_columnIndexOfTime));
                }
                Date _tmpTime = this.roomConverters.longToDate(_tmp_2);
                String _tmp_4;
                if (_stmt.isNull(_columnIndexOfDeeplink)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfDeeplink);
                }
                if (!_stmt.isNull(_columnIndexOfUrl)) {
                    _tmp_3 = _stmt.getText(_columnIndexOfUrl);
                }
                // Constructor order is id, text, type, time, deeplink, url, so _tmp_4 is the
                // deeplink and _tmp_3 the url.
                _result.add(new NotificationStorage(_tmpId, _tmp, _tmpType, _tmpTime, _tmp_4, _tmp_3));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private List queryByType(String type, SQLiteConnection _connection) {
        // The argument is compared with the type column as serializeType wrote it, so it must be
        // in that stored text form. A null argument matches no rows.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM notifications WHERE type = ? ORDER BY time DESC");
        try {
            if (type == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, type);
            }
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            int _columnIndexOfDeeplink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deeplink");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
            List<NotificationStorage> _result = new ArrayList<>();
            while (_stmt.step()) {
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                String _tmp;
                if (_stmt.isNull(_columnIndexOfText)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfText);
                }
                String _tmp_1;
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfType);
                }
                // From here on, each row is decoded exactly as in queryAll.
                NotificationType _tmpType = this.converters.deserializeType(_tmp_1);
                String _tmp_3 = null;
                Long _tmp_2;
                if (_stmt.isNull(_columnIndexOfTime)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = Long.valueOf(_stmt.getLong(_columnIndexOfTime));
                }
                Date _tmpTime = this.roomConverters.longToDate(_tmp_2);
                String _tmp_4;
                if (_stmt.isNull(_columnIndexOfDeeplink)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfDeeplink);
                }
                if (!_stmt.isNull(_columnIndexOfUrl)) {
                    _tmp_3 = _stmt.getText(_columnIndexOfUrl);
                }
                _result.add(new NotificationStorage(_tmpId, _tmp, _tmpType, _tmpTime, _tmp_4, _tmp_3));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns null because the performBlocking block must yield a value. Each list element goes
     * through the OR IGNORE insert.
     */
    private Object runInsertAll(List<? extends NotificationStorage> items, SQLiteConnection _connection) {
        this.insertAdapter.insert(_connection, items);
        return null;
    }

    @Override // ru.welreza.storage.dao.NotificationsDao
    public void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            // Clears every notification in one write transaction. Active Flowables then rerun and
            // emit an empty list.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM notifications");
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override // ru.welreza.storage.dao.NotificationsDao
    public void insertAll(List notificationStorage) {
        // An element that clashes on a key is skipped and the stored copy is kept, while the other
        // elements are still inserted.
        DBUtil.performBlocking(this.database, false, true, _connection -> runInsertAll(notificationStorage, _connection));
    }

    @Override // ru.welreza.storage.dao.NotificationsDao
    public Flowable getAllNotifications() {
        return RxRoom.createFlowable(this.database, false, new String[]{"notifications"}, _connection -> queryAll(_connection));
    }

    @Override // ru.welreza.storage.dao.NotificationsDao
    public Flowable getByCategory(final String category) {
        // category is passed through unchanged as the type value, so it must be the text form that
        // the type converter writes.
        return RxRoom.createFlowable(this.database, false, new String[]{"notifications"}, _connection -> queryByType(category, _connection));
    }
}
