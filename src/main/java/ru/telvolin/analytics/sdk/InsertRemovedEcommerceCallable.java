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

    /**
     * Inserts one entity inside a transaction and resumes with Unit, not a row id. A thrown insert
     * leaves the table unchanged.
     */
    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfSessionWithRemovedEcommerceEntity.insert(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
