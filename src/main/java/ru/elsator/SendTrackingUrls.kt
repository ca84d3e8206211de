/*
 * Sends each URL in list order after replacing every [ERRORCODE] placeholder with errorCodeKey in
 * decimal; an empty list sends nothing.
 */
package ru.elsator

internal suspend fun List<String>.sendTrackingUrls(errorCodeKey: Int, eventSender: EventSender) {
    return this.forEach {
        it.replace("[ERRORCODE]", errorCodeKey.toString())
            .let {
                eventSender.sendEvent(it)
            }
    }
}
