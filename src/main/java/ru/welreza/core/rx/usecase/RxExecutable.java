package ru.welreza.core.rx.usecase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs a use case by subscribing its observable to callbacks built for one call.
 */
public abstract class RxExecutable<Result, Callback> implements AsyncExecutable<Callback> {

    public Disposable execute(Callback callback) {
        // Subscribes at once. The same callback reaches all three consumers; the returned Disposable
        // cancels this run.
        return createObservable().subscribe(onNextConsumer(callback), onErrorConsumer(callback), onCompleteAction(callback));
    }

    public abstract Observable<Result> createObservable();

    // Use cases name their consumers either onXxx or getXxx; the onXxx ones fall back to the getXxx ones.
    protected Consumer onNextConsumer(Callback callback) {
        return getNextConsumer(callback);
    }

    protected Consumer onErrorConsumer(Callback callback) {
        return getErrorConsumer(callback);
    }

    protected Action onCompleteAction(Callback callback) {
        return getCompleteAction(callback);
    }

    protected Consumer getNextConsumer(Callback callback) {
        return result -> { };
    }

    protected Consumer getErrorConsumer(Callback callback) {
        return error -> { };
    }

    protected Action getCompleteAction(Callback callback) {
        return () -> { };
    }
}
