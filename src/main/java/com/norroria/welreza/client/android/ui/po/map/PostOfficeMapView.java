/*
 * Contract between PostOfficeMapPresenter and the screen it drives, implemented by
 * PostOfficeMapActivity, covering data lookups, permission and settings prompts, and map updates.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.location.Location;

import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

interface PostOfficeMapView extends BaseView {
    PostOfficeViewModel getViewModel();

    Location getUserLocation();

    void requestLocationPermission();

    void showLocationSettingsDialog();

    void showPermissionDeniedMessage();

    boolean shouldShowLocationRationale();

    void setUserLocation(Location location);

    /**
     * The two arrays are parallel and of equal length, with the post office point first.
     */
    void showMap(double[] latitudes, double[] longitudes);

    void showLocationOnMap();
}
