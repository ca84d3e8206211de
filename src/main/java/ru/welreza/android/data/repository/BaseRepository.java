/*
 * Abstract base that stores one RxJava Scheduler for subclasses and exposes it through
 * getScheduler, visible only within this package.
 */
package ru.welreza.android.data.repository;

import io.reactivex.Scheduler;

public abstract class BaseRepository {

    private final Scheduler scheduler;

    public BaseRepository(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    Scheduler getScheduler() {
        return scheduler;
    }
}
