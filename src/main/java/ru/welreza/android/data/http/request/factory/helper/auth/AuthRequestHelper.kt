/*
 * Adds the mobile API token and the feature-flag headers to outgoing calls, either directly onto a
 * Request or as a plain map for callers that set headers themselves. Both paths read the tokens
 * from AccountService on every call and prefer the access token over the device token. They then
 * add every pair from FeaturesFlagsCreator, so both outputs carry the same headers.
 */
package ru.welreza.android.data.http.request.factory.helper.auth

import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.featuresflags.FeaturesFlagsCreator
import ru.welreza.android.data.manager.AccountService

@Singleton
class AuthRequestHelper(
    private val mAccountService: AccountService,
    private val featuresFlagsCreator: FeaturesFlagsCreator
) {
    fun addAuthHeaders(request: Request) {
        applyHeaders(
            request,
            mAccountService.getDeviceToken().orEmpty(),
            mAccountService.getAccessToken()
        )
    }

    fun applyHeaders(request: Request, deviceToken: String, accessToken: String?) {
        // A null access token falls back to the device token, which addAuthHeaders turns into an
        // empty string when the device token is missing.
        if (accessToken == null) {
            request.addHeader(HEADER_NAME_MOBILE_API_ACCESS_TOKEN, deviceToken)
        } else {
            request.addHeader(HEADER_NAME_MOBILE_API_ACCESS_TOKEN, accessToken)
        }
        for ((key, value) in featuresFlagsCreator.getFlags()) {
            request.addHeader(key, value)
        }
    }

    fun buildHeaders(): HashMap<String, String> {
        val deviceToken = mAccountService.getDeviceToken().orEmpty()
        val accessToken = mAccountService.getAccessToken()
        val headers = HashMap<String, String>()

        if (accessToken == null) {
            headers[HEADER_NAME_MOBILE_API_ACCESS_TOKEN] = deviceToken
        } else {
            headers[HEADER_NAME_MOBILE_API_ACCESS_TOKEN] = accessToken
        }

        headers.putAll(featuresFlagsCreator.getFlags())
        return headers
    }

    private companion object {
        const val HEADER_NAME_MOBILE_API_ACCESS_TOKEN = "MobileApiAccessToken"
    }
}
