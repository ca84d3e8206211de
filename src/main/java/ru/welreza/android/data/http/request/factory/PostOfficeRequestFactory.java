/*
 * Builds unsent Request objects for the post-office search calls and the office-services call of
 * the mobile API. Each builder creates a POST request through the mobile API helper, adds the auth
 * headers and the API version header, then fills in its parameters. The nearby and by-code
 * searches also stamp the current date-time. Three of the four builders then hand the request to
 * the location helper to add location data.
 */
package ru.welreza.android.data.http.request.factory;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.LocationRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;
import ru.welreza.android.domain.provider.api.FindNearbyPostOfficeArgs;

@Singleton
public class PostOfficeRequestFactory {

    @Inject
    public PostOfficeRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper, MobileApiLocationRequestHelper locationRequestHelper) {
        this.mobileApiRequestHelper = mobileApiRequestHelper;
        this.authRequestHelper = authRequestHelper;
        this.locationRequestHelper = locationRequestHelper;
    }

    /**
     * Copies the search radius, top, type, address, geo object, hide-private flag, latitude and
     * longitude from args one by one with addParam. The services collection goes in under the
     * repeated key filters[]. The location helper is then called with its flag false and the key
     * names distanceLatitude and distanceLongitude, so the request can carry the coordinates from
     * args and a second pair from the helper side by side.
     */
    public Request createFindNearbyOfficesRequest(final FindNearbyPostOfficeArgs args) {

        Request request = mobileApiRequestHelper.createPostRequest("offices.find.nearby");
        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);
        mobileApiRequestHelper.addCurrentDateTime(request);

        mobileApiRequestHelper.addParam(request, "searchRadius", args.getSearchRadius());
        mobileApiRequestHelper.addParam(request, "top", args.getTop());
        mobileApiRequestHelper.addParam(request, "type", args.getType());
        mobileApiRequestHelper.addParam(request, "address", args.getYandexAddress());
        mobileApiRequestHelper.addParam(request, "geoObject", args.getYandexGeoObject());
        mobileApiRequestHelper.addParam(request, "hidePrivate", args.getHidePrivate());
        mobileApiRequestHelper.addParam(request, "latitude", args.getLatitude());
        mobileApiRequestHelper.addParam(request, "longitude", args.getLongitude());
        mobileApiRequestHelper.addParams(request, "filters[]", args.getServices());

        locationRequestHelper.addLocationParams(request, false, "distanceLatitude", "distanceLongitude");

        return request;
    }

    /**
     * Sends the free-text address and result limit, then adds location with the flag true; unlike
     * the nearby and by-code searches, no current date-time is added here.
     */
    public Request createFindOfficesWithSuggestionsRequest(final String address, final Integer top) {

        Request request = mobileApiRequestHelper.createPostRequest("offices.find.withSuggestions");
        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addParam(request, "address", address);
        mobileApiRequestHelper.addParam(request, "top", top);

        locationRequestHelper.addLocation(request, true);

        return request;
    }

    /**
     * Adds the current date-time like the nearby search, but calls addLocation with the flag false
     * instead of addLocationParams with custom key names.
     */
    public Request createFindOfficesByCodeRequest(final String postalCode) {

        Request request = mobileApiRequestHelper.createPostRequest("offices.find.byCode");
        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);
        mobileApiRequestHelper.addCurrentDateTime(request);

        mobileApiRequestHelper.addParam(request, "postalCode", postalCode);

        locationRequestHelper.addLocation(request, false);

        return request;
    }

    /**
     * The only builder here that adds neither location nor the current date-time: it sends just
     * the postal code and the service group id.
     */
    public Request createOfficeServicesRequest(final String postalCode, final Integer serviceGroupId) {

        Request request = mobileApiRequestHelper.createPostRequest("office.services.get");
        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addParam(request, "postalCode", postalCode);
        mobileApiRequestHelper.addParam(request, "serviceGroupId", serviceGroupId);

        return request;
    }

    /**
     * Set once in the constructor and shared by every builder method.
     */
    private final MobileApiRequestFactoryHelper mobileApiRequestHelper;
    private final AuthRequestHelper authRequestHelper;
    /**
     * Declared with the LocationRequestHelper type although the constructor only accepts a
     * MobileApiLocationRequestHelper, so builders can use only what that type exposes.
     */
    private final LocationRequestHelper locationRequestHelper;
}
