/*
 * Loads one post office by id from PostOfficeObservable and reports it, or the failure, to a
 * Callback. setPostOfficeId supplies the id that createObservable passes on, so it has to be
 * called first. Each emitted result is reduced to its PostOffice before it reaches onLoaded.
 */
package ru.welreza.android.domain.usecase.po;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class GetPostOffice extends MobileApiUseCase<PostOffice, GetPostOffice.Callback> {

    private final PostOfficeObservable postOfficeObservable;

    /**
     * Id read by createObservable; null until setPostOfficeId is called.
     */
    private String postOfficeId;

    public GetPostOffice(MobileApiUseCaseDeps deps,
                         PostOfficeObservable postOfficeObservable) {
        super(deps);

        this.postOfficeObservable = postOfficeObservable;
    }

    @Override
    public Observable createObservable() {
        // doOnError sits before onErrorResumeNext here, so the error consumer sees the original
        // upstream error before it is replaced.
        return postOfficeObservable
                .observePostOffice(postOfficeId)
                .map(PostOfficeObservable.Result::getPostOffice)
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        // On normal completion the Callback receives onStarted and then onComplete, in that order.
        return () -> {
            callback.onStarted();
            callback.onComplete();
        };
    }

    @Override
    protected Consumer<Throwable> onErrorConsumer(final Callback callback) {
        // Code 1009 is tested before the connection check and reported as onNotFound; whichever
        // branch runs, onComplete follows it.
        return throwable -> {
            if (MobileApiException.Companion.isCode1009(throwable)) {
                callback.onNotFound();
            } else if (throwable instanceof ConnectionException) {
                callback.onConnectionError();
            } else {
                callback.onError();
            }
            callback.onComplete();
        };
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return postOffice -> {
            // Casts each emitted value back to PostOffice, since the returned Consumer is raw.
            callback.onLoaded((PostOffice) postOffice);
        };
    }

    /**
     * Stores the id for the next createObservable call and returns this for chaining.
     */
    public MobileApiUseCase setPostOfficeId(String postOfficeId) {
        this.postOfficeId = postOfficeId;
        return this;
    }

    public interface Callback {

        void onComplete();

        void onStarted();

        void onConnectionError();

        void onNotFound();

        void onLoaded(PostOffice baseItem);

        void onError();

    }

}
