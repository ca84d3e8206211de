/*
 * Stores payment callback records, each holding a payment URL, a callback URL and a time, in
 * payment_callbacks. insert writes one record, replacing on conflict. getByOrderId reads back the
 * first record whose paymentUrl equals the given string. deleteById removes records whose time is
 * below a given value. Writes run as blocking write transactions. The lookup is a blocking read
 * outside a transaction, and none of these methods returns a stream.
 */
package ru.welreza.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.welreza.storage.entity.payment.PaymentCallbacksStorage;

public final class PaymentsCallbacksDao_Impl implements PaymentsCallbacksDao {
    private final RoomDatabase database;
    private final EntityInsertAdapter<PaymentCallbacksStorage> insertAdapter;

    public PaymentsCallbacksDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<PaymentCallbacksStorage>() {
            @Override // androidx.room.EntityInsertAdapter
            protected String createQuery() {
                // OR REPLACE lets a new record that clashes on a key overwrite the old one instead
                // of failing.
                return "INSERT OR REPLACE INTO `payment_callbacks` (`paymentUrl`,`callbackUrl`,`time`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertAdapter
            protected void bind(SQLiteStatement statement, PaymentCallbacksStorage entity) {
                if (entity.getPaymentUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPaymentUrl());
                }
                if (entity.getCallbackUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getCallbackUrl());
                }
                // time binds as a 64-bit integer with no null case. It is the value deleteById
                // compares against.
                statement.bindLong(3, entity.getTime());
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns null only because the performBlocking block must produce a value.
     */
    private Object runInsert(PaymentCallbacksStorage paymentCallbacksStorage, SQLiteConnection _connection) {
        this.insertAdapter.insert(_connection, paymentCallbacksStorage);
        return null;
    }

    @Override // ru.welreza.storage.dao.PaymentsCallbacksDao
    public PaymentCallbacksStorage getByOrderId(String orderId) {
        // The flags mark the call as read-only and outside a transaction. The lambda's Object
        // result is cast back to the entity type.
        return (PaymentCallbacksStorage) DBUtil.performBlocking(this.database, true, false, _connection -> {
            String _tmp;
            String _tmp_1;
            PaymentCallbacksStorage paymentCallbacksStorage;
            // Square brackets quote the column name in SQLite. The argument is compared with
            // paymentUrl, and a null argument matches nothing.
            SQLiteStatement _stmt = _connection.prepare("SELECT * FROM payment_callbacks WHERE [paymentUrl] = ?");
            try {
                if (orderId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, orderId);
                }
                int _columnIndexOfPaymentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paymentUrl");
                int _columnIndexOfCallbackUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callbackUrl");
                int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                // Only the first row is read. With no match the method returns null rather than
                // throwing.
                if (_stmt.step()) {
                    if (_stmt.isNull(_columnIndexOfPaymentUrl)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPaymentUrl);
                    }
                    if (_stmt.isNull(_columnIndexOfCallbackUrl)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfCallbackUrl);
                    }
                    long _tmpTime = _stmt.getLong(_columnIndexOfTime);
                    paymentCallbacksStorage = new PaymentCallbacksStorage(_tmp, _tmp_1, _tmpTime);
                } else {
                    paymentCallbacksStorage = null;
                }
                return paymentCallbacksStorage;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override // ru.welreza.storage.dao.PaymentsCallbacksDao
    public void insert(PaymentCallbacksStorage entity) {
        DBUtil.performBlocking(this.database, false, true, _connection -> runInsert(entity, _connection));
    }

    @Override // ru.welreza.storage.dao.PaymentsCallbacksDao
    public void deleteById(final long duration) {
        DBUtil.performBlocking(this.database, false, true, _connection -> {
            // The comparison is strict less-than. With an argument of 1000, a row with time 999 is
            // deleted and a row with time 1000 is kept.
            SQLiteStatement _stmt = _connection.prepare("DELETE FROM payment_callbacks WHERE [time] < ?");
            try {
                _stmt.bindLong(1, duration);
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }
}
