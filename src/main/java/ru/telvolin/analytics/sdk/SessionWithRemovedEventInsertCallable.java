/*
 * Inserts one SessionWithRemovedEventEntity through the dao's insertAdapter inside a transaction
 * and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionWithRemovedEventInsertCallable implements Callable<Unit> {
    public final SessionWithRemovedEventEntity removedEvent;
    public final RemovedEventDao dao;

    public SessionWithRemovedEventInsertCallable(RemovedEventDao removedEventDao, SessionWithRemovedEventEntity sessionWithRemovedEventEntity) {
        this.dao = removedEventDao;
        this.removedEvent = sessionWithRemovedEventEntity;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // insert returns no row id. If it throws, endTransaction rolls the insert back and the
            // exception reaches the caller.
            this.dao.insertAdapter.insert(removedEvent);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
