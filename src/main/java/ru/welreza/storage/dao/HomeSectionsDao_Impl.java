/*
 * Saves and reads sets of home sections in home_sections, one row per id. Each row holds the
 * static and dynamic sections as text produced by HomeSectionsConverters. insert writes one
 * HomeSections through the adapter in a blocking write transaction. getAll returns a Flowable that
 * rereads every row whenever home_sections changes. The same converters object serializes on write
 * and deserializes on read, so both sides must agree on the text format.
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

import ru.welreza.entities.home.HomeSections;
import ru.welreza.entities.home.HomeSectionsConverters;
import ru.welreza.entities.home.StaticSections;

public final class HomeSectionsDao_Impl implements HomeSectionsDao {
    private final HomeSectionsConverters converters = new HomeSectionsConverters();
    private final RoomDatabase database;
    private final EntityInsertAdapter<HomeSections> insertAdapter;

    public HomeSectionsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<HomeSections>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR REPLACE makes inserting a section whose key already exists overwrite the
                // stored row rather than fail.
                return "INSERT OR REPLACE INTO `home_sections` (`id`,`staticSections`,`dynamicSections`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, HomeSections entity) {
                // id binds as a 64-bit integer with no null case. The two section fields are
                // serialized first, and a null result is stored as NULL.
                statement.bindLong(1, entity.getId());
                String _tmp = HomeSectionsDao_Impl.this.converters.serializeStaticSections(entity.getStaticSections());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, _tmp);
                }
                String _tmp_1 = HomeSectionsDao_Impl.this.converters.serializeDynamicSections(entity.getDynamicSections());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, _tmp_1);
                }
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private List queryAll(SQLiteConnection _connection) {
        String _tmp;
        String _tmp_1;
        // Reads every row with no filter or ORDER BY, so the query does not fix the order of the
        // returned list.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM home_sections");
        try {
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfStaticSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "staticSections");
            int _columnIndexOfDynamicSections = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dynamicSections");
            List<HomeSections> _result = new ArrayList<>();
            while (_stmt.step()) {
                long _tmpId = _stmt.getLong(_columnIndexOfId);
                // Each text column is read as null when NULL and passed to its deserializer
                // unchanged, so the converter decides what a missing value becomes.
                if (_stmt.isNull(_columnIndexOfStaticSections)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfStaticSections);
                }
                StaticSections _tmpStaticSections = this.converters.deserializeStaticSections(_tmp);
                if (_stmt.isNull(_columnIndexOfDynamicSections)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfDynamicSections);
                }
                List _tmpDynamicSections = this.converters.deserializeDynamicSections(_tmp_1);
                _result.add(new HomeSections(_tmpId, _tmpStaticSections, _tmpDynamicSections));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns null only because the performBlocking block must produce a value.
     */
    private Object runInsert(HomeSections homeSection, SQLiteConnection _connection) {
        this.insertAdapter.insert(_connection, homeSection);
        return null;
    }

    @Override // ru.welreza.storage.dao.HomeSectionsDao
    public void insert(HomeSections section) {
        DBUtil.performBlocking(this.database, false, true, _connection -> runInsert(section, _connection));
    }

    @Override // ru.welreza.storage.dao.HomeSectionsDao
    public Flowable getAll() {
        // queryAll rebuilds the list on subscription and again after every change to
        // home_sections.
        return RxRoom.createFlowable(this.database, false, new String[]{"home_sections"}, _connection -> queryAll(_connection));
    }
}
