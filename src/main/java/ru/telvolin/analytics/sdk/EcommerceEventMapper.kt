/*
 * Converts GA4 ecommerce events into InternalEvent records bound for the "ecommerce_ga4" event
 * type. Both converters first flatten the ecommerce object with toParamsMap, then have MapCropper
 * shorten long values to the configured ecommerce length. Whatever MapCropper records in the
 * capture map is sent in the ecosystem object under "too_long_data_params". The second converter
 * also carries the event's custom parameters in that object.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Item

@VisibleForTesting
internal fun Event2.EcommerceGA4Event.toInternalEvent(shrinkerCfg: ShrinkerConfig): InternalEvent {
    // Starts empty for each call and is handed to MapCropper, so only this event's results end up
    // under "too_long_data_params".
    val longFieldsCapture = HashMap<String, Int>()
    val ecommerceWithCroppedParams =
        with(MapCropper) { ecommerceGA4.toParamsMap().cropLongValues(longFieldsCapture, shrinkerCfg.ecommerceValueLength) }
    return InternalEvent(
        mmEvent = InternalMmEvent(
            eventType = "ecommerce_ga4",
            event = eventName.value,
            eventData = hashMapOf(
                "event" to eventName.value,
                "ecommerce" to ecommerceWithCroppedParams
            ),
            ecosystemObject = hashMapOf(
                "too_long_data_params" to longFieldsCapture
            )
        )
    )
}

@VisibleForTesting
internal fun Event2.EcommerceGA4EventV2.toInternalEventV2(
    shrinkerCfg: ShrinkerConfig
): InternalEvent {
    val longFieldsCapture = HashMap<String, Int>()
    val ecommerceWithCroppedParams =
        with(MapCropper) { ecommerceGA4.toParamsMap().cropLongValues(longFieldsCapture, shrinkerCfg.ecommerceValueLength) }

    // Custom parameters are copied first and the capture map is set afterwards. A custom key named
    // "too_long_data_params" is therefore overwritten rather than replacing the crop report.
    val objects = HashMap<String, Any?>()
    customParameters?.let { objects.putAll(it) }
    objects["too_long_data_params"] = longFieldsCapture

    return InternalEvent(
        mmEvent = InternalMmEvent(
            eventType = "ecommerce_ga4",
            event = eventName.value,
            eventData = hashMapOf(
                "event" to eventName.value,
                "ecommerce" to ecommerceWithCroppedParams
            ),
            ecosystemObject = objects
        )
    )
}

/**
 * Builds a map with snake_case keys from the non-null fields; null fields are left out entirely
 * rather than stored as null. "items" is always written, as an empty list when there are no items.
 */
@VisibleForTesting
internal fun EcommerceGA4.toParamsMap(): HashMap<String, Any> {
    val params = HashMap<String, Any>()
    transactionId?.let { params["transaction_id"] = it }
    affiliation?.let { params["affiliation"] = it }
    value?.let { params["value"] = it }
    currency?.let { params["currency"] = it }
    tax?.let { params["tax"] = it }
    shipping?.let { params["shipping"] = it }
    shippingTier?.let { params["shipping_tier"] = it }
    paymentType?.let { params["payment_type"] = it }
    coupon?.let { params["coupon"] = it }
    itemListName?.let { params["item_list_name"] = it }
    itemListId?.let { params["item_list_id"] = it }
    creativeName?.let { params["creative_name"] = it }
    creativeSlot?.let { params["creative_slot"] = it }
    promotionId?.let { params["promotion_id"] = it }
    promotionName?.let { params["promotion_name"] = it }

    val ecommerceItems: MutableCollection<HashMap<String, Any>?> = ArrayList()
    // Each item becomes its own map, added in the same order as the source list.
    for (item: EcommerceGA4Item in items) {
        val paramsItem = HashMap<String, Any>()
        item.itemId?.let { paramsItem["item_id"] = it }
        item.itemName?.let { paramsItem["item_name"] = it }
        item.affiliation?.let { paramsItem["affiliation"] = it }
        item.coupon?.let { paramsItem["coupon"] = it }
        item.discount?.let { paramsItem["discount"] = it }
        item.index?.let { paramsItem["index"] = it }
        item.itemBrand?.let { paramsItem["item_brand"] = it }
        item.itemCategory?.let { paramsItem["item_category"] = it }
        item.itemCategory2?.let { paramsItem["item_category2"] = it }
        item.itemCategory3?.let { paramsItem["item_category3"] = it }
        item.itemCategory4?.let { paramsItem["item_category4"] = it }
        item.itemCategory5?.let { paramsItem["item_category5"] = it }
        item.itemListId?.let { paramsItem["item_list_id"] = it }
        item.itemListName?.let { paramsItem["item_list_name"] = it }
        item.itemVariant?.let { paramsItem["item_variant"] = it }
        item.locationId?.let { paramsItem["location_id"] = it }
        item.price?.let { paramsItem["price"] = it }
        item.quantity?.let { paramsItem["quantity"] = it }
        item.promotionId?.let { paramsItem["promotion_id"] = it }
        item.promotionName?.let { paramsItem["promotion_name"] = it }
        item.creativeName?.let { paramsItem["creative_name"] = it }
        item.creativeSlot?.let { paramsItem["creative_slot"] = it }
        item.currency?.let { paramsItem["currency"] = it }
        // Custom item parameters are merged after the typed fields. A key such as "price" here
        // replaces the typed value, and null entries are dropped so the !! only sees non-null
        // values.
        item.parameters?.filterValues { it != null }?.forEach { paramsItem[it.key] = it.value!! }
        ecommerceItems.add(paramsItem)
    }
    params["items"] = ecommerceItems

    // Top-level custom parameters go in last. Any colliding key, including "items", overrides what
    // was built above.
    parameters?.filterValues { it != null }?.forEach { params[it.key] = it.value!! }
    return params
}
