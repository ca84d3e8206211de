/*
 * Base for Rx use cases that holds the deps object, takes its schedulers from it, and builds error
 * handlers for onErrorResumeNext. Every handler logs the throwable as a warning tagged with the
 * concrete class name. It then either ends the stream normally, re-emits the same error, or
 * switches to a given fallback.
 */
package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

import ru.welreza.android.domain.helper.Logger;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

abstract class AbstractRxUseCase<Result, Callback, Deps extends BaseRxUseCaseDeps> extends RxExecutable<Result, Callback> {

    private final Deps mDeps;

    protected AbstractRxUseCase(Deps deps) {
        mDeps = deps;
    }

    protected Deps getDeps() {
        return mDeps;
    }

    @NonNull
    public Scheduler getBackgroundScheduler() {
        return getDeps().getBackgroundScheduler();
    }

    @NonNull
    public Scheduler getMainThreadScheduler() {
        return getDeps().getMainThreadScheduler();
    }

    /**
     * Turns any error into plain completion, so subscribers see success after the warning is
     * logged.
     */
    protected final <E> Func1<Throwable, Observable<E>> logErrorAndResumeEmpty() {
        return logError(Observable.<E>empty());
    }

    protected final <E> Func1<Throwable, Observable<E>> logAndResumeError() {
        return new Func1<Throwable, Observable<E>>() {
            @Override
            public Observable<E> call(Throwable throwable) {
                logError(throwable);
                return Observable.error(throwable);
            }
        };
    }

    /**
     * Inside the function, logError(throwable) resolves to the private Throwable overload below,
     * not to this method. The same fallback observable is returned for every error.
     */
    protected final <E> Func1<Throwable, Observable<E>> logError(final Observable<E> observable) {
        return new Func1<Throwable, Observable<E>>() {
            @Override
            public Observable<E> call(Throwable throwable) {
                logError(throwable);
                return observable;
            }
        };
    }

    private void logError(@NonNull Throwable throwable) {
        Logger logger = getDeps().getLogger();
        // getClass() is the runtime subclass, so a warning raised in GetAccess is tagged with
        // GetAccess rather than with this base class.
        logger.w(logger.classNameAsTag(getClass()), throwable.getMessage(), throwable);
    }
}
