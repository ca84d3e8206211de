/*
 * Fetches nearby post offices from the API and sets on each one its distance to the point in the
 * request. get() splits every list the API emits into single offices and computes each distance
 * with the location helper. It then gathers the offices back into one list. No scheduler is
 * applied here.
 */
package ru.welreza.android.domain.usecase.observables;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.welreza.android.domain.helper.LocationHelper;
import ru.welreza.android.domain.model.po.PostOfficeShort;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;

import rx.Observable;
import rx.functions.Func1;

public class NearbyPostOfficesObservable {
    @NonNull
    private final PostOfficeMobileApi mPostOfficeMobileApi;
    @NonNull
    private final LocationHelper mLocationHelper;
    /**
     * Turns one emitted list into a stream of its elements so that the map step can handle each
     * office separately.
     */
    private final Func1<List<PostOfficeShort>, Observable<PostOfficeShort>> mFlattPostOffices = new Func1<List<PostOfficeShort>, Observable<PostOfficeShort>>() {
        @NonNull
        @Override
        public Observable<PostOfficeShort> call(List<PostOfficeShort> postOfficeShorts) {
            return Observable.from(postOfficeShorts);
        }
    };

    @Inject
    public NearbyPostOfficesObservable(@NonNull final PostOfficeMobileApi postOfficeMobileApi,
                                       @NonNull final LocationHelper locationHelper) {
        mPostOfficeMobileApi = postOfficeMobileApi;
        mLocationHelper = locationHelper;
    }

    /**
     * toList gathers the offices from every list the API emits into one list, emitted once the API
     * completes. If the API emits an empty list or nothing at all, the result is a single empty
     * list. An API error reaches the subscriber and no list is emitted.
     */
    public Observable<List<PostOfficeShort>> get(@NonNull final FindNearbyPostOfficeArgs args) {
        return mPostOfficeMobileApi.findNearbyPostOffices(args)
                .flatMap(mFlattPostOffices)
                .map(new Func1<PostOfficeShort, PostOfficeShort>() {
                    @Override
                    public PostOfficeShort call(PostOfficeShort postOfficeShort) {
                        // The office's coordinates come first and the requested point second. The
                        // same office object is changed in place and returned, so the API's list
                        // holds the distances as well.
                        float distance = mLocationHelper.calcDistanceBetween(
                                postOfficeShort.getLatitude(),
                                postOfficeShort.getLongitude(),
                                args.getLatitude(),
                                args.getLongitude());
                        postOfficeShort.setDistance(distance);
                        return postOfficeShort;
                    }
                })
                .toList();
    }
}
