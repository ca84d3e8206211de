/*
 * Each builder fills an attribute map, wraps it in an InternalMmEvent carrying the event type and
 * name, and returns that inside an InternalEvent, with InternalMeta added for the fingerprint and
 * auth events. Every builder except buildShortLinkEvent stores SequenceGenerator.next() under
 * ma_global_counter, so each such call consumes one counter value. Only buildDeeplinkEvent can
 * return null.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import androidx.annotation.RestrictTo

/**
 * Сборка внутренних событий (install, shortlink, log_fp, cross_platform, cross_auth, deeplink)
 * в виде InternalEvent.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object EventPayloadFactory {

    /**
     * Each installation becomes one map of its store display name, referrer, timestamps and flags.
     */
    fun buildInstallEvent(installInfo: List<Event3>?): InternalEvent {
        val attrs = HashMap<String, Any?>()
        // A null installInfo still stores the installations key, with a null value.
        attrs["installations"] = installInfo?.map {
            mapOf(
                "install_store" to it.store.displayName,
                "install_referrer" to it.referrer,
                "referrer_click_timestamp_seconds" to it.referrerClickTimestampSeconds,
                "referrer_click_timestamp_server_seconds" to it.referrerClickTimestampServerSeconds,
                "install_begin_timestamp_seconds" to it.installBeginTimestampSeconds,
                "install_begin_timestamp_server_seconds" to it.installBeginTimestampServerSeconds,
                "install_version" to it.installVersion,
                "google_play_instant" to it.googlePlayInstant,
                "hms_grc_country_code" to it.hmsGrcCountryCode,
            )
        }?.toList()
        attrs["ma_global_counter"] = SequenceGenerator.next()
        val mmEvent = InternalMmEvent(
            eventType = "install",
            event = "install",
            eventData = attrs
        )
        val event = InternalEvent(
            mmEvent = mmEvent
        )
        return event
    }

    fun buildShortLinkEvent(shortLink: String): InternalEvent {
        val attrs = HashMap<String, Any?>()
        // Unlike the other builders, this one adds no ma_global_counter.
        attrs["shortlink_url"] = shortLink
        val mmEvent = InternalMmEvent(
            eventType = "log",
            event = "shortlink",
            eventData = attrs
        )
        val event = InternalEvent(
            mmEvent = mmEvent
        )
        return event
    }

    fun buildLogFingerprintEvent(fingerprint: DeviceInfo2): InternalEvent {
        val attrs = HashMap<String, Any?>()
        attrs["fingerprint_app_sep"] = fingerprint.message
        attrs["ma_global_counter"] = SequenceGenerator.next()
        val mmEvent = InternalMmEvent(
            eventType = "log",
            event = "log_fp",
            eventData = attrs
        )
        // The fingerprint hash goes into meta, while the ids read go into attrs.
        val meta = InternalMeta(
            appStatic = InternalAppStatic(fingerprintTests = fingerprint.hash)
        )
        val event = InternalEvent(
            mmEvent = mmEvent,
            meta = meta
        )
        return event
    }

    /**
     * The URL travels in crossLink rather than in the attribute map.
     */
    fun buildCrossPlatformEvent(url: String): InternalEvent {
        val attrs = HashMap<String, Any?>()
        attrs["ma_global_counter"] = SequenceGenerator.next()
        val mmEvent = InternalMmEvent(
            eventType = "log",
            event = "cross_platform",
            crossLink = url,
            eventData = attrs
        )
        val event = InternalEvent(
            mmEvent = mmEvent
        )
        return event
    }

    /**
     * state goes into meta as authState, separate from the event attributes.
     */
    fun buildCrossAuthEvent(
        state: String,
        requestId: String?,
    ): InternalEvent {
        val attrs = HashMap<String, Any?>()
        attrs["ma_global_counter"] = SequenceGenerator.next()
        // A null requestId is sent as an empty crossLink.
        val mmEvent = InternalMmEvent(
            eventType = "log",
            event = "cross_auth",
            crossLink = requestId ?: "",
            eventData = attrs
        )
        val meta = InternalMeta(
            appMeta = InternalAppMeta(authState = state)
        )
        val event = InternalEvent(
            mmEvent = mmEvent,
            meta = meta
        )
        return event
    }

    fun buildDeeplinkEvent(
        uri: Uri,
        attrs: Map<String, Any?>?,
    ): InternalEvent? {
        // The route is the URI without its query; a failed or blank result drops the event before
        // any counter value is taken.
        val route = UriUtils.buildUriWithoutQuery(uri).getOrNull()
        if (route.isNullOrBlank()) return null

        // User attributes go in first, so the SDK keys set below overwrite any user keys with the
        // same names.
        val userAttrs = attrs?.toMap().orEmpty()
        val resultAttrs = HashMap<String, Any?>()
        resultAttrs.putAll(userAttrs)

        resultAttrs["deeplink_route"] = route

        // For ?referrer=a this gives {referrer=a}, and for ?referrer=a&referrer=b it gives
        // {referrer=[a, b]}; with no referrer or on any exception it is null and deeplink_referrer
        // is left out.
        val referrerAttrs = runCatching {
            buildMap {
                uri.getQueryParameters("referrer")?.takeIf { it.isNotEmpty() }?.let { values ->
                    // a single value is stored as is, several values as a list
                    put("referrer", if (values.size == 1) values.first() else values)
                }
            }.takeIf { it.isNotEmpty() }
        }.getOrNull()
        if (referrerAttrs != null) {
            resultAttrs["deeplink_referrer"] = referrerAttrs
        }

        // Query parameters are stored whenever the helper returns a value; a failure only omits
        // deeplink_params.
        val paramsAttrs = UriUtils.getQueryParameterMap(uri).getOrNull()
        if (paramsAttrs != null) {
            resultAttrs["deeplink_params"] = paramsAttrs
        }
        // The counter is taken only once the event is sure to be built.
        resultAttrs["ma_global_counter"] = SequenceGenerator.next()

        val mmEvent = InternalMmEvent(
            eventType = "log",
            event = "deeplink",
            eventData = resultAttrs
        )
        val event = InternalEvent(
            mmEvent = mmEvent
        )
        return event
    }
}
