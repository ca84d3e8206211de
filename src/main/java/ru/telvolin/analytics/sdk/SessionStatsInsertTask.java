/*
 * Inserts one SessionEntity through the repository's insert adapter inside a transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionStatsInsertTask implements Callable {
    public final SessionRepository dao;
    public final SessionEntity stats;

    public SessionStatsInsertTask(SessionRepository sessionRepository, SessionEntity sessionEntity) {
        this.dao = sessionRepository;
        this.stats = sessionEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.stats);
            // Skipped when insert throws, so endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
