/*
 * Builds authenticated POST requests for address suggestion and validation calls. Each method
 * creates the request by its method name, applies auth, adds the default params and a localDate
 * param, and then attaches its own parameters. Every request therefore carries the same common
 * fields before its specific ones.
 */
package ru.welreza.android.data.http.request.factory

import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper
import ru.welreza.entities.sendpackage.AddressType

class SendMailRequestFactory(
        private val requestFactoryHelper: MobileApiRequestFactoryHelper,
        private val authRequestHelper: AuthRequestHelper
) {

    fun createHumanAddressSuggestRequest(address: String,
                                         addressType: AddressType): Request {
        // Unlike address.suggest, this request sends addressType through addObjectParameter rather
        // than addEnumParameter, and it sends no allowForeign flag.
        val request = requestFactoryHelper.createPostRequest("address.human.suggest")
        // Auth is applied right after creation and before any parameter is added; all three
        // methods keep this order.
        authRequestHelper.applyAuth(request)
        requestFactoryHelper.addDefaultParams(request)
        requestFactoryHelper.addLocalDateParam(
            request,
            "localDate"
        )
        requestFactoryHelper.addParameter(request, "address", address)
        requestFactoryHelper.addObjectParameter(
            request,
            "addressType",
            addressType
        )
        return request
    }

    fun createAddressSuggestRequest(address: String,
                                    addressType: AddressType,
                                    allowForeign: Boolean): Request {
        val request = requestFactoryHelper.createPostRequest("address.suggest")
        authRequestHelper.applyAuth(request)
        requestFactoryHelper.addDefaultParams(request)
        requestFactoryHelper.addLocalDateParam(
            request,
            "localDate"
        )
        requestFactoryHelper.addParameter(request, "address", address)
        requestFactoryHelper.addEnumParameter(request, "addressType", addressType)
        // allowForeign goes through addObjectParameter, like the Boolean flag in the validation
        // request.
        requestFactoryHelper.addObjectParameter(request, "allowForeign", allowForeign)
        return request
    }

    fun createAddressValidateRequest(address: String,
                                     index: Int?,
                                     fakeIndex: Boolean,
                                     addressType: AddressType): Request {
        val request = requestFactoryHelper.createPostRequest("address.validate")
        authRequestHelper.applyAuth(request)
        requestFactoryHelper.addDefaultParams(request)
        requestFactoryHelper.addLocalDateParam(
            request,
            "localDate"
        )

        requestFactoryHelper.addParameter(request, "address", address)
        // index may be null; it is passed to addParameter unchanged, so that helper's handling of
        // null decides what is sent.
        requestFactoryHelper.addParameter(request, "index", index)
        // fakeIndex and addressType are sent as object parameters, while address and index use
        // plain addParameter.
        requestFactoryHelper.addObjectParameter(request, "fakeIndex", fakeIndex)
        requestFactoryHelper.addObjectParameter(request, "addressType", addressType)
        return request
    }

}
