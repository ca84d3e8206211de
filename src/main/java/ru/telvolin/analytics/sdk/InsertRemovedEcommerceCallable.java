/*
 * Inserts one SessionWithRemovedEcommerceEntity through the DAO's insert adapter in a transaction
 * and returns the resulting row id as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertRemovedEcommerceCallable implements Callable {
    public final SessionWithRemovedEcommerceDao dao;
    public final SessionWithRemovedEcommerceEntity entity;

    public InsertRemovedEcommerceCallable(SessionWithRemovedEcommerceDao sessionWithRemovedEcommerceDao, SessionWithRemovedEcommerceEntity sessionWithRemovedEcommerceEntity) {
        this.dao = sessionWithRemovedEcommerceDao;
        this.entity = sessionWithRemovedEcommerceEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // If the adapter throws, the id is never returned, setTransactionSuccessful is
            // skipped, and endTransaction rolls the insert back.
            long id = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
