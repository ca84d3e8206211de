/*
 * Converts public Event objects into InternalEvent records, each wrapping an InternalMmEvent with
 * a name, a type, a title, a contentObject map and an eventData map. Custom, screen and error
 * events share one shape: filtered dimensions go into contentObject, and all raw dimensions plus a
 * ma_global_counter value from SequenceGenerator go into eventData. Error events also carry a
 * stack trace cut to the length in the shrinker settings from SessionController. MtsEvent builds
 * contentObject from its own typed fields. Event2 objects build themselves from the same shrinker
 * settings.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * @suppress
 */
internal class EventMapperImpl(
    private val configProvider: SessionController
) : EventMapper2 {

    /**
     * Settings are read on every call, so a settings change applies to the next mapped event. The
     * when has no else branch, so a new Event subtype will not compile until it gets a branch
     * here.
     */
    override fun mapEvent(event: Event): InternalEvent {
        val config = configProvider.getSettings()
        // Only the error branch uses these shrinker settings, for stacktraceLength.
        val td = config.shrinkerCfg
        return when (event) {
            is Event.CustomEvent -> {
                // contentObject gets the filtered dimensions, while eventData keeps every raw
                // dimension.
                val rawDimensions = event.customDimensions.toMap()
                // Filtering works on a fresh mutable copy, so rawDimensions keeps every key for
                // eventData.
                val filtered = rawDimensions.toMutableMap().filterDimensionKeys()
                val sn = event.screenName
                val name = event.eventName
                // Only the event name decides the type here, via resolveEventType.
                val type = resolveEventType(name)

                InternalEvent(
                    mmEvent = InternalMmEvent(
                        event = name,
                        contentObject = filtered,
                        eventType = type,
                        title = sn,
                        eventData = HashMap<String, Any?>().apply {
                            putAll(rawDimensions)
                            // Because this put follows putAll, a dimension named ma_global_counter
                            // is overwritten by the counter value.
                            put("ma_global_counter", SequenceGenerator.next())
                        }
                    )
                )
            }

            is Event.ScreenEvent -> {
                val rawDimensions = event.customDimensions.toMap()
                val filtered = rawDimensions.toMutableMap().filterDimensionKeys()
                val sn = event.screenName
                val name = event.eventName

                // Same shape as the custom branch, except that the type is always "screenview"
                // rather than derived from the name.
                InternalEvent(
                    mmEvent = InternalMmEvent(
                        event = name,
                        contentObject = filtered,
                        eventType = "screenview",
                        title = sn,
                        eventData = HashMap<String, Any?>().apply {
                            putAll(rawDimensions)
                            put("ma_global_counter", SequenceGenerator.next())
                        }
                    )
                )
            }

            is Event.ErrorEvent -> {
                val rawDimensions = event.customDimensions.toMap()
                val filtered = rawDimensions.toMutableMap().filterDimensionKeys()
                val throwable = event.throwable
                val errMsg = event.errMsg
                // Message first, then the stack trace; empty when neither is present
                val stackTrace = if (throwable != null || !errMsg.isNullOrEmpty()) {
                    val writer = StringWriter()
                    // The message is written directly before the printed trace with no separator.
                    // For example, "boom" plus an IOException gives "boom" followed at once by
                    // "java.io.IOException…".
                    if (!errMsg.isNullOrEmpty()) {
                        writer.append(errMsg)
                    }
                    val printWriter = PrintWriter(writer)
                    // If printing the trace fails, trace becomes null and the elvis below turns it
                    // into an empty string.
                    val trace = runCatching {
                        throwable?.printStackTrace(printWriter)
                        printWriter.flush()
                        writer.buffer?.toString()
                    }.getOrNull()
                    // Closing the PrintWriter also closes the StringWriter, which does not affect
                    // the string already taken from it.
                    printWriter.close()
                    trace
                } else {
                    null
                } ?: ""
                // Every error event goes out under this fixed name and type, whatever the event
                // itself is called.
                val eventName = "error_tracking"
                val eventType = "custom_error"
                // take keeps at most stacktraceLength characters, so a 4000-character trace with a
                // limit of 1000 keeps the message and the top frames. A negative limit makes take
                // throw IllegalArgumentException.
                val stacktraceCut = stackTrace.take(td.stacktraceLength)
                val sn = event.screenName

                InternalEvent(
                    mmEvent = InternalMmEvent(
                        event = eventName,
                        contentObject = filtered,
                        eventType = eventType,
                        title = sn,
                        stackTrace = stacktraceCut,
                        eventData = HashMap<String, Any?>().apply {
                            putAll(rawDimensions)
                            put("ma_global_counter", SequenceGenerator.next())
                        }
                    )
                )
            }

            is Event.MtsEvent -> {
                // Screen events are always sent as "scrn", while custom ones use their own value.
                // The EventName key below still holds eventName.value in both cases.
                val evName = when (val eventName = event.eventName) {
                    is EName.Screen -> "scrn"
                    is EName.Custom -> eventName.value
                }
                val eventTp = when (event.eventName) {
                    is EName.Screen -> "screenview"
                    is EName.Custom -> "event"
                }

                InternalEvent(
                    mmEvent = InternalMmEvent(
                        event = evName,
                        eventData = HashMap<String, Any?>().apply {
                            // Unlike the other branches, dimensions go into eventData unfiltered, and
                            // contentObject is built from the event's fields.
                            putAll(event.customDimensions)
                            put("ma_global_counter", SequenceGenerator.next())
                        },
                        eventType = eventTp,
                        title = event.screenName,
                        contentObject = HashMap<String, Any?>().apply {
                            // Keys from ClientID to Region are always present because they are put
                            // unconditionally. Each ?.also field below adds its key only when the
                            // value is non-null, so an absent value leaves no key rather than a
                            // null entry.
                            put("ClientID", event.clientId)
                            put("mclientID", event.mClientId)
                            put("TimeStamp", event.timeStamp)
                            put("ScreenName", event.screenName)
                            put("EventName", event.eventName.value)
                            put("EventLabel", event.eventLabel)
                            put("EventCategory", event.eventCategory)
                            put(
                                "InteractionType",
                                event.interactionType.value
                            )
                            put("EventAction", event.eventAction.value)
                            put("TouchPoint", event.touchPoint.value)
                            put("SessionID", event.sessionId)
                            put("HitID", event.hitId)
                            put("ProjectName", event.projectName)
                            put("CurrentTariff", event.currentTariff.value)
                            put("AppTheme", event.appTheme.value)
                            put("Region", event.region)
                            event.eventContent
                                ?.also { put("EventContent", it) }
                            event.eventContext
                                ?.also { put("EventContext", it) }
                            event.eventValue
                                ?.also { put("EventValue", it.toInt()) }
                            // Wrapper fields such as buttonLocation expose a nullable value, and a
                            // null value omits the key just as a null plain field does.
                            event.buttonLocation
                                .value
                                ?.also { put("ButtonLocation", it) }
                            event.appsflyerID
                                ?.also { put("AppsFlyerID", it) }
                            put("UserID", event.userId)
                            event.grClientId
                                ?.also { put("GRClientID", it) }
                            event.grId
                                ?.also { put("GRID", it) }
                            event.aId
                                ?.also { put("AdvertID", it) }
                            event.dId
                                ?.also { put("DeviceID", it) }
                            event.userAuth
                                .value
                                ?.also { put("UserAuth", it) }
                            event.filterName?.also { put("FilterName", it) }
                            event.productName?.also { put("ProductName", it) }
                            event.productId?.also { put("ProductId", it) }
                            // Key spelling is kept exactly as written, including the lower camel
                            // case funnelName, funnelStep, abName and abVariant among capitalised
                            // keys.
                            event.funnelName?.also { put("funnelName", it) }
                            event.funnelStep?.also { put("funnelStep", it) }
                            event.formId?.also { put("FormID", it) }
                            event.formOrderId?.also { put("FormOrderId", it) }
                            event.multiAccountType
                                .value
                                ?.also { put("MultiAccountType", it) }
                            event.accountType.value
                                ?.also { put("AccountType", it) }
                            event.bannerName?.also { put("BannerName", it) }
                            event.bannerId?.also { put("BannerId", it) }
                            event.abName?.also { put("abName", it) }
                            event.abVariant?.also { put("abVariant", it) }
                            event.paymentType
                                .value
                                ?.also { put("PaymentType", it) }
                            event.deliveryType
                                .value
                                ?.also { put("DeliveryType", it) }
                            event.eventPosition?.also { put("EventPosition", it) }
                            event.eventProductPromoLabel
                                .value
                                ?.also { put("EventProductPromoLabel", it) }
                            // The key is EventProductAvailability, which differs from the field
                            // name eventProductAvailable.
                            event.eventProductAvailable
                                .value
                                ?.also { put("EventProductAvailability", it) }
                            event.eventProductDeliveryTerms
                                .value
                                ?.also { put("EventProductDeliveryTerms", it) }
                            event.eco.value
                                ?.also { put("Eco", it) }
                            event.profileType?.also { put("ProfileType", it) }
                            event.productCategory
                                .value
                                ?.also { put("ProductCategory", it) }
                        }
                    )
                )
            }
        }
    }

    /**
     * Each Event2 builds its own InternalEvent, and only the shrinker settings are supplied from
     * here, read fresh on each call.
     */
    override fun mapV2Event(event: Event2): InternalEvent {
        return event.buildEvent(configProvider.settings.shrinkerCfg)
    }
}
