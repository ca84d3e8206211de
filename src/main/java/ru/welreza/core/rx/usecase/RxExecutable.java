package ru.welreza.core.rx.usecase;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs a use case by subscribing its observable to callbacks built for one call.
 */
abstract class RxExecutable<Result, Callback> implements AsyncExecutable<Callback> {

    public Disposable execute(Object tag) {
        // Subscribes at once. The same tag reaches all three callbacks; the returned Disposable
        // cancels this run.
        return createObservable().subscribe(onNextConsumer(tag), onErrorConsumer(tag), onCompleteAction(tag));
    }

    public abstract Observable createObservable();

    protected abstract Consumer onNextConsumer(Object tag);

    protected abstract Consumer onErrorConsumer(Object tag);

    protected abstract Action onCompleteAction(Object tag);
}
