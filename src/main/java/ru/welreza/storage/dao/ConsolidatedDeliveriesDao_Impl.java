/*
 * Keeps two SQLite tables for consolidated deliveries. consolidated_deliveries holds rows grouped
 * under an owner barcode, and consolidated_deliveries_ordered holds rows grouped under an
 * omsOrderId. Writes run through DBUtil.performBlocking as blocking write transactions. The two
 * readers return RxJava Flowables from RxRoom, which rerun their query whenever their table
 * changes. Inserts use two EntityInsertAdapter instances built once in the constructor: the first
 * aborts on a key clash and the second replaces the clashing row. The shared Converters turns the
 * end-of-storage LocalDate into text on write and back on read.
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

import org.joda.time.LocalDate;

import ru.welreza.entities.ti.Converters;
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem;
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem;

public final class ConsolidatedDeliveriesDao_Impl implements ConsolidatedDeliveriesDao {
    /**
     * One Converters instance serves both the item insert adapter and queryByOwnerBarcode, so
     * dates are written and parsed by the same object.
     */
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertAdapter<ConsolidatedDeliveryItem> itemInsertAdapter;
    private final EntityInsertAdapter<ConsolidatedDeliveryOrderedItem> orderedItemInsertAdapter;

    public ConsolidatedDeliveriesDao_Impl(RoomDatabase database) {
        this.database = database;
        this.itemInsertAdapter = new EntityInsertAdapter<ConsolidatedDeliveryItem>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR ABORT makes a row that clashes on a unique or primary key throw. Because
                // insertAll runs inside a transaction, that transaction is rolled back and none of
                // the batch is stored.
                return "INSERT OR ABORT INTO `consolidated_deliveries` (`ownerBarcode`,`barcode`,`title`,`weight`,`endStorageDate`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, ConsolidatedDeliveryItem entity) {
                // Placeholders are 1-based and follow the column list: ownerBarcode, barcode,
                // title, weight, endStorageDate. Each nullable text field binds SQL NULL instead
                // of text.
                if (entity.getOwnerBarcode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getOwnerBarcode());
                }
                if (entity.getBarcode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getBarcode());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getTitle());
                }
                // weight is bound as a 64-bit integer with no null check, unlike the text columns.
                statement.bindLong(4, entity.getWeight());
                // A null result from formatDate is stored as NULL in endStorageDate.
                String formatDate = ConsolidatedDeliveriesDao_Impl.this.converters.formatDate(entity.getEndStorageDate());
                if (formatDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, formatDate);
                }
            }
        };
        this.orderedItemInsertAdapter = new EntityInsertAdapter<ConsolidatedDeliveryOrderedItem>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR REPLACE deletes any row that clashes on a unique or primary key before
                // inserting, so upsertAll overwrites existing ordered items instead of failing.
                return "INSERT OR REPLACE INTO `consolidated_deliveries_ordered` (`barcode`,`title`,`omsOrderId`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, ConsolidatedDeliveryOrderedItem entity) {
                if (entity.getBarcode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getBarcode());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getOmsOrderId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getOmsOrderId());
                }
            }
        };
    }

    /**
     * No external type converters are reported, because the Converters field is created by this
     * class itself.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    // The owner barcode fills both placeholders, so the owner's own item comes first.
    private List queryByOwnerBarcode(String query, SQLiteConnection _connection) {
        String _tmp;
        String _tmp_1;
        String _tmp_2;
        String _tmp_3;
        // For example, with owner "A" and rows with barcodes B, A and C, row A comes first. B and
        // C share sort key 1, and SQL leaves their relative order unspecified.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM consolidated_deliveries WHERE ownerBarcode = ? ORDER BY CASE WHEN barcode = ? THEN 0 ELSE 1 END");
        try {
            // Binding null produces "ownerBarcode = NULL", which is never true in SQL, so a null
            // owner yields an empty list rather than rows with a NULL owner.
            if (query == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, query);
            }
            if (query == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, query);
            }
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if the result lacks one of these columns.
            int _columnIndexOfOwnerBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ownerBarcode");
            int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _columnIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
            int _columnIndexOfEndStorageDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endStorageDate");
            List<ConsolidatedDeliveryItem> _result = new ArrayList<>();
            while (_stmt.step()) {
                if (_stmt.isNull(_columnIndexOfOwnerBarcode)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfOwnerBarcode);
                }
                if (_stmt.isNull(_columnIndexOfBarcode)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfBarcode);
                }
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfTitle);
                }
                // weight is read as a long and narrowed to int for the entity constructor.
                int _tmpWeight = (int) _stmt.getLong(_columnIndexOfWeight);
                if (_stmt.isNull(_columnIndexOfEndStorageDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfEndStorageDate);
                }
                // parseDate receives null when the column is NULL, so the converter decides what a
                // missing date becomes.
                LocalDate _tmpEndStorageDate = this.converters.parseDate(_tmp_3);
                _result.add(new ConsolidatedDeliveryItem(_tmp, _tmp_1, _tmp_2, _tmpWeight, _tmpEndStorageDate));
            }
            // The statement is closed here on success and in the catch on failure, so it is
            // released either way. The catch then rethrows the original Throwable.
            _stmt.close();
            return _result;
        } catch (Throwable th) {
            _stmt.close();
            throw th;
        }
    }

    /**
     * Returns null only because the performBlocking block must produce a value. Every list element
     * goes through the OR ABORT insert.
     */
    private Object runInsertItems(List<? extends ConsolidatedDeliveryItem> items, SQLiteConnection _connection) {
        this.itemInsertAdapter.insert(_connection, items);
        return null;
    }

    private Object runInsertOrderedItems(List<? extends ConsolidatedDeliveryOrderedItem> items, SQLiteConnection _connection) {
        this.orderedItemInsertAdapter.insert(_connection, items);
        return null;
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public void deleteAll() {
        // The flags mark the work as a write inside a transaction. Only consolidated_deliveries is
        // cleared; the ordered table keeps its rows.
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM consolidated_deliveries");
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public void insertAll(List items) {
        // The whole list is written in one transaction, so a clash on any item rolls back every
        // item of the list.
        DBUtil.performBlocking(this.database, false, true, _connection -> runInsertItems(items, _connection));
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public void deleteById(String id) {
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            // Removes ordered items whose omsOrderId equals id. A null id deletes nothing, because
            // a comparison with NULL is never true.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM consolidated_deliveries_ordered WHERE omsOrderId = ?");
            try {
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, id);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public void upsertAll(List items) {
        // Each item replaces any ordered row it clashes with, all within one write transaction.
        DBUtil.performBlocking(this.database, false, true, _connection -> runInsertOrderedItems(items, _connection));
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public Flowable getByOwner(String ownerBarcode) {
        // RxRoom reruns queryByOwnerBarcode and emits a fresh list each time
        // consolidated_deliveries changes. Changes to the ordered table do not trigger it.
        return RxRoom.createFlowable(this.database, false, new String[]{"consolidated_deliveries"}, _connection -> queryByOwnerBarcode(ownerBarcode, _connection));
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public Flowable getByPackageId(final String packageId) {
        return RxRoom.createFlowable(this.database, false, new String[]{"consolidated_deliveries_ordered"}, _connection -> {
            // Rows of one order come back sorted by barcode text. A null packageId returns an
            // empty list because the comparison with NULL is never true.
            SQLiteStatement _stmt = _connection.prepare("SELECT * FROM consolidated_deliveries_ordered WHERE omsOrderId = ? ORDER BY barcode");
            try {
                if (packageId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, packageId);
                }
                int _columnIndexOfBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barcode");
                int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                int _columnIndexOfOmsOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "omsOrderId");
                List<ConsolidatedDeliveryOrderedItem> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // NULL columns become null fields, passed to the constructor in the order
                    // barcode, title, omsOrderId.
                    String _tmpBarcode = _stmt.isNull(_columnIndexOfBarcode) ? null : _stmt.getText(_columnIndexOfBarcode);
                    String _tmpTitle = _stmt.isNull(_columnIndexOfTitle) ? null : _stmt.getText(_columnIndexOfTitle);
                    String _tmpOmsOrderId = null;
                    if (!_stmt.isNull(_columnIndexOfOmsOrderId)) {
                        _tmpOmsOrderId = _stmt.getText(_columnIndexOfOmsOrderId);
                    }
                    _result.add(new ConsolidatedDeliveryOrderedItem(_tmpBarcode, _tmpTitle, _tmpOmsOrderId));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override // ru.welreza.storage.dao.ConsolidatedDeliveriesDao
    public void deleteByOwner(String ownerBarcode) {
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            // Deletes every row of one owner from consolidated_deliveries, the owner's own row
            // included, within a write transaction. The ordered table is left untouched.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM consolidated_deliveries WHERE ownerBarcode = ?");
            try {
                if (ownerBarcode == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, ownerBarcode);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }
}
