/*
 * Holds the bank's services reply as Gson reads it from JSON. Every field is nullable, so any
 * missing key simply stays null. The raw client type string is private and is only exposed through
 * a parsed enum property.
 */
package ru.ralveno.sdk.data.models.network.service

import com.google.gson.annotations.SerializedName

import ru.ralveno.api.model.base.ClientType
import ru.ralveno.sdk.data.models.network.ResponseError

internal data class BankServicesResponse(
        @SerializedName("clientType")
        private val type: String?,
        @SerializedName("dboUser")
        val dboUser: Boolean?,
        @SerializedName("totals")
        val totals: BankServiceAccountLimits?,
        @SerializedName("generalServices")
        val generalServices: List<BankService>?,
        @SerializedName("clientServices")
        val clientServices: List<BankService>?,
        @SerializedName("error")
        val error: ResponseError?,
        @SerializedName("addText")
        val secondText: String?,
        @SerializedName("mainText")
        val mainText: String?,
        @SerializedName("textURL")
        val textURL: String?,
        @SerializedName("textURLText")
        val textURLText: String?
) {
    /**
     * Computed on every read. A null string, or one for which findByClientType returns null,
     * becomes ClientType.UNDEFINED, so callers never get null.
     */
    val clientType: ClientType
        get() = when (type) {
            null -> ClientType.UNDEFINED
            else -> ClientType.findByClientType(type) ?: ClientType.UNDEFINED
        }

}
