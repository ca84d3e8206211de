/*
 * Builds unsent Request objects for the four push-notification calls of the mobile API, each named
 * by a dotted method string. Every builder starts from a POST or GET request made by the mobile
 * API helper. It then lets the auth helper add its headers, adds the API version header, attaches
 * its own parameters and returns the request. The only state is the two helpers, kept in final
 * fields by the injecting constructor and shared by all builders.
 */
package ru.welreza.android.data.http.request.factory;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

@Singleton
public class NotificationRequestFactory {

    @Inject
    public NotificationRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
        this.mobileApiRequestHelper = mobileApiRequestHelper;
        this.authRequestHelper = authRequestHelper;
    }

    /**
     * The events value goes into a single parameter unchanged, so any packing of several events
     * into that one string has to happen before this call.
     */
    public Request createPushChangeEventsRequest(final String pushSubscriptionEvents) {

        Request request = mobileApiRequestHelper.createPostRequest("notifications.push.change.events");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);
        mobileApiRequestHelper.addParam(request, "pushSubscriptionEvents", pushSubscriptionEvents);

        return request;
    }

    /**
     * All four acknowledgement values are added with addParam on a POST, in the order uid, type,
     * mode, broadcastid.
     */
    public Request createPushAckRequest(final String uid, final String type, final String mode, final String broadcastid) {

        Request request = mobileApiRequestHelper.createPostRequest("notifications.push.ack");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addParam(request, "uid", uid);
        mobileApiRequestHelper.addParam(request, "type", type);
        mobileApiRequestHelper.addParam(request, "mode", mode);
        mobileApiRequestHelper.addParam(request, "broadcastid", broadcastid);

        return request;
    }

    /**
     * Unlike the two POST builders above, this GET request attaches its token and provider through
     * addOptionalParam rather than addParam.
     */
    public Request createPushEnableRequest(final String pushToken, final String provider) {

        Request request = mobileApiRequestHelper.createGetRequest("notifications.push.enable");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "pushToken", pushToken);
        mobileApiRequestHelper.addOptionalParam(request, "provider", provider);

        return request;
    }

    /**
     * Carries no parameters at all; only the auth headers and the API version header are added to
     * the GET request.
     */
    public Request createPushStatusRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("notifications.push.status");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    private final MobileApiRequestFactoryHelper mobileApiRequestHelper;
    private final AuthRequestHelper authRequestHelper;
}
