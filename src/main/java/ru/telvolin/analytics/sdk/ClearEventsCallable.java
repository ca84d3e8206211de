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
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement is returned even when execution fails.
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfClear.acquire();
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfClear.release(statement);
        }
    }
}
