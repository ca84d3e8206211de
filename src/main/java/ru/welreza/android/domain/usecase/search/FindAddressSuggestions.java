/*
 * Geocodes a free-text address into a list of suggestions and, depending on the chosen filter,
 * drops suggestions marked as metro before delivering the list to a Callback. Callers build Args
 * with createArgs, pass them to args(), and get a new UseCase whose observable runs geocode, then
 * the filter, then the base error handling, on the background scheduler with delivery on the
 * main-thread scheduler. Connection failures and other errors go to separate callbacks, and each
 * is followed by onFinished.
 */
package ru.welreza.android.domain.usecase.search;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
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
import rx.functions.Func1;

/**
 * Преобразование адреса в геокоординаты
 */
public final class FindAddressSuggestions implements AsyncExecutableWithArgs<FindAddressSuggestions.Args, FindAddressSuggestions.Callback> {
    /**
     * Тип фильтра для фильтрации ответа сервера
     */
    @IntDef({FILTER_TYPE_ALL, FILTER_TYPE_NO_METRO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {}
    /**
     * Default filter that keeps every suggestion.
     */
    public static final int FILTER_TYPE_ALL = 0;
    /**
     * Filter that removes suggestions whose isMetro() is true.
     */
    public static final int FILTER_TYPE_NO_METRO = 1;

    /**
     * Only FILTER_TYPE_NO_METRO gets a filtering function; any other int, including values outside
     * the FilterType set, falls through to the pass-through branch.
     */
    private static Func1<List<AddressSuggestion>, List<AddressSuggestion>> createFilterFuncForType(@FilterType int type) {
        if (type == FILTER_TYPE_NO_METRO) {
            // Builds a new list and keeps the original order. Example: [street, metro, city]
            // becomes [street, city]; an empty input gives an empty list.
            return new Func1<List<AddressSuggestion>, List<AddressSuggestion>>() {
                @Override
                public List<AddressSuggestion> call(List<AddressSuggestion> addressSuggestions) {
                    List<AddressSuggestion> filteredList = new ArrayList<>();
                    for (AddressSuggestion addressSuggestion : addressSuggestions) {
                        if (!addressSuggestion.isMetro()) {
                            filteredList.add(addressSuggestion);
                        }
                    }
                    return filteredList;
                }
            };
        } else {
            // Returns the same list instance the geocoder emitted, unchanged.
            return new Func1<List<AddressSuggestion>, List<AddressSuggestion>>() {
                @Override
                public List<AddressSuggestion> call(List<AddressSuggestion> addressSuggestions) {
                    return addressSuggestions;
                }
            };
        }
    }

    @NonNull
    public static Args createArgs(@NonNull String input) {
        // Defaults to FILTER_TYPE_ALL, so no suggestions are removed.
        return createArgs(input, FILTER_TYPE_ALL);
    }

    @NonNull
    public static Args createArgs(@NonNull String input, @FilterType int filterType) {
        return new Args(input, filterType);
    }

    public interface Callback {
        void onResult(@NonNull List<AddressSuggestion> result);
        void onConnectionError();
        void onError();
        void onFinished();
    }

    @Inject
    public FindAddressSuggestions(@NonNull YandexGeocoderApi yandexGeocoderApi,
                                  @NonNull BaseRxUseCaseDeps baseRxUseCaseDeps) {
        mYandexGeocoderApi = yandexGeocoderApi;
        mBaseRxUseCaseDeps = baseRxUseCaseDeps;
    }

    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        return new UseCase(args);
    }

    /**
     * Holds the input text and filter type; only createArgs can build it, and the UseCase reads
     * its private fields directly.
     */
    public static final class Args {
        @NonNull private final String input;
        @FilterType private final int filterType;

        private Args(@NonNull String input, @FilterType int filterType) {
            this.input = input;
            this.filterType = filterType;
        }
    }

    private class UseCase extends BaseRxUseCase<List<AddressSuggestion>, Callback> {
        public UseCase(@NonNull Args args) {
            super(mBaseRxUseCaseDeps);
            mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<List<AddressSuggestion>> getObservable() {
            // The filter runs before onErrorResumeNext, so an exception thrown while filtering
            // goes through the same error path as a geocoding failure.
            return mYandexGeocoderApi.geocode(mArgs.input)
                    .map(createFilterFuncForType(mArgs.filterType))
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
                    // ConnectionException gets its own callback and every other error shares
                    // onError; onFinished follows either branch.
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

        @NonNull private final Args mArgs;
    }

    /**
     * Both dependencies are injected once and shared by every UseCase that args() creates.
     */
    @NonNull private final YandexGeocoderApi mYandexGeocoderApi;
    @NonNull private final BaseRxUseCaseDeps mBaseRxUseCaseDeps;
}
