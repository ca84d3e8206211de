/*
 * Pairs the cached device location with post office data fetched by index or station handle, and
 * fills in the office's distances from the device where they are unset. combineLatest calls
 * combine for each new pair. combine changes the received PostOffice in place and wraps it,
 * together with a real location, in a Result.
 */
package ru.welreza.android.domain.usecase.observables;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.entities.po.PostOffice;

public class PostOfficeObservable {

    private final PostOfficeMobileApi api;
    private final CachedLocationObservable cachedLocation;
    private LocationHelper locationHelper;

    public PostOfficeObservable(PostOfficeMobileApi api,
                                LocationHelper locationHelper,
                                CachedLocationObservable cachedLocation) {
        this.api = api;
        this.cachedLocation = cachedLocation;
        this.locationHelper = locationHelper;
    }

    private Result combine(LocationModel location,
                           PostOffice postOffice) {

        Result result = new Result();

        // The sentinel is compared by identity, so when the cached location is missing the Result
        // carries a null location.
        if (location != null && location != CachedLocationObservable.unknownLocation)
            Result.setLocation(result, location);
        // Distance is computed only when it is null or 0, both office coordinates are non-zero and
        // the location is not the sentinel. For example, an office with a null distance and both
        // coordinates set gets locationHelper.distanceBetween from office to device, widened to
        // double.
        if ((postOffice.getDistance() == null || postOffice.getDistance() == 0)
                && postOffice.getLatitude() != 0
                && postOffice.getLongitude() != 0
                && !location.equals(CachedLocationObservable.unknownLocation))
            postOffice.setDistance((double) locationHelper.distanceBetween(postOffice.getLatitude(), postOffice.getLongitude(),
                    location.getLatitude(), location.getLongitude()));

        // The anchor distance is filled the same way, but only for offices with a temporary
        // address source, non-zero anchor coordinates and an anchor distance of exactly 0.
        if (postOffice.getTemporaryAddressSource() != null
                && postOffice.getAnchorLongitude() != 0
                && postOffice.getAnchorLatitude() != 0
                && postOffice.getAnchorDistance() == 0
                && !location.equals(CachedLocationObservable.unknownLocation)) {
            postOffice.setAnchorDistance(locationHelper.distanceBetween(postOffice.getAnchorLatitude(),
                    postOffice.getAnchorLongitude(), location.getLatitude(), location.getLongitude()));
        }
        Result.setPostOffice(result, postOffice);
        return result;
    }

    public Observable<Result> observePostOffice(final String indexOrStationHandle) {
        return Observable.combineLatest(cachedLocation.observe(), api.getPostOfficeServices(indexOrStationHandle),
                (LocationModel locationModel, PostOffice postOffice) -> combine(locationModel, postOffice));
    }

    public static final class Result {

        private PostOffice postOffice;

        private LocationModel location;

        /**
         * The setters are static and package-private, so only code in this package can fill a
         * Result; other callers can only read it through the getters.
         */
        static void setPostOffice(Result result, PostOffice postOffice) {
            result.postOffice = postOffice;
        }

        static void setLocation(Result result, LocationModel location) {
            result.location = location;
        }

        public PostOffice getPostOffice() {
            return postOffice;
        }

        public LocationModel getLocation() {
            return location;
        }
    }
}
