/*
 * Builds a DELETE for common_events with one placeholder per id. It binds the ids in list order
 * and runs the statement in a transaction on the database held by the given dao.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CommonEventDeleteByIdsCallable implements Callable<Object> {

    public final PreferenceDaoImpl2 database;

    public final List ids;

    public CommonEventDeleteByIdsCallable(PreferenceDaoImpl2 PreferenceDaoImpl2, ArrayList arrayList) {
        this.database = PreferenceDaoImpl2;
        this.ids = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM common_events WHERE id IN (");
        // appendPlaceholders writes one comma-separated question mark per id, so three ids give
        // "DELETE FROM common_events WHERE id IN (?,?,?)".
        StringUtil.appendPlaceholders(newStringBuilder, this.ids.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.database.compileStatement(newStringBuilder.toString());
        // SQLite parameter indexes start at 1, so i follows each id to its own placeholder.
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id is bound as NULL, and id IN (NULL) is never true, so that slot matches no
            // row.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Only the execution is wrapped in the transaction; the statement is compiled before it
        // begins.
        this.database.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
