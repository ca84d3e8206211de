/*
 * Deletes every error_events row whose id appears in the given list, packaged as a Callable that
 * returns Unit once the delete has committed.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteErrorEventsByIds implements Callable {
    /**
     * DAO whose database field both compiles the statement and runs the transaction.
     */
    public final CommonEventDaoImpl database;
    public final List ids;

    public DeleteErrorEventsByIds(CommonEventDaoImpl database, ArrayList list) {
        this.database = database;
        this.ids = list;
    }

    @Override
    public final Object call() throws Exception {
        // Builds one IN clause with a ? per list element; for example, three ids give DELETE FROM
        // error_events WHERE id IN (?,?,?), and an empty list gives IN () with no placeholders.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM error_events WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, this.ids.size());
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        SupportSQLiteStatement supportSQLiteStatement = this.database.database.compileStatement(sql);
        // Bind indexes start at 1 and follow list order; a null element binds SQL NULL, which
        // never matches a row under IN.
        int _argIndex = 1;
        for (Long _item : (List<Long>) this.ids) {
            if (_item == null) {
                supportSQLiteStatement.bindNull(_argIndex);
            } else {
                supportSQLiteStatement.bindLong(_argIndex, (long) _item.longValue());
            }
            _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; if executeUpdateDelete
        // throws, setTransactionSuccessful is skipped and endTransaction in finally rolls the
        // delete back.
        this.database.database.beginTransaction();
        try {
            supportSQLiteStatement.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
