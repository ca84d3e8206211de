/*
 * Runs the sync stream from SyncHelper on the base use case's schedulers and tells a Callback only
 * that it has finished. Errors from the sync stream are passed to errorToEmpty's replacement
 * before scheduling. The error consumer also ends in onFinished, so the callback gets the same
 * finish signal on either path. Emitted strings are dropped.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCase;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public final class SyncUserData extends BaseRxUseCase<String, SyncUserData.Callback> {
    // Callback that ignores completion
    public static final Callback NO_OP = () -> {};
    private final SyncHelper syncHelper;

    public interface Callback {
        void onFinished();
    }

    public SyncUserData(SyncHelper syncHelper, BaseRxUseCaseDeps baseRxUseCaseDeps) {
        super(baseRxUseCaseDeps);
        this.syncHelper = syncHelper;
    }

    @Override
    public Observable<String> createObservable() {
        // The error replacement sits before subscribeOn and observeOn, so the replacement stream
        // is scheduled the same way as the sync itself.
        return this.syncHelper.observeSync().onErrorResumeNext(errorToEmpty()).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super Throwable> onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                // The throwable is discarded, so failure and success look the same to the
                // callback.
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super String> onNextConsumer(Callback callback) {
        return new Consumer<String>() {
            // Values emitted by the sync are ignored.
            @Override
            public void accept(String str) {
            }
        };
    }
}
