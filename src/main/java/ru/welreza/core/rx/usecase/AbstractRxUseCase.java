/*
 * Base for Rx use cases. It holds a deps object that supplies the subscribe and observe
 * schedulers. It also offers three error-handler functions for an observable chain. Each handler
 * logs the error under the concrete class's simple name and then does one of three things:
 * re-emits the error, switches to a given fallback, or completes empty.
 */
package ru.welreza.core.rx.usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import ru.welreza.android.logger.Logger;

public abstract class AbstractRxUseCase<Result, Callback, Deps extends BaseRxUseCaseDeps> extends RxExecutable<Result, Callback> {

    private final BaseRxUseCaseDeps deps;

    protected AbstractRxUseCase(BaseRxUseCaseDeps deps) {
        this.deps = deps;
    }

    private void logError(Throwable throwable) {
        // Uses the runtime subclass name as the tag, and the message is passed as a lambda, so it
        // is read only when the logger calls it.
        Logger.warn(this.getClass().getSimpleName(), () -> throwable.getMessage(), throwable);
    }

    public Scheduler getSubscribeScheduler() {
        return getDeps().getSubscribeScheduler();
    }

    protected BaseRxUseCaseDeps getDeps() {
        return deps;
    }

    public Scheduler getObserveScheduler() {
        return getDeps().getObserveScheduler();
    }

    /**
     * Logs the error, then passes it on, so subscribers still get onError.
     */
    protected final <T> Function<Throwable, Observable<T>> errorToObservable() {
        return new Function<Throwable, Observable<T>>() {

            @Override
            public Observable<T> apply(Throwable throwable) {
                handleError(AbstractRxUseCase.this, throwable);
                return Observable.error(throwable);
            }
        };
    }

    static void handleError(AbstractRxUseCase abstractRxUseCase, Throwable throwable) {

        abstractRxUseCase.logError(throwable);
    }

    protected final <T> Function<Throwable, Observable<T>> errorToFallback(Observable<T> observable) {
        return new Function<Throwable, Observable<T>>() {

            @Override
            public Observable<T> apply(Throwable throwable) {
                handleError(AbstractRxUseCase.this, throwable);
                // Every error is answered with this same fallback observable, captured when the
                // function was made.
                return observable;
            }
        };
    }

    protected final <T> Function<Throwable, Observable<T>> errorToEmpty() {
        // Logs the error, then completes without items, so subscribers see onComplete instead of
        // onError.
        return errorToFallback(Observable.empty());
    }
}
