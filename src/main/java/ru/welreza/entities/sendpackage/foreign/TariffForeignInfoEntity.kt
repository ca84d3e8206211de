/*
 * Groups userNameEng with a list of SendingCategoryEntity and a list of CurrencyEntity. The JSON
 * key currency fills the differently named currencyList.
 */
package ru.welreza.entities.sendpackage.foreign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffForeignInfoEntity(
    @SerializedName("userNameEng") val userNameEng: String,
    @SerializedName("sendingCategories") val sendingCategories: List<SendingCategoryEntity>,
    @SerializedName("currency") val currencyList: List<CurrencyEntity>
):Serializable
