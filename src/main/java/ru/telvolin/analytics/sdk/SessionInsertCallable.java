/*
 * Inserts the given entity through the store's insertAdapter inside a transaction and returns the
 * row id from insertAndReturnId.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class SessionInsertCallable implements Callable<Long> {
    public final CommonEventDaoImpl store;
    public final ErrorEventEntity session;

    public SessionInsertCallable(CommonEventDaoImpl commonEventDaoImpl, ErrorEventEntity sessionEntity) {
        this.store = commonEventDaoImpl;
        this.session = sessionEntity;
    }

    @Override
    public final Long call() throws Exception {
        store.database.beginTransaction();
        try {
            // The id is returned only after setTransactionSuccessful. If the insert throws, the
            // transaction rolls back and the exception propagates.
            long insertAndReturnId = store.insertAdapter.insertAndReturnId(session);
            store.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            store.database.endTransaction();
        }
    }
}
