/*
 * Holds two private mappers that reduce goods data and subscription data from the network into the
 * same PartnerServiceData shape: an enabled flag plus a url.
 */
package ru.welreza.android.data.provider.api.entities.mapper.partnerservices

import ru.welreza.android.data.provider.api.entities.partnersservices.GoodsDataNetwork
import ru.welreza.android.data.provider.api.entities.partnersservices.SubscriptionDataNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.partnerservices.PartnerServiceData

class PartnerServicesMapper {

    /**
     * Takes goodsEnabled as the flag, so a goods record and a subscription record yield values of
     * the same type.
     */
    private val goodsMapper = object : Mapper<GoodsDataNetwork, PartnerServiceData>() {

        override fun map(from: GoodsDataNetwork): PartnerServiceData {
            return PartnerServiceData(
                from.goodsEnabled,
                from.url
            )
        }
    }

    /**
     * Same shape as goodsMapper, but the flag comes from subscriptionEnabled.
     */
    private val subscriptionMapper = object : Mapper<SubscriptionDataNetwork, PartnerServiceData>() {

        override fun map(from: SubscriptionDataNetwork): PartnerServiceData {
            return PartnerServiceData(
                from.subscriptionEnabled,
                from.url
            )
        }
    }
}
