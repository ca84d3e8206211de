package ru.welreza.android.data.http.request.factory;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.entities.sms.SmsHashVersion;

/**
 * Singleton scope means one shared instance, so it must hold no per-request state. Its fields are
 * only final helpers.
 */
@Singleton
public class DeliveryRequestFactory {

    private final MobileApiRequestFactoryHelper mMobileApiRequestFactoryHelper;

    private final AuthRequestHelper mAuthRequestHelper;

    public DeliveryRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper,
                                  AuthRequestHelper authRequestHelper) {
        mMobileApiRequestFactoryHelper = mobileApiRequestFactoryHelper;
        mAuthRequestHelper = authRequestHelper;
    }

    /**
     * GET with auth and API-version headers. Both code and phone go through addOptionalParam.
     */
    public Request createPhoneConfirmRequest(String code, String phone) {
        Request request = mMobileApiRequestFactoryHelper.createGetRequest("user.phone.confirm");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addOptionalParam(request, "code", code);
        mMobileApiRequestFactoryHelper.addOptionalParam(request, "phone", phone);

        return request;
    }

    /**
     * POST. Unlike the GET builders here, it also adds the current date-time before the params.
     */
    public Request createCourierRequest(String rpoId, String phone, String address, String comment) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("delivery.request.courier");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addCurrentDateTime(request);
        // These use addParam, while the GET builders in this class use addOptionalParam.
        mMobileApiRequestFactoryHelper.addParam(request, "rpoId", rpoId);
        mMobileApiRequestFactoryHelper.addParam(request, "phone", phone);
        mMobileApiRequestFactoryHelper.addParam(request, "address", address);
        mMobileApiRequestFactoryHelper.addParam(request, "comment", comment);

        return request;
    }

    /**
     * Same steps as the courier request, but without address and comment.
     */
    public Request createPochtomatRequest(String rpoId, String phone) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("delivery.request.pochtomat");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addCurrentDateTime(request);
        mMobileApiRequestFactoryHelper.addParam(request, "rpoId", rpoId);
        mMobileApiRequestFactoryHelper.addParam(request, "phone", phone);

        return request;
    }

    public Request createUserAgreementRequest(String agreementType) {
        Request request = mMobileApiRequestFactoryHelper.createGetRequest("delivery.user.agreement");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addOptionalParam(request, "type",
                agreementType);

        return request;
    }

    /**
     * smsHashVersion must not be null, because getId() is called on it directly.
     */
    public Request createPhoneConfirmationRequest(String phone, SmsHashVersion smsHashVersion) {
        Request request = mMobileApiRequestFactoryHelper.createGetRequest("user.phone.askConfirmation");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addOptionalParam(request, "phone", phone);
        // The only addRequiredParam call in this class. Phone stays optional.
        mMobileApiRequestFactoryHelper.addRequiredParam(request, "smsHashVersion", smsHashVersion.getId());

        return request;
    }
}
