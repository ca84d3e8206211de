/*
 * Immutable holder for two schedulers that use cases read through getDeps. One scheduler is where
 * work is subscribed, the other is where results are observed. Both are set once in the
 * constructor.
 */
package ru.welreza.core.rx.usecase;

import io.reactivex.Scheduler;

import javax.inject.Singleton;

@Singleton
public class BaseRxUseCaseDeps {

    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public BaseRxUseCaseDeps(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public Scheduler getSubscribeScheduler() {
        return subscribeScheduler;
    }

    public Scheduler getObserveScheduler() {
        return observeScheduler;
    }
}
