/*
 * Builds unsent Request objects for the account calls of the mobile API: the auth.esia, auth.ezp
 * and auth.pep groups, password change, sign-out, auto-add settings and the user agreement. Nearly
 * every builder creates a GET or POST request through the mobile API helper, adds the auth headers
 * and the API version header, then attaches its parameters. createUserAgreementRequest is the one
 * exception and returns a bare GET. The GET builders attach values with addOptionalParam, while
 * the POST password builder uses addParam.
 */
package ru.welreza.android.data.http.request.factory;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

@Singleton
public class UserDeviceRequestFactory {

    @Inject
    public UserDeviceRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestHelper, AuthRequestHelper authRequestHelper) {
        this.mobileApiRequestHelper = mobileApiRequestHelper;
        this.authRequestHelper = authRequestHelper;
    }

    /**
     * The token goes in through addOptionalParam; createEsiaCheckRequest builds exactly the same
     * shape against a different method string.
     */
    public Request createEsiaConnectRequest(final String token) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.esia.connect");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "token", token);

        return request;
    }

    public Request createEsiaDisconnectRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("auth.esia.disconnect");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    /**
     * Address create, delete and update all use GET with optional parameters. Delete and update
     * send the same address and addressHid pair and differ only in the method string.
     */
    public Request createEzpAddressCreateRequest(final String address) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.ezp.address.create");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "address", address);

        return request;
    }

    public Request createEzpAddressDeleteRequest(final String address, final String addressHid) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.ezp.address.delete");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "address", address);
        mobileApiRequestHelper.addOptionalParam(request, "addressHid", addressHid);

        return request;
    }

    public Request createEzpAddressUpdateRequest(final String address, final String addressHid) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.ezp.address.update");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "address", address);
        mobileApiRequestHelper.addOptionalParam(request, "addressHid", addressHid);

        return request;
    }

    /**
     * Subscribe and unsubscribe take no arguments, so the method string alone tells the two
     * actions apart.
     */
    public Request createEzpSubscribeRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("auth.ezp.subscribe");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    public Request createEzpUnsubscribeRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("auth.ezp.unsubscribe");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    /**
     * Both passwords are added as ordinary parameters with addParam on a POST request; this
     * builder only assembles the request and applies no checks to either value.
     */
    public Request createChangePasswordRequest(final String oldPassword, final String newPassword) {

        Request request = mobileApiRequestHelper.createPostRequest("auth.pochta.id.change.password");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addParam(request, "oldPassword", oldPassword);
        mobileApiRequestHelper.addParam(request, "newPassword", newPassword);

        return request;
    }

    /**
     * The only builder in this class that calls neither the auth helper nor addApiVersionHeader,
     * returning the request exactly as createGetRequest made it.
     */
    public Request createUserAgreementRequest() {
        return mobileApiRequestHelper.createGetRequest("user.agreement");
    }

    /**
     * A POST that carries only headers; unlike the other parameterless builders here, it does not
     * use GET.
     */
    public Request createSignOutRequest() {

        Request request = mobileApiRequestHelper.createPostRequest("auth.pochta.id.signout");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    /**
     * The flags are Boolean objects rather than primitives, so a caller can pass null for either,
     * and both go through addOptionalParam.
     */
    public Request createUpdateAutoAddStateRequest(final Boolean withOrderName, final Boolean byFioAndAddress) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.info.updateAutoAddState");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "withOrderName", withOrderName);
        mobileApiRequestHelper.addOptionalParam(request, "byFioAndAddress", byFioAndAddress);

        return request;
    }

    /**
     * Like the other argument-free GET builders, this sets only the auth headers and the API
     * version header.
     */
    public Request createEsiaGetLinkRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("auth.esia.get.link");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    public Request createEsiaCheckRequest(final String token) {

        Request request = mobileApiRequestHelper.createGetRequest("auth.esia.check");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        mobileApiRequestHelper.addOptionalParam(request, "token", token);

        return request;
    }

    /**
     * Same header-only GET shape as createEsiaGetLinkRequest, differing only in the method string.
     */
    public Request createPepActivationLinkRequest() {

        Request request = mobileApiRequestHelper.createGetRequest("auth.pep.get.activation.link");

        authRequestHelper.addAuthHeaders(request);
        mobileApiRequestHelper.addApiVersionHeader(request);

        return request;
    }

    /**
     * Set once in the constructor and shared by every builder; createUserAgreementRequest is the
     * one builder that never touches the auth helper.
     */
    private final MobileApiRequestFactoryHelper mobileApiRequestHelper;
    private final AuthRequestHelper authRequestHelper;
}
