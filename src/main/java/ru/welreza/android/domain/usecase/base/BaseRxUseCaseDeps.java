/*
 * Holds the background scheduler, the main-thread scheduler and the logger that each
 * AbstractRxUseCase reads through getDeps. The two Scheduler parameters share a type, so the
 * BackgroundScheduler and MainThreadScheduler qualifiers decide which binding fills each one.
 */
package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.Logger;
import ru.welreza.android.domain.scheduler.BackgroundScheduler;
import ru.welreza.android.domain.scheduler.MainThreadScheduler;

import rx.Scheduler;

/**
 * Singleton scope keeps one instance per injector scope, so use cases built there share the same
 * schedulers and logger.
 */
@Singleton
public class BaseRxUseCaseDeps {

    @NonNull
    private final Scheduler mBackgroundScheduler;

    @NonNull
    private final Scheduler mMainThreadScheduler;

    @NonNull
    private final Logger mLogger;

    @Inject
    public BaseRxUseCaseDeps(@BackgroundScheduler @NonNull Scheduler backgroundScheduler,
                             @MainThreadScheduler @NonNull Scheduler mainThreadScheduler,
                             @NonNull Logger logger) {
        mBackgroundScheduler = backgroundScheduler;
        mMainThreadScheduler = mainThreadScheduler;
        mLogger = logger;
    }

    @NonNull
    public Scheduler getBackgroundScheduler() {
        return mBackgroundScheduler;
    }

    @NonNull
    public Scheduler getMainThreadScheduler() {
        return mMainThreadScheduler;
    }

    @NonNull
    public Logger getLogger() {
        return mLogger;
    }
}
