/*
 * Drives the post office map screen: it tells the view which points to plot, watches the user's
 * location, and chooses between permission, settings and map feedback. A single RxJava
 * subscription to GeolocationRepository is held in disposable; subscribeToLocation starts it and
 * unsubscribeFromLocation ends it, and the activity calls these from onStart and onStop. Each fix
 * is converted to an android.location.Location and handed to the view, and any error leads to a
 * permission request. View calls go through ifViewAttached, so results arriving after detach are
 * dropped.
 */
package com.norroria.welreza.client.android.ui.po.map;

import io.reactivex.Observable;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import io.reactivex.disposables.Disposable;

import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.entities.location.Location;

public class PostOfficeMapPresenter extends BasePresenterImpl<PostOfficeMapView> {

    private final GeolocationRepository geolocationRepository;

    private final PermissionUtils permissionUtils;

    private final LocationHelper locationHelper;

    /**
     * Replaced on each new subscription; subscribeToLocation checks isDisposed, so only one
     * subscription is live at a time.
     */
    private Disposable disposable = new EmptyDisposable();

    public PostOfficeMapPresenter(GeolocationRepository geolocationRepository, PermissionUtils permissionUtils, LocationHelper locationHelper) {
        this.geolocationRepository = geolocationRepository;
        this.permissionUtils = permissionUtils;
        this.locationHelper = locationHelper;
    }

    @Override
    public void onActivityResult(PostOfficeMapView view, int requestCode) {
        super.onActivityResult(view, requestCode);
        // Request code 0 triggers building the map points. The office coordinates come first, then
        // the user's: office (55.75, 37.61) and user (55.70, 37.50) give latitudes [55.75, 55.70]
        // and longitudes [37.61, 37.50]; without a user location each array has one element.
        if (requestCode == 0) {
            PostOfficeViewModel viewModel = view.getViewModel();
            android.location.Location location = view.getUserLocation();
            double[] latArray;
            double[] lngArray;

            if (location == null) {
                latArray = new double[]{viewModel.getLocation().getLatitude()};
                lngArray = new double[]{viewModel.getLocation().getLongitude()};
            } else {
                latArray = new double[]{viewModel.getLocation().getLatitude(), location.getLatitude()};
                lngArray = new double[]{viewModel.getLocation().getLongitude(), location.getLongitude()};
            }
            view.showMap(latArray, lngArray);
        }
    }

    private void handleLocationState(PostOfficeMapView view) {
        // Branches are checked in order. A known location is shown; in the rationale case the view
        // either reports denial or a new subscription starts; otherwise a disabled location
        // service opens the settings dialog, and if it is enabled nothing happens.
        if (view.getUserLocation() != null) {
            view.showLocationOnMap();
        } else if (permissionUtils.shouldShowRationale()) {
            if (!view.shouldShowLocationRationale()) {
                view.showPermissionDeniedMessage();
            } else {
                subscribeToLocation();
            }
        } else if (!locationHelper.isLocationEnabled()) {
            view.showLocationSettingsDialog();
        }
    }

    private void onLocationReceived(Location location) {
        ifViewAttached(view -> {
            // Only latitude and longitude are copied into the platform Location type the view
            // expects.
            android.location.Location androidLocation = new android.location.Location("");
            androidLocation.setLatitude(location.getLatitude());
            androidLocation.setLongitude(location.getLongitude());
            view.setUserLocation(androidLocation);
        });
    }

    private void onLocationError(Throwable error) {
        // The error value is ignored; every failure is handled as a missing permission.
        ifViewAttached(PostOfficeMapView::requestLocationPermission);
    }

    public void retryLocation() {
        subscribeToLocation();
    }

    public void checkLocation() {
        ifViewAttached(this::handleLocationState);
    }

    public void subscribeToLocation() {
        // Skips while a subscription is still live, so repeated onStart or retry calls do not
        // stack subscriptions.
        if (disposable.isDisposed()) {
            disposable = ((Observable<Location>) geolocationRepository.observeLocation(true)).subscribe(
                    this::onLocationReceived,
                    this::onLocationError
            );
        }
    }

    public void unsubscribeFromLocation() {
        disposable.dispose();
    }
}
