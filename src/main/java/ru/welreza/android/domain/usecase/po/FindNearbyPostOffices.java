/*
 * Fetches post offices near a point and delivers them through a Callback, filling in distances to
 * the device's cached location where the server left them blank. setArgs must be called before
 * createObservable, because createObservable reads args at once to choose and build the request.
 * The request and the location stream are joined with combineLatest, so fillDistances runs once
 * both have emitted and again on each later emission of either. Failures reach the Callback
 * through onErrorConsumer, which calls onFinish and then exactly one more specific method.
 */
package ru.welreza.android.domain.usecase.po;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;
import ru.welreza.android.domain.provider.api.OfficesApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class FindNearbyPostOffices extends MobileApiUseCase<List<PostOffice>, FindNearbyPostOffices.Callback> {

    /**
     * Used only when args asks for offices open now; its call takes the separate fields of args
     * rather than the args object.
     */
    private final OfficesApi officesApi;
    /**
     * Used for every other search; it receives the whole args object.
     */
    private final PostOfficeMobileApi postOfficeApi;

    private final CachedLocationObservable locationObservable;
    private final LocationHelper locationHelper;

    /**
     * Request parameters set by setArgs; null until then, and reused by every later
     * createObservable call until replaced.
     */
    private FindNearbyPostOfficeArgs args;

    public FindNearbyPostOffices(
        MobileApiUseCaseDeps deps,
        PostOfficeMobileApi postOfficeApi,
        OfficesApi officesApi,
        CachedLocationObservable locationObservable,
        LocationHelper locationHelper
    ) {
        super(deps);

        this.postOfficeApi = postOfficeApi;
        this.locationObservable = locationObservable;
        this.locationHelper = locationHelper;
        this.officesApi = officesApi;
    }

    @Override
    public Observable createObservable() {
        // The open-now flag picks the endpoint: true sends postal code, coordinates, top, date and
        // the payment-upon-receipt option to officesApi, false passes args unchanged to
        // postOfficeApi.
        final Observable<List<PostOffice>> request = args.isOpenNow()
            ? officesApi.getNearbyOffices(
                    args.getPostalCode(),
                    args.getLatitude(),
                    args.getLongitude(),
                    args.getTop(),
                    args.getDate(),
                    args.getPaymentUponReceipt()
                )
            : postOfficeApi.findNearbyPostOffices(args);

        // combineLatest emits only after both a location and a list have arrived, then pairs the
        // newest of each; a list is therefore held back until the location stream produces
        // something, and each new location re-runs fillDistances on the last list.
        return Observable
                .combineLatest(
                    locationObservable.observe(),
                    request,
                    this::fillDistances)
                .onErrorResumeNext(errorToObservable())
                .doOnError(getErrorConsumer())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Changes the PostOffice objects in place and returns the same list, so a distance filled on
     * one pass counts as present on the next and is not recomputed when the location changes.
     */
    private List fillDistances(LocationModel location, List<PostOffice> postOffices) {
        for (PostOffice postOffice: postOffices) {
            // A distance is computed only when the server gave none (null or 0.0), the office has
            // non-zero coordinates and the location is known; e.g. an office with null distance at
            // (55.75, 37.62) and a known location gets distanceBetween of those two points, while
            // an office at latitude 0.0 keeps a null distance.
            if ((postOffice.getDistance() == null || postOffice.getDistance() == 0.0)
                    && postOffice.getLatitude() != 0.0 && postOffice.getLongitude() != 0.0
                    && !location.equals(CachedLocationObservable.unknownLocation))
                postOffice.setDistance((double) locationHelper.distanceBetween(postOffice.getLatitude(), postOffice.getLongitude(),
                        location.getLatitude(), location.getLongitude()));

            // Anchor distance follows the same pattern for offices with a temporary address
            // source: it is filled only when both anchor coordinates are non-zero, no anchor
            // distance is set yet and the location is known.
            if (postOffice.getTemporaryAddressSource() != null && postOffice.getAnchorLongitude() != 0.0
                    && postOffice.getAnchorLatitude() != 0.0
                    && postOffice.getAnchorDistance() == 0.0
                    && !location.equals(CachedLocationObservable.unknownLocation)) {
                postOffice.setAnchorDistance(locationHelper.distanceBetween(postOffice.getAnchorLatitude(), postOffice.getAnchorLongitude(),
                            location.getLatitude(), location.getLongitude()));
            }
        }
        return postOffices;
    }

    /**
     * Stores the parameters for the next createObservable call and returns this for chaining.
     */
    public MobileApiUseCase setArgs(FindNearbyPostOfficeArgs args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return () -> callback.onFinish();
    }

    @Override
    protected Consumer<Throwable> onErrorConsumer(final Callback callback) {
        // onFinish runs first in every case; ConnectionException is then tested before any API
        // code, so a connection failure never reaches the code checks.
        return throwable -> {
            callback.onFinish();
            if (throwable instanceof ConnectionException) {
                callback.onNoConnection();
            } else if (MobileApiException.Companion.isCode1002(throwable)) {
                callback.onSessionExpired();
            } else if (MobileApiException.Companion.isCode1009(throwable)){
                callback.onUnavailable();
            } else if (MobileApiException.Companion.isCode1005Or1020(throwable)) {
                // Only codes 1005 and 1020 get here; the flag is true for 1005 and false for 1020.
                callback.onBlocked(MobileApiException.Companion.isCode1005(throwable));
            } else {
                // Anything not matched above, including unrecognised API codes, is reported as a
                // generic error.
                callback.onError();
            }
        };
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        // Casts each emitted value to the list type the Callback expects, since the returned
        // Consumer is raw.
        return officesList -> callback.onOfficesLoaded((List<PostOffice>) officesList);
    }

    /**
     * Receives the outcome: onOfficesLoaded for each list and onFinish on completion, or onFinish
     * plus one error method on failure.
     */
    public interface Callback {

        void onSessionExpired();

        void onOfficesLoaded(List<PostOffice> postOffices);

        void onNoConnection();

        void onBlocked(boolean blocked);

        void onUnavailable();

        void onError();

        void onFinish();
    }

}
