/*
 * Runs the DAO's shared clear statement once inside a transaction and returns Unit; an exception
 * from the delete still propagates, but only after the cleanup in finally.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearEventsCallable implements Callable {
    public final CommonEventDaoImpl dao;

    public ClearEventsCallable(CommonEventDaoImpl commonEventDaoImpl) {
        this.dao = commonEventDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        // The statement is acquired before the transaction begins and released only in finally,
        // after endTransaction, so it goes back to the adapter even when the delete throws.
        SupportSQLiteStatement statement = this.dao.clearAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearAdapter.release(statement);
        }
    }
}
