/*
 * Use case that relays LocationModel values from LocationProvider.getLocations() to a callback.
 * The stream is subscribed on the background scheduler and observed on the main-thread scheduler
 * from BaseRxUseCase. The observer forwards each non-null model to onResult and maps any error to
 * onPermissionError. Completion is not reported, so the callback has no finish notification.
 */
package ru.welreza.android.domain.usecase.location;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.location.LocationModel;
import ru.welreza.android.domain.provider.LocationProvider;
import ru.welreza.android.domain.usecase.base.BaseRxUseCase;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

import rx.Observable;
import rx.Observer;

/**
 * Not declared final, unlike the image use cases, so it can be subclassed.
 */
public class GetLocations extends BaseRxUseCase<LocationModel, GetLocations.Callback> {

    @NonNull
    private final LocationProvider mLocationProvider;

    @Inject
    public GetLocations(@NonNull BaseRxUseCaseDeps baseRxUseCaseDeps,
                        @NonNull LocationProvider locationProvider) {
        super(baseRxUseCaseDeps);
        mLocationProvider = locationProvider;
    }

    @NonNull
    @Override
    protected Observable<LocationModel> getObservable() {
        // The provider's stream may emit many locations; each one is delivered on the main-thread
        // scheduler.
        return mLocationProvider
                .getLocations()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<LocationModel> getObserver(@NonNull final Callback callback) {
        return new Observer<LocationModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error is reported as a permission error, whatever its cause; the Throwable
                // is not passed on.
                callback.onPermissionError();
            }

            @Override
            public void onNext(LocationModel locationModel) {
                // Null models are dropped silently, so no callback method runs for them.
                if (locationModel != null) {
                    callback.onResult(locationModel);
                }
            }
        };
    }

    public interface Callback {

        void onResult(@NonNull LocationModel location);

        void onPermissionError();
    }
}
