/*
 * Converts send-package data between network, entity and domain shapes: a tariff order response
 * becomes a TariffOrder, tariff price entries become DeliveryEstimation values, and enclosure
 * lists become JSON strings. Every function sits in the companion object and keeps no state, so
 * calls need no instance and no order. toDeliveryEstimations drives the private
 * toDeliveryEstimation, which uses toOptionCost to fill zero defaults for missing option prices.
 * Each JSON function builds a fresh Gson and serializes a list entity whose items are copied into
 * an ArrayList.
 */
package ru.welreza.android.data.mapper.entity.sendpackage

import com.google.gson.GsonBuilder
import ru.welreza.android.data.entity.sendpackage.EncloseForeignItemEntity
import ru.welreza.android.data.entity.sendpackage.EncloseForeignListEntity
import ru.welreza.android.data.entity.sendpackage.EncloseItemEntity
import ru.welreza.android.data.entity.sendpackage.EncloseListEntity
import ru.welreza.android.data.provider.api.entities.sendpackage.TariffOrderResponse
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.EncloseListData
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.domain.model.sendpackage.OptionCost
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.entities.sendpackage.OptionCostEntity
import ru.welreza.entities.sendpackage.TariffPriceServiceEntity
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder

class SendPackageMapper {

    companion object {

        /**
         * Copies the response field by field; only oneClickStatus is converted, through
         * OneClickStatus.valueOf, and a null status stays null without valueOf being called.
         */
        fun toTariffOrder(response: TariffOrderResponse): TariffOrder {
            return TariffOrder(
                barcode = response.barcode,
                paymentURL = response.paymentURL,
                cancelURL = response.cancelURL,
                failedURL = response.failedURL,
                successURL = response.successURL,
                oneClickStatus = response.oneClickStatus?.let {
                    OneClickStatus.valueOf(it)
                },
                sharedUrl = response.sharedUrl,
                paymentKind = response.paymentKind
            )
        }

        /**
         * Takes money, day range, bonus, old price and option costs from the nested tariff, takes
         * service from the entry itself, and stamps the caller's wayType on the result.
         */
        private fun toDeliveryEstimation(
            entity: TariffPriceServiceEntity,
            wayType: WayType
        ): DeliveryEstimation {
            return DeliveryEstimation(
                money = entity.tariff.money,
                maxDays = entity.tariff.maxDays,
                minDays = entity.tariff.minDays,
                optionsCost = toOptionCost(entity.tariff.optionCost),
                service = entity.service,
                bonus = entity.tariff.bonus,
                oldPrice = entity.tariff.oldPrice,
                wayType = wayType,
            )
        }

        /**
         * Maps each entry in list order with the same wayType; an empty list gives an empty list.
         */
        fun toDeliveryEstimations(
            tariffPriceServiceEntityList: List<TariffPriceServiceEntity>,
            wayType: WayType
        ): List<DeliveryEstimation> {
            return tariffPriceServiceEntityList.map {
                toDeliveryEstimation(it, wayType)
            }
        }

        /**
         * A null entity, or any null field in it, becomes 0.0, so OptionCost holds no nulls; an
         * entity with value 150.0 and sms1 null gives value 150.0 and smsFrom 0.0.
         */
        private fun toOptionCost(optionCostEntity: OptionCostEntity?): OptionCost {
            return OptionCost(
                enclose = optionCostEntity?.enclose ?: 0.0,
                smsFrom = optionCostEntity?.sms1 ?: 0.0,
                smsTo = optionCostEntity?.sms2 ?: 0.0,
                value = optionCostEntity?.value ?: 0.0,
                caution = optionCostEntity?.caution ?: 0.0,
                electronicNotification = optionCostEntity?.electronicNotification ?: 0.0,
                legalElectronicNotification = optionCostEntity?.legalElectronicNotification ?: 0.0,
            )
        }

        fun toEncloseListJson(encloseListData: EncloseListData): String {
            val encloseListEntity = EncloseListEntity(
                items = encloseListData.items.map {
                    EncloseItemEntity(
                        name = it.name,
                        count = it.count,
                        cost = it.cost,
                    )
                }.toCollection(ArrayList())
            )
            return GsonBuilder().create().toJson(encloseListEntity)
        }

        fun toForeignEncloseListJson(
            name: String?,
            items: List<ForeignEncloseListItem>
        ): String? {
            // currencyId is evaluated first, so a null name returns null before any item is
            // mapped; the entity is then built and takeUnless discards it when items is empty, so
            // only a non-null name with at least one item is serialized.
            val foreignEncloseListEntity = EncloseForeignListEntity(
                currencyId = name ?: return null,
                items = items.map {
                    // countryId is null when an item has no countryData; Gson's default settings
                    // leave null fields out of the JSON.
                    EncloseForeignItemEntity(
                        name = it.name,
                        count = it.count,
                        cost = it.cost,
                        weight = it.weight,
                        countryId = it.countryData?.countryId,
                        tnVadCode = it.tnVadCode.nullIfEmpty,
                    )
                }.toCollection(ArrayList())
            ).takeUnless { items.isEmpty() } ?: return null

            return GsonBuilder().create().toJson(foreignEncloseListEntity)
        }
    }
}
