/*
 * Deletes the ecommerce_events rows whose id is in a given list, building one IN query sized to
 * the list and running it in a transaction.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteEventsByIdsCall implements Callable<Unit> {
    public final EcommerceEventDao dao;
    public final List ids;

    public DeleteEventsByIdsCall(EcommerceEventDao dao, ArrayList ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Unit call() throws Exception {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM ecommerce_events WHERE id IN (");
        // One placeholder per id, so three ids give "DELETE FROM ecommerce_events WHERE id IN
        // (?,?,?)".
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(sql);
        // Bind indices start at 1, and each element must be a Long or null or the cast fails; for
        // [5, null, 9] slot 1 gets 5, slot 2 gets NULL and slot 3 gets 9, and the NULL slot
        // matches no row.
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l);
            }
            i++;
        }
        // The statement is compiled and bound before the transaction starts; if the delete throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls it back.
        this.dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
