/*
 * Fetches nearby post offices for a search request and turns them into parallel latitude and
 * longitude arrays that also include the user's own position, delivering the outcome to a
 * Callback. A caller passes Args to args(), which returns a fresh inner UseCase; the
 * MobileApiUseCase base then uses getObservable for the data and getObserver to adapt the Rx
 * events to the callback. The request and the coordinate mapping run on the background scheduler,
 * and results reach the callback through the main-thread scheduler. Failures are sorted into
 * connection, invalid API version or generic errors, and each is followed by onFinish.
 */
package ru.welreza.android.domain.usecase.po;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.NearbyPostOfficesObservable;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * Поиск ближайших ПО и перевод в массив координат
 */
public class FindNearbyPostOfficesAndMapParams implements AsyncExecutableWithArgs<FindNearbyPostOfficesAndMapParams.Args, FindNearbyPostOfficesAndMapParams.Callback> {
    /**
     * onResult gets each mapped Result; onFinish is called both after normal completion and after
     * whichever error callback fired, so it works as the single terminal signal.
     */
    public interface Callback {
        void onResult(@NonNull FindNearbyPostOfficesAndMapParams.Result result);
        void onFinish();
        void onError();
        void onInvalidApiVersion();
        void onConnectionError();
    }

    /**
     * Pairs the search request with the user's location; the private constructor leaves create as
     * the only way to build one.
     */
    public static class Args {
        public static Args create(@NonNull FindNearbyPostOfficeArgs findNearbyPostOfficeArgs, @NonNull LocationModel userLocation) {
            return new Args(findNearbyPostOfficeArgs, userLocation);
        }

        private Args(@NonNull FindNearbyPostOfficeArgs findNearbyPostOfficeArgs, @NonNull LocationModel userLocation) {
            mFindNearbyPostOfficeArgs = findNearbyPostOfficeArgs;
            mUserLocation = userLocation;
        }

        private final FindNearbyPostOfficeArgs mFindNearbyPostOfficeArgs;
        private final LocationModel mUserLocation;
    }

    /**
     * The arrays are always one element longer than the list when built by mGetLocations, with
     * office i at index i and the user's location in the last slot.
     */
    public static class Result {
        public Result(@Nullable List<PostOfficeShort> postOfficeShorts, @Nullable double[] latitudes, @Nullable double[] longitudes) {
            this.postOfficeShorts = postOfficeShorts;
            this.latitudes = latitudes;
            this.longitudes = longitudes;
        }

        public final List<PostOfficeShort> postOfficeShorts;

        /**
         * Перечисление координат широты точек ПО и текущей локации
         */
        public final double[] latitudes;

        /**
         * Перечисление координат долготы точек ПО и текущей локации
         */
        public final double[] longitudes;
    }

    /**
     * Both dependencies are kept by the outer instance and shared by every UseCase it creates.
     */
    @Inject
    public FindNearbyPostOfficesAndMapParams(@NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps,
                                             @NonNull NearbyPostOfficesObservable nearbyPostOfficesObservable) {
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
        mNearbyPostOfficesObservable = nearbyPostOfficesObservable;
    }

    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull Args args) {
        // Each call builds a new UseCase bound to these arguments, so one injected instance can
        // serve several requests.
        return new UseCase(args);
    }

    private class UseCase extends MobileApiUseCase<Result, Callback> {
        /**
         * Maps the office list to a Result. Example: two offices give arrays of length 3, with the
         * offices at indices 0 and 1 and the user at index 2; an empty list gives arrays of length
         * 1 holding only the user's location.
         */
        private final Func1<List<PostOfficeShort>, Result> mGetLocations = new Func1<List<PostOfficeShort>, Result>() {
            @NonNull
            @Override
            public Result call(List<PostOfficeShort> postOfficeShorts) {
                double[] latitudes = new double[postOfficeShorts.size() + 1];
                double[] longitudes = new double[postOfficeShorts.size() + 1];

                for (int i = 0; i < postOfficeShorts.size(); i++) {
                    PostOfficeShort postOfficeShort = postOfficeShorts.get(i);

                    latitudes[i] = postOfficeShort.getLatitude();
                    longitudes[i] = postOfficeShort.getLongitude();
                }

                // Written after the loop into the extra slot, so office coordinates never
                // overwrite it.
                latitudes[latitudes.length - 1] = mArgs.mUserLocation.getLatitude();
                longitudes[longitudes.length - 1] = mArgs.mUserLocation.getLongitude();

                return new Result(postOfficeShorts, latitudes, longitudes);
            }
        };

        /**
         * The outer deps go to the base class, which supplies the schedulers and error helpers
         * used in getObservable.
         */
        public UseCase(Args args) {
            super(mMobileApiUseCaseDeps);
            mArgs = args;
        }

        @NonNull
        @Override
        protected Observable<Result> getObservable() {
            // Because map comes before onErrorResumeNext, failures from the fetch and from
            // mGetLocations both pass through the same error handling.
            return mNearbyPostOfficesObservable.get(mArgs.mFindNearbyPostOfficeArgs)
                    .map(mGetLocations)
                    .onErrorResumeNext(logAndResumeError())
                    .doOnError(handleApiVersionError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<Result> getObserver(@NonNull final Callback callback) {
            return new Observer<Result>() {
                @Override
                public void onCompleted() {
                    callback.onFinish();
                }

                @Override
                public void onError(Throwable e) {
                    // Connection failures are checked first, so they never reach the API-version
                    // test; the other branches decide between invalid API version and a generic
                    // error.
                    if (e instanceof ConnectionException) {
                        callback.onConnectionError();
                    } else if (MobileApiException.isApiInvalid(e)) {
                        callback.onInvalidApiVersion();
                    } else {
                        callback.onError();
                    }
                    callback.onFinish();
                }

                @Override
                public void onNext(Result result) {
                    callback.onResult(result);
                }
            };
        }

        /**
         * Assigned in the constructor after mGetLocations is created; this works because
         * mGetLocations reads it only when it is invoked, after construction.
         */
        private final Args mArgs;
    }

    private final NearbyPostOfficesObservable mNearbyPostOfficesObservable;
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;
}
