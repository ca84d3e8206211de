/*
 * Applies the DAO's update adapter to every entity in the list within one transaction and returns
 * Unit, so the updates commit together or not at all.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertBatchCallable implements Callable {
    public final EcommerceEventDao dao;
    public final List entities;

    public InsertBatchCallable(EcommerceEventDao ecommerceEventDao, ArrayList list) {
        this.dao = ecommerceEventDao;
        this.entities = list;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // handleMultiple walks the list in order; an empty list runs no statement but still
            // commits an empty transaction.
            this.dao.updateAdapter.handleMultiple(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
