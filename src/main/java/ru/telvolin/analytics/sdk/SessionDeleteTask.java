/*
 * Deletes one CommonEventEntity through the dao's delete adapter inside a single transaction, then
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionDeleteTask implements Callable {
    public final PreferenceDaoImpl2 dao;
    public final CommonEventEntity session;

    public SessionDeleteTask(PreferenceDaoImpl2 dao, CommonEventEntity session) {
        this.dao = dao;
        this.session = session;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.deleteAdapter.handle(this.session);
            // This is reached only if handle does not throw. Otherwise endTransaction in finally
            // rolls the deletion back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
