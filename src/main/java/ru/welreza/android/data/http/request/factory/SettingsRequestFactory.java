/*
 * Builds the GET request for application.settings, putting the API-version header on first and
 * then the auth headers from AuthRequestHelper.
 */
package ru.welreza.android.data.http.request.factory;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;

@Singleton
public class SettingsRequestFactory {

    @NonNull
    private final MobileApiRequestFactoryHelper mRequestFactoryHelper;
    @NonNull
    private final AuthRequestHelper mAuthRequestHelper;

    @Inject
    public SettingsRequestFactory(@NonNull MobileApiRequestFactoryHelper requestFactoryHelper,
            @NonNull AuthRequestHelper authRequestHelper) {
        mRequestFactoryHelper = requestFactoryHelper;
        mAuthRequestHelper = authRequestHelper;
    }

    /**
     * Declared to throw Throwable, so callers must handle any throwable. Whatever the helpers
     * throw passes through unchanged, and no request is returned.
     */
    public Request createGetConfigurationSettingsRequest() throws Throwable {
        final Request request = mRequestFactoryHelper.createGetRequest(
                "application.settings");
        mRequestFactoryHelper.addApiVersionHeader(request);
        mAuthRequestHelper.addAuthHeaders(request);
        return request;
    }
}
