/*
 * Builds a GET request to the Yandex geocoder for a free-text address. The address goes in as the
 * geocode parameter, json is requested as the response format, and location data is added last
 * through YandexGeocoderLocationRequestHelper.
 */
package ru.welreza.android.data.http.request.factory;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.YandexGeocoderRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.location.YandexGeocoderLocationRequestHelper;

@Singleton
public class YandexGeocoderRequestFactory {

    @NonNull
    private final YandexGeocoderRequestFactoryHelper mYandexGeocoderRequestFactoryHelper;
    @NonNull
    private final YandexGeocoderLocationRequestHelper mLocationRequestHelper;

    @Inject
    public YandexGeocoderRequestFactory(
            @NonNull YandexGeocoderRequestFactoryHelper yandexGeocoderRequestFactoryHelper,
            @NonNull YandexGeocoderLocationRequestHelper locationRequestHelper) {
        mYandexGeocoderRequestFactoryHelper = yandexGeocoderRequestFactoryHelper;
        mLocationRequestHelper = locationRequestHelper;
    }

    @NonNull
    public Request createGeocodeRequest(@NonNull final String address) {
        // An empty path is passed, so the request targets whatever base address the helper uses,
        // with no added path.
        final Request request = mYandexGeocoderRequestFactoryHelper.createGetRequest("");
        // The address is passed unchanged through addOptionalParam, so what happens to an empty
        // address depends on that helper.
        mYandexGeocoderRequestFactoryHelper.addOptionalParam(request,
                "geocode", address);
        mYandexGeocoderRequestFactoryHelper.addOptionalParam(request, "format", "json");
        mLocationRequestHelper.addLocation(request, true);
        return request;
    }
}
