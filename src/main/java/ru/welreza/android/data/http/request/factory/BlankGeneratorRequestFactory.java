package ru.welreza.android.data.http.request.factory;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.provider.api.BlankParams;

/**
 * Builds requests for blank forms. Only the autofill request adds auth and API-version headers.
 */
public class BlankGeneratorRequestFactory {

    private final MobileApiRequestFactoryHelper mMobileApiRequestFactoryHelper;

    private final AuthRequestHelper mAuthRequestHelper;

    public BlankGeneratorRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper,
                                        AuthRequestHelper authRequestHelper) {
        mMobileApiRequestFactoryHelper = mobileApiRequestFactoryHelper;
        mAuthRequestHelper = authRequestHelper;
    }

    /**
     * isF22O picks the form value: true sends "f22o" and false sends "f22".
     */
    public Request createAutofillRequest(boolean isF22O) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("blanks.autofill");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addParam(request, "form", isF22O ? "f22o" : "f22");

        return request;
    }

    public Request createTariffBlankRequest(String rpoId) {
        Request request = mMobileApiRequestFactoryHelper.createGetRequest("tariff.blank");

        // No auth or version headers are added here, and rpoId goes through addOptionalParam.
        mMobileApiRequestFactoryHelper.addOptionalParam(request, "rpoId", rpoId);

        return request;
    }

    /**
     * The f22o flag picks both the API method and the id key: "mmoId" for f22o, "rpo-id"
     * otherwise. No headers are added.
     */
    public Request createBlankRequest(BlankParams params) {
        Request request = mMobileApiRequestFactoryHelper.createGetRequest(params.isF22o() ?
                "blanks.get.f22o"
                : "blanks.generate.document");
        // Every field here, including the fixed form value, goes through addNonEmptyParam rather
        // than addParam.
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "form", params.isF22o() ? "f22o" : "f22");
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, params.isF22o() ? "mmoId"
                : "rpo-id", params.getId());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "address", params.getAddress());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "name", params.getName());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "postal-code", params.getPostalCode());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "document-type", params.getDocumentType());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "document-issue-date", params.getDocumentIssueDate());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "document-issuer", params.getDocumentIssuer());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "document-series", params.getDocumentSeries());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "document-number", params.getDocumentNumber());
        mMobileApiRequestFactoryHelper.addNonEmptyParam(request, "registration-address", params.getRegistrationAddress());

        return request;
    }
}
