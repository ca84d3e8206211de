/*
 * Stores filters–barcode pairs in filters_tracked_items. It inserts them in batches, replacing on
 * conflict, and deletes every pair for one filters value. Both operations run as blocking write
 * transactions through DBUtil.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.ti.FiltersTrackedItemsStorage;

public final class FiltersTrackedItemsDao_Impl implements FiltersTrackedItemsDao {
    private final RoomDatabase database;
    private final EntityInsertAdapter<FiltersTrackedItemsStorage> insertAdapter;

    public FiltersTrackedItemsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<FiltersTrackedItemsStorage>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR REPLACE removes a conflicting row first, so re-inserting an existing row
                // stores the new values.
                return "INSERT OR REPLACE INTO `filters_tracked_items` (`filters`,`barcode`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, FiltersTrackedItemsStorage entity) {
                // Placeholder 1 is filters and 2 is barcode, in the same order as the column list.
                // Null fields bind SQL NULL.
                if (entity.getFilters() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getFilters());
                }
                if (entity.getBarcode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getBarcode());
                }
            }
        };
    }

    /**
     * Reports no external type converters, since both columns are plain text.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns null because the performBlocking block must yield a value. Each list element goes
     * through the OR REPLACE insert.
     */
    private Object insertItems(List<? extends FiltersTrackedItemsStorage> list, SQLiteConnection _connection) {
        this.insertAdapter.insert(_connection, list);
        return null;
    }

    @Override // ru.welreza.storage.dao.FiltersTrackedItemsDao
    public void insertAll(List value) {
        // The whole list is written in one transaction, so if any insert throws, none of the list
        // is kept.
        DBUtil.performBlocking(this.database, false, true, _connection -> insertItems(value, _connection));
    }

    @Override // ru.welreza.storage.dao.FiltersTrackedItemsDao
    public void deleteByUser(String filters) {
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            // Removes every row whose filters column equals the argument. A null argument removes
            // nothing, since "filters = NULL" is never true in SQL.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM filters_tracked_items WHERE filters = ?");
            try {
                if (filters == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, filters);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }
}
