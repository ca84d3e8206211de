/*
 * Runs the dao's shared clearAdapter statement inside a transaction and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CommonEventDeleteAllCallable implements Callable<Unit> {

    public final CommonEventDaoImpl dao;

    public CommonEventDeleteAllCallable(CommonEventDaoImpl commonEventDaoImpl) {

        this.dao = commonEventDaoImpl;
    }

    @Override
    public final Unit call() throws Exception {
        // The pooled statement is released in finally, so the next acquire can reuse it even when
        // the update throws.
        SupportSQLiteStatement acquire = this.dao.clearAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is never reached, and ending
            // the transaction rolls the update back.
            this.dao.database.endTransaction();
            this.dao.clearAdapter.release(acquire);
        }
    }
}
