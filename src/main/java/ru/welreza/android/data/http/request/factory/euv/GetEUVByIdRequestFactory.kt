/*
 * Builds an authenticated GET request for the "track.item.euv" method with the given id as the
 * rpoId parameter, and returns it as a GlideUrl so Glide can load it. The request carries the auth
 * token, API version and feature-flag headers, and its parameter is added before the URL is
 * produced.
 */
package ru.welreza.android.data.http.request.factory.euv

import com.bumptech.glide.load.model.GlideUrl
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

class GetEUVByIdRequestFactory(
    private val requestFactoryHelper: MobileApiRequestFactoryHelper,
    private val authRequestHelper: AuthRequestHelper
) {

    fun buildEuvUrl(id: String): GlideUrl {
        val request = requestFactoryHelper.createGetRequest(API_METHOD_EUV)
        authRequestHelper.addAuthHeaders(request)
        requestFactoryHelper.addApiVersionHeader(request)
        requestFactoryHelper.addOptionalParam(request, PARAMETER_RPO_ID, id)
        return requestFactoryHelper.toGlideUrl(request)
    }

    private companion object {
        const val API_METHOD_EUV = "track.item.euv"
        const val PARAMETER_RPO_ID = "rpoId"
    }
}
