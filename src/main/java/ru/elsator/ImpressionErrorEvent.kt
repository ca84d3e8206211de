/*
 * Builds the impression-error analytics event from fixed category, action and label values, plus
 * the ad type, mediator, banner id, the error's lowercase name, its filter name and the child age
 * as a string.
 */
package ru.elsator

import java.util.Locale

internal class ImpressionErrorEvent(adType: String, mediator: String, id: String, childAge: Int, impressionError: AdData) : BaseEvent(
    "ad-impression_error-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "impression_error",
        "EventLabel" to "in_app",
        "EventContent" to adType,
        "EventContext" to mediator,
        "BannerId" to id,
        "BannerName" to impressionError.name.lowercase(Locale.ROOT),
        "FilterName" to "${impressionError.filterName()}",
        "CD1" to "$childAge"
    )
)
