/*
 * Inserts one EcommerceEventEntity through the DAO's insert adapter inside a transaction and
 * returns the new row id.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertEventCallable implements Callable {
    public final EcommerceEventDao dao;
    public final EcommerceEventEntity entity;

    public InsertEventCallable(EcommerceEventDao ecommerceEventDao, EcommerceEventEntity ecommerceEventEntity) {
        this.dao = ecommerceEventDao;
        this.entity = ecommerceEventEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite rowid of the inserted row, or -1 when no row was
            // inserted.
            long rowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            // The long is autoboxed to Long because call() must return an Object.
            return rowId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
