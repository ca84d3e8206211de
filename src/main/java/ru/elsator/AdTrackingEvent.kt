package ru.elsator

/**
 * A load, view or click of an elsator ad for the tracking metrics: the component (display type),
 * the event and its action, with the ad's id and type. Keys are the caller's parameter names.
 */
internal class AdTrackingEvent(
    componentName: String,
    bu_event: String,
    bu_event_action: String,
    info: AdData2,
) : BaseEvent(
    "ad-tracking",
    mapOf(
        "componentName" to componentName,
        "bu_event" to bu_event,
        "bu_event_action" to bu_event_action,
        "ad_id" to info.id,
        "ad_type" to info.adType,
    )
)
