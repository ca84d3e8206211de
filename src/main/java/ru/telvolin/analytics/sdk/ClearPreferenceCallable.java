/*
 * Executes the EcommerceEventDao's clearEventsStatement once inside a single transaction and
 * returns Unit after the commit.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearPreferenceCallable implements Callable {
    public final EcommerceEventDao dao;

    public ClearPreferenceCallable(EcommerceEventDao ecommerceEventDao) {
        this.dao = ecommerceEventDao;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = this.dao.clearEventsStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete threw, setTransactionSuccessful never ran, so endTransaction
            // rolls the delete back before the shared statement is released.
            this.dao.database.endTransaction();
            this.dao.clearEventsStatement.release(statement);
        }
    }
}
