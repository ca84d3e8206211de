/*
 * Loads one post office with the device location and turns them into map parameters: the office,
 * the location and parallel latitude and longitude arrays of the points to show. The id set by
 * setPostOfficeId is read by createObservable, so it must be set first. resultMapper converts each
 * PostOfficeObservable.Result into this class's Result, which onLoaded receives. Any failure is
 * reported as onError followed by onComplete.
 */
package ru.welreza.android.domain.usecase.po;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable;
import ru.welreza.entities.po.PostOffice;

public class GetPostOfficeAndMapParams extends MobileApiUseCase<GetPostOfficeAndMapParams.Result, GetPostOfficeAndMapParams.Callback> {

    private final PostOfficeObservable postOfficeObservable;

    private String postOfficeId;

    /**
     * Index i of the two arrays always describes the same point: index 0 is the office, index 1,
     * present only when a location is known, is the device. For an office at (55.75, 37.62) and a
     * location at (55.70, 37.50) the result holds latitudes [55.75, 55.70] and longitudes [37.62,
     * 37.50]; without a location both arrays have length 1.
     */
    private final Function<PostOfficeObservable.Result, Result> resultMapper = (PostOfficeObservable.Result result) -> {
        final PostOffice postOffice = result.getPostOffice();

        double[] latitudes;
        double[] longitudes;

        // A null location yields single-element arrays, while Result still carries the null
        // location for callers to check.
        if (result.getLocation() == null) {
            latitudes = new double[]{result.getPostOffice().getLatitude()};
            longitudes = new double[]{result.getPostOffice().getLongitude()};
        } else {
            latitudes = new double[]{result.getPostOffice().getLatitude(), result.getLocation().getLatitude()};
            longitudes = new double[]{result.getPostOffice().getLongitude(), result.getLocation().getLongitude()};
        }
        return new Result(postOffice, result.getLocation(), latitudes, longitudes);
    };

    public GetPostOfficeAndMapParams(
        MobileApiUseCaseDeps deps,
        PostOfficeObservable postOfficeObservable
    ) {
        super(deps);

        this.postOfficeObservable = postOfficeObservable;
    }

    @Override
    public Observable createObservable() {
        // As in GetPostOffice, doOnError sees the upstream error before onErrorResumeNext replaces
        // it.
        return postOfficeObservable
            .observePostOffice(postOfficeId)
            .map(resultMapper)
            .doOnError(getErrorConsumer())
            .onErrorResumeNext(errorToObservable())
            .subscribeOn(getSubscribeScheduler())
            .observeOn(getObserveScheduler());
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return () -> callback.onComplete();
    }

    @Override
    protected Consumer onErrorConsumer(final Callback callback) {
        // Every failure is reported the same way, onError and then onComplete, with no distinction
        // by error type.
        return throwable -> {
            callback.onError();
            callback.onComplete();
        };
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return result -> {
            callback.onLoaded((Result) result);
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

        void onLoaded(Result result);

        void onError();

    }

    /**
     * Holder with final fields; the getters return the stored arrays themselves, so a caller that
     * writes into them changes what this Result reports.
     */
    public static final class Result {

        private final PostOffice postOffice;
        private final LocationModel location;
        private final double[] latitudes;
        private final double[] longitudes;

        public Result(PostOffice postOffice, LocationModel location, double[] latitudes, double[] longitudes) {
            this.postOffice = postOffice;
            this.location = location;
            this.latitudes = latitudes;
            this.longitudes = longitudes;
        }

        public PostOffice getPostOffice() {
            return postOffice;
        }

        public LocationModel getLocation() {
            return location;
        }

        public double[] getLatitudes() {
            return latitudes;
        }

        public double[] getLongitudes() {
            return longitudes;
        }

    }

}
