/*
 * Removes one EcommerceEventEntity through the DAO's deletion adapter within a transaction and
 * returns Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteEventCallable implements Callable {
    public final EcommerceEventDao dao;
    public final EcommerceEventEntity entity;

    public DeleteEventCallable(EcommerceEventDao ecommerceEventDao, EcommerceEventEntity ecommerceEventEntity) {
        this.dao = ecommerceEventDao;
        this.entity = ecommerceEventEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter binds this entity and runs its delete statement; if it throws, the
            // transaction ends without being marked successful and is rolled back.
            this.dao.deletionAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
