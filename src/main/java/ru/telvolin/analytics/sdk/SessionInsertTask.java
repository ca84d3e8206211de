/*
 * Inserts one CommonEventEntity through the dao's insert adapter inside a transaction and returns
 * the row id, boxed as a Long.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SessionInsertTask implements Callable {
    public final PreferenceDaoImpl2 dao;
    public final CommonEventEntity session;

    public SessionInsertTask(PreferenceDaoImpl2 dao, CommonEventEntity session) {
        this.dao = dao;
        this.session = session;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            long insertedId = this.dao.insertAdapter.insertAndReturnId(this.session);
            // If the insert throws, the transaction is never marked successful, so endTransaction
            // discards it.
            database.setTransactionSuccessful();
            return Long.valueOf(insertedId);
        } finally {
            database.endTransaction();
        }
    }
}
