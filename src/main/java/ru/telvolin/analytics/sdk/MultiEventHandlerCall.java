/*
 * Runs the dao's multiEventHandler over a whole list of events in one database transaction, so all
 * changes commit together, or endTransaction rolls all of them back if handleMultiple throws.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MultiEventHandlerCall implements Callable<Unit> {
    public final EventDaoImpl dao;
    public final List events;

    public MultiEventHandlerCall(EventDaoImpl dao, ArrayList events) {
        this.dao = dao;
        this.events = events;
    }

    @Override
    public final Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.multiEventHandler.handleMultiple(this.events);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
