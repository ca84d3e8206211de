/*
 * Runs a use case by subscribing the subclass's observer, built around the caller's callback, to
 * the subclass's observable at once. It wraps the resulting RxJava subscription so the caller can
 * cancel it.
 */
package ru.welreza.android.domain.usecase.base;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.Observer;

public abstract class RxExecutable<Result, Callback> implements AsyncExecutable<Callback> {

    @NonNull
    @Override
    public final Subscription execute(@NonNull Callback callback) {
        return new RxSubscription(getObservable().subscribe(getObserver(callback)));
    }

    @NonNull
    protected abstract Observable<Result> getObservable();

    @NonNull
    protected abstract Observer<Result> getObserver(@NonNull Callback callback);
}
