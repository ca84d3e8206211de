/*
 * Geocodes a raw address string and hands the suggestion list, unfiltered, to a Callback. args()
 * takes the input text directly and returns a new UseCase. Its observable runs the geocode call
 * with the base error handling on the background scheduler and delivers on the main-thread
 * scheduler. Connection failures and other errors go to separate callbacks, and each is followed
 * by onFinished.
 */
package ru.welreza.android.domain.usecase.search;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;

/**
 * Преобразование адреса в геокоординаты
 */
public final class GetAddressSuggestions implements AsyncExecutableWithArgs<String, GetAddressSuggestions.Callback> {
    /**
     * onFinished is called after normal completion and also after either error callback, so it
     * marks the end of every run.
     */
    public interface Callback {
        void onResult(@NonNull List<AddressSuggestion> result);
        void onConnectionError();
        void onError();
        void onFinished();
    }

    @Inject
    public GetAddressSuggestions(@NonNull YandexGeocoderApi yandexGeocoderApi,
                                 @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mYandexGeocoderApi = yandexGeocoderApi;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull String args) {
        // Each call creates a new UseCase holding this input string, so one injected instance can
        // serve many searches.
        return new UseCase(args);
    }

    private class UseCase extends BaseRxUseCase<List<AddressSuggestion>, Callback> {
        public UseCase(@NonNull String args) {
            super(mBaseRxUseCaseDeps);
            mInput = args;
        }

        @NonNull
        @Override
        protected Observable<List<AddressSuggestion>> getObservable() {
            // The geocoder's list is passed on as emitted; only errors are changed, by
            // logAndResumeError.
            return mYandexGeocoderApi.geocode(mInput)
                    .onErrorResumeNext(logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<List<AddressSuggestion>> getObserver(@NonNull final Callback callback) {
            return new Observer<List<AddressSuggestion>>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // ConnectionException is told apart from all other failures; in both cases
                    // onFinished is called afterwards.
                    if (e instanceof ConnectionException) {
                        callback.onConnectionError();
                    } else {
                        callback.onError();
                    }
                    callback.onFinished();
                }

                @Override
                public void onNext(List<AddressSuggestion> addressSuggestions) {
                    callback.onResult(addressSuggestions);
                }
            };
        }

        /**
         * Fixed at construction, so a UseCase always geocodes the same text.
         */
        @NonNull private final String mInput;
    }

    @NonNull private final YandexGeocoderApi mYandexGeocoderApi;
    @NonNull private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;
}
