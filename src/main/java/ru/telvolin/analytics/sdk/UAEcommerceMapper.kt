/*
 * Both entry points feed the same builder, which crops long ecommerce values, puts the cropped
 * block into eventData under "ecommerce" next to the event name, and puts the parameters plus the
 * crop record into ecosystemObject. The first passes the event's ecommerce map and parameters as
 * they are. The second merges ecommerceParameters into the ecommerce map and passes
 * customParameters.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Maps UA-style ecommerce events the way EcommerceEventMapper maps GA4 ones: the cropped
 * ecommerce block goes into eventData, extra parameters and the cropped lengths into
 * ecosystemObject.
 */
internal object UAEcommerceMapper {

    @Suppress("DEPRECATION")
    fun toInternalEvent(event: Event2.EcommerceUAEvent, shrinkerCfg: ShrinkerConfig): InternalEvent =
        build(event.eventName.value, event.ecommerceUA.ecommerce, event.parameters, shrinkerCfg)

    /**
     * With Map plus Map, the right side wins on a shared key. For example, ecommerce {"currency":
     * "RUB"} plus ecommerceParameters {"currency": "USD"} gives "USD". A null ecommerceParameters
     * adds nothing.
     */
    fun toInternalEventV2(event: Event2.EcommerceUAEventV2, shrinkerCfg: ShrinkerConfig): InternalEvent =
        build(
            event.eventName.value,
            event.ecommerceUA.ecommerce + event.ecommerceParameters.orEmpty(),
            event.customParameters,
            shrinkerCfg
        )

    private fun build(
        name: String,
        ecommerce: Map<String, Any?>,
        parameters: Map<String, Any>?,
        shrinkerCfg: ShrinkerConfig
    ): InternalEvent {
        // cropLongValues fills this map while it crops values to shrinkerCfg.ecommerceValueLength.
        // The map is sent as is, even when nothing was cropped and it stays empty.
        val longFieldsCapture = HashMap<String, Int>()
        val cropped = with(MapCropper) { ecommerce.cropLongValues(longFieldsCapture, shrinkerCfg.ecommerceValueLength) }
        val objects = HashMap<String, Any?>()
        // A null parameters map adds nothing, and the event still carries too_long_data_params.
        parameters?.let { objects.putAll(it) }
        // Written after the parameters, so a caller parameter named too_long_data_params is
        // replaced by the crop record.
        objects["too_long_data_params"] = longFieldsCapture
        return InternalEvent(
            mmEvent = InternalMmEvent(
                eventType = "ecommerce_ua",
                event = name,
                eventData = hashMapOf("event" to name, "ecommerce" to cropped),
                ecosystemObject = objects
            )
        )
    }
}
