/*
 * Deletes one SessionWithRemovedEcommerceEntity through the DAO's delete adapter inside a
 * transaction and returns Unit to the caller.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteRemovedEcommerceCallable implements Callable {
    public final SessionWithRemovedEcommerceDao dao;
    public final SessionWithRemovedEcommerceEntity entity;

    public DeleteRemovedEcommerceCallable(SessionWithRemovedEcommerceDao sessionWithRemovedEcommerceDao, SessionWithRemovedEcommerceEntity sessionWithRemovedEcommerceEntity) {
        this.dao = sessionWithRemovedEcommerceDao;
        this.entity = sessionWithRemovedEcommerceEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // Matching a row that no longer exists deletes nothing and still commits; only an
            // exception skips setTransactionSuccessful, and then endTransaction rolls back.
            this.dao.deleteAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
