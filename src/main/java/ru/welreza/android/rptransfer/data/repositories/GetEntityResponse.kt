/*
 * Response listing client names and bank infos with a corporate-tariff flag, extending
 * BaseResponse.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep
import ru.welreza.android.rptransfer.data.BaseResponse

@Keep
data class GetEntityResponse(
    val clientNames: List<ClientInfo>,
    val bankInfos: List<BankInfo>,
    val hasCorporateTariff: Boolean
) : BaseResponse()
