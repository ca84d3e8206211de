/*
 * Passes one SessionWithRemovedEventEntity to the dao's deleteAdapter.handle inside a transaction
 * and returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionWithRemovedEventHandleCallable implements Callable<Unit> {
    public final SessionWithRemovedEventEntity removedEvent;
    public final RemovedEventDao dao;

    public SessionWithRemovedEventHandleCallable(RemovedEventDao removedEventDao, SessionWithRemovedEventEntity sessionWithRemovedEventEntity) {
        this.dao = removedEventDao;
        this.removedEvent = sessionWithRemovedEventEntity;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // handle runs the adapter's statement for this entity. The transaction commits only if
            // handle returns without throwing; otherwise endTransaction rolls it back.
            this.dao.deleteAdapter.handle(removedEvent);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
