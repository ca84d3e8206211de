/*
 * Marks a list of ecommerce_events rows as being sent by setting is_sending to 1 for every id in
 * the list. It builds the SQL at run time with one placeholder per id, then binds the ids in list
 * order.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EcommerceMarkSendingTask implements Callable {
    public final EcommerceEventDao dao;
    public final List ids;

    public EcommerceMarkSendingTask(EcommerceEventDao dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE ecommerce_events SET is_sending = 1 where id IN (");
        int size = this.ids.size();
        // For example, ids [5, 7] produce "... IN (?,?)", with 5 bound at index 1 and 7 at index
        // 2.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());
        Iterator it = this.ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long l = (Long) it.next();
            if (l == null) {
                // A null element is bound as NULL, and id IN (NULL) matches no row.
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        RoomDatabase database = this.dao.database;
        // The statement is compiled before the transaction starts. Only the UPDATE itself runs
        // inside it, and it is rolled back if executeUpdateDelete throws.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
