/*
 * Turns each public Event2 subtype into an InternalEvent that wraps an InternalMmEvent, choosing
 * the event name, event type, title and two payload maps for each subtype. Custom, screen and
 * error events share one pattern: a filtered copy of the custom dimensions becomes contentObject,
 * and the unfiltered copy becomes eventData. Mts events instead build a fixed map of contract
 * fields. Ecommerce subtypes are handed to their own mappers together with the ShrinkerConfig.
 * Every branch built in this file stamps eventData with ma_global_counter from
 * SequenceGenerator.next(), so each mapping consumes one counter value.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.VisibleForTesting
import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/**
 * shrinkerCfg is read directly only for the error stack-trace length; otherwise it is passed
 * through to the ecommerce mappers.
 */
internal fun Event2.buildEvent(
    shrinkerCfg: ShrinkerConfig
): InternalEvent {

    // Branch order matters only where subtypes could overlap; anything not matched falls to the
    // placeholder branch at the end.
    return when (val event = this) {
        is Event2.CustomEvent -> {
            // The unfiltered map goes to eventData and the filtered one to contentObject, so
            // eventData keeps keys the filter removes.
            val uf = event.customDimensions.toMap()
            // Filtering runs on a second mutable copy, so uf keeps every key for eventData below.
            val f = uf.toMutableMap().filterDimensionKeys()
            val p = InternalMmEvent(
                event = event.eventName,
                eventType = resolveEventType(event.eventName),
                title = event.screenName,
                contentObject = f,
                eventData = HashMap<String, Any>().also {
                    it.putAll(uf)
                    // The counter is written after putAll, so a custom dimension named
                    // ma_global_counter is overwritten rather than sent.
                    it["ma_global_counter"] = SequenceGenerator.next()
                },
            )
            InternalEvent(p)
        }

        is Event2.ScreenEvent -> {
            val uf = event.customDimensions.toMap()
            // Same split as the custom branch, but the type is always "screenview", whatever the
            // event name is.
            val f = uf.toMutableMap().filterDimensionKeys()
            val p = InternalMmEvent(
                event = event.eventName,
                eventType = "screenview",
                title = event.screenName,
                contentObject = f,
                eventData = HashMap<String, Any>().also {
                    it.putAll(uf)
                    it["ma_global_counter"] = SequenceGenerator.next()
                },
            )
            InternalEvent(p)
        }

        is Event2.ErrorEvent -> {
            val uf = event.customDimensions.toMap()
            val f = uf.toMutableMap().filterDimensionKeys()
            // Any exception while rendering the trace is swallowed and yields an empty string.
            val fullStacktrace: String = runCatching {
                val sw = StringWriter()
                // The message is written directly in front of the trace with no separator, e.g.
                // "boom" followed by "java.lang.IllegalStateException..." gives
                // "boomjava.lang.IllegalStateException...".
                if (!event.errMsg.isNullOrEmpty()) {
                    sw.append(event.errMsg)
                }
                val pw = PrintWriter(sw)
                // With a null throwable only the message remains; if both are empty the result is
                // "".
                event.throwable?.printStackTrace(pw)
                // Flushing pushes everything written through pw into sw before its buffer is read.
                pw.flush()
                pw.close()
                sw.buffer.toString()
            }.getOrNull() ?: ""
            // This keeps the first stacktraceLength characters, e.g. a 5000-character trace with
            // length 2000 keeps 2000. take throws on a negative length, so the value must be zero
            // or more.
            val stacktrace = fullStacktrace.take(shrinkerCfg.stacktraceLength)
            val p = InternalMmEvent(
                event = "error_tracking",
                eventType = "custom_error",
                title = event.screenName,
                stackTrace = stacktrace,
                contentObject = f,
                eventData = HashMap<String, Any>().also {
                    it.putAll(uf)
                    it["ma_global_counter"] = SequenceGenerator.next()
                },
            )
            InternalEvent(p)
        }

        is Event2.MtsEvent -> {
            // Unlike the other branches, custom dimensions are neither copied nor filtered. They
            // all end up in eventData, while contentObject carries the fixed contract fields
            // below.
            val uf = event.customDimensions
            // A Screen name is sent as "scrn", not as its own value; see mapEventName.
            val evName = event.eventName.mapEventName()
            // Only Screen gives "screenview"; Custom and every other name give "event".
            val evCategory = when (event.eventName) {
                is EName.Screen -> "screenview"
                is EName.Custom -> "event"
                else -> "event"
            }
            val fields = HashMap<String, Any>().also {
                it.putAll(uf)
                it["ma_global_counter"] = SequenceGenerator.next()
            }
            // The value type is nullable because the fields set unconditionally, from ClientID to
            // UserAuth and also UserID, are stored even when they are null.
            val caFields = HashMap<String, Any?>().also {
                it["ClientID"] = event.clientId
                it["mclientID"] = event.mClientId
                it["TimeStamp"] = event.timeStamp
                it["ScreenName"] = event.screenName
                it["EventName"] = event.eventName.value
                it["EventLabel"] = event.eventLabel
                it["EventCategory"] = event.eventCategory
                it["InteractionType"] = event.interactionType.value
                it["EventAction"] = event.eventAction.value
                it["TouchPoint"] = event.touchPoint.value
                it["SessionID"] = event.sessionId
                it["HitID"] = event.hitId
                it["ProjectName"] = event.projectName
                it["AppTheme"] = event.appTheme.value
                it["Region"] = event.region
                it["CurrentTariff"] = event.currentTariff.value
                it["UserAuth"] = event.userAuth.value
                if (event.eventContent != null) {
                    it["EventContent"] = event.eventContent
                }
                if (event.eventContext != null) {
                    it["EventContext"] = event.eventContext
                }
                if (event.eventValue != null) {
                    // toInt truncates a fractional value, e.g. 2.7 becomes 2, and a value outside
                    // the Int range does not survive intact.
                    it["EventValue"] = event.eventValue.toInt()
                }
                // Wrapper properties are checked on their inner value, so a wrapper holding null
                // leaves the key out entirely.
                if (event.buttonLocation.value != null) {
                    it["ButtonLocation"] = event.buttonLocation.value
                }
                if (event.appsflyerID != null) {
                    it["AppsFlyerID"] = event.appsflyerID
                }
                if (event.grClientId != null) {
                    it["GRClientID"] = event.grClientId
                }
                // Unlike its optional neighbours, UserID is always present, with a null value when
                // none is set.
                it["UserID"] = event.userId
                if (event.grId != null) {
                    it["GRID"] = event.grId
                }
                if (event.aId != null) {
                    it["AdvertID"] = event.aId
                }
                if (event.dId != null) {
                    it["DeviceID"] = event.dId
                }
                if (event.filterName != null) {
                    it["FilterName"] = event.filterName
                }
                if (event.productName != null) {
                    it["ProductName"] = event.productName
                }
                if (event.productId != null) {
                    it["ProductId"] = event.productId
                }
                if (event.funnelName != null) {
                    // Key spellings differ in case (funnelName, abName against FormID) and are
                    // sent exactly as written, so any reader must match them exactly.
                    it["funnelName"] = event.funnelName
                }
                if (event.funnelStep != null) {
                    it["funnelStep"] = event.funnelStep
                }
                if (event.formId != null) {
                    it["FormID"] = event.formId
                }
                if (event.formOrderId != null) {
                    it["FormOrderId"] = event.formOrderId
                }
                if (event.multiAccountType.value != null) {
                    it["MultiAccountType"] = event.multiAccountType.value
                }
                if (event.accountType.value != null) {
                    it["AccountType"] = event.accountType.value
                }
                if (event.bannerName != null) {
                    it["BannerName"] = event.bannerName
                }
                if (event.bannerId != null) {
                    it["BannerId"] = event.bannerId
                }
                if (event.abName != null) {
                    it["abName"] = event.abName
                }
                if (event.abVariant != null) {
                    it["abVariant"] = event.abVariant
                }
                if (event.paymentType.value != null) {
                    it["PaymentType"] = event.paymentType.value
                }
                if (event.deliveryType.value != null) {
                    it["DeliveryType"] = event.deliveryType.value
                }
                if (event.eventPosition != null) {
                    it["EventPosition"] = event.eventPosition
                }
                if (event.eventProductPromoLabel.value != null) {
                    it["EventProductPromoLabel"] = event.eventProductPromoLabel.value
                }
                if (event.eventProductAvailable.value != null) {
                    // The key is EventProductAvailability even though the property is
                    // eventProductAvailable.
                    it["EventProductAvailability"] = event.eventProductAvailable.value
                }
                if (event.eventProductDeliveryTerms.value != null) {
                    it["EventProductDeliveryTerms"] = event.eventProductDeliveryTerms.value
                }
                if (event.eco.value != null) {
                    it["Eco"] = event.eco.value
                }
                if (event.profileType != null) {
                    it["ProfileType"] = event.profileType
                }
                if (event.productCategory.value != null) {
                    it["ProductCategory"] = event.productCategory.value
                }
            }
            // No stackTrace is set here; only the error branch fills it.
            val p = InternalMmEvent(
                event = evName,
                eventType = evCategory,
                title = event.screenName,
                contentObject = caFields,
                eventData = fields
            )
            InternalEvent(p)
        }

        is Event2.EcommerceGA4Event -> {
            event.toInternalEvent(shrinkerCfg)
        }

        is Event2.EcommerceGA4EventV2 -> {
            event.toInternalEventV2(shrinkerCfg)
        }

        is Event2.EcommerceUAEvent -> {
            UAEcommerceMapper.toInternalEvent(event, shrinkerCfg)
        }

        is Event2.EcommerceUAEventV2 -> {
            UAEcommerceMapper.toInternalEventV2(event, shrinkerCfg)
        }

        else -> {
            // Unknown subtypes are not dropped: they become a generic "event" carrying only their
            // class simple name and the counter.
            Logger.v("MTSA_TRACKER", "Unsupported Event2:${event.javaClass.simpleName}")
            val fields: HashMap<String, Any> = hashMapOf<String, Any>().also {
                it["unsupported_event_type"] = event.javaClass.simpleName
                it["ma_global_counter"] = SequenceGenerator.next()
            }
            val p = InternalMmEvent(
                event = "event",
                eventType = "event",
                eventData = fields
            )
            InternalEvent(p)
        }
    }
}

/**
 * Screen maps to the fixed "scrn" whatever its value, and Custom maps to its own value. Any other
 * EName is logged and still returns its value, so this never fails.
 */
@VisibleForTesting
fun EName.mapEventName(): String {
    return when (val name = this) {
        is EName.Screen -> "scrn"
        is EName.Custom -> name.value
        else -> {
            Logger.v("MTSA_TRACKER", "Unsupported Event2.EName:${name.javaClass.simpleName}")
            name.value
        }
    }
}
