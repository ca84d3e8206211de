/*
 * Runs the dao's shared clear statement inside one database transaction and returns Unit, as a
 * Callable for whatever runs the database work.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearEventsCall implements Callable<Unit> {
    public final EventDaoImpl dao;

    public ClearEventsCall(EventDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        // Acquire and release must pair, so the finally block returns the statement to
        // clearAdapter even when the update throws; a throw skips setTransactionSuccessful, so
        // endTransaction rolls the change back.
        SupportSQLiteStatement acquire = this.dao.clearAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.clearAdapter.release(acquire);
        }
    }
}
