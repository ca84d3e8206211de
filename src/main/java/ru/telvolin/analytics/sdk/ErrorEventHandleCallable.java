/*
 * Passes a list to the dao's handler.handleMultiple inside one transaction. All items are applied
 * together, or rolled back together if handleMultiple throws.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ErrorEventHandleCallable implements Callable<Unit> {

    public final CommonEventDaoImpl dao;

    public final List errors;

    public ErrorEventHandleCallable(CommonEventDaoImpl commonEventDaoImpl, ArrayList arrayList) {
        this.dao = commonEventDaoImpl;
        this.errors = arrayList;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.handler.handleMultiple(this.errors);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction commits only if setTransactionSuccessful was reached, so any
            // exception leaves the database unchanged.
            this.dao.database.endTransaction();
        }
    }
}
