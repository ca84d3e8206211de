/*
 * Converts SDK events to protobuf messages for sending and back again when stored bytes are read.
 * `toProto` builds one `MessageRequest` builder per `InternalEvent`, and `toListProto` gathers the
 * builders of a list of `EmitterEvent` into one `ListMessageRequest`. `parseProto` followed by
 * `fromProto` does the reverse for a single message. Map-typed event fields go through
 * `toMapField`, which keeps one level and turns nested values into JSON strings, or
 * `toMapFieldWithDepth`, which keeps nested maps as proto structures. `fromMapField` restores both
 * forms into a `HashMap`. No state is shared between calls; the only side effect is verbose
 * logging.
 */
package ru.telvolin.analytics.sdk

import com.google.protobuf.InvalidProtocolBufferException
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.proto.AppMeta
import ru.telvolin.analytics.sdk.proto.AppStatic
import ru.telvolin.analytics.sdk.proto.ListMapsField
import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.MessageRequest
import ru.telvolin.analytics.sdk.proto.MetaSession
import ru.telvolin.analytics.sdk.proto.MmEvent
import ru.telvolin.analytics.sdk.proto.MmMeta
import ru.telvolin.analytics.sdk.proto.NullValue
import ru.telvolin.analytics.sdk.proto.Value

/**
 * Returns copies of the events with the attempt number increased by one
 */
internal fun List<EmitterEvent>.copyWithDepth() = map { it.copy(attemptNumber = it.attemptNumber + 1) }

/**
 * Convert internal event to proto MessageRequest (один MessageRequest на событие для отправки)
 */
internal fun InternalEvent.toProto(): MessageRequest.Builder {
    // The result is left as a builder, not a built message, so `toListProto` can pass it straight
    // to `addMessageRequest`; the meta part is filled first and the event part is attached at the
    // return.
    val event = this
    val metaBuilder = MmMeta.newBuilder()
        .setMaClientId(event.meta.clientId)
        .setMaR(event.meta.r)
        .setMaSr(event.meta.sr)
        .setMaLanguage(event.meta.language)

    // `deeplinkMc` is a nullable number sent as a string and set only when above zero, so null and
    // 0 both leave the field unset. For example, 3 is sent as "3", and `fromProto` parses it back
    // with `toIntOrNull`.
    metaBuilder.setMetaSession(
        MetaSession.newBuilder()
            .setMaSid(event.meta.session.sid)
            .setMaMc(event.meta.session.mc)
            .setMaSc(event.meta.session.sc)
            .setMaDevSc(event.meta.session.devSc)
            .apply { if ((event.meta.session.deeplinkMc ?: 0) > 0) setMaDeeplinkMc(event.meta.session.deeplinkMc.toString()) }
    )

    // `AppMeta` is passed already built, while `MetaSession` and `AppStatic` are passed as
    // builders; the generated setters accept either form.
    metaBuilder.setAppMeta(
        AppMeta.newBuilder()
            .setMaFingerprintApp(event.meta.appMeta.fingerprintApp)
            .setMaAttempt(event.meta.appMeta.attempt)
            .setMaInteractionType(event.meta.appMeta.interactionType)
            .setMaConnectionType(event.meta.appMeta.connectionType)
            .setMaAppCity(event.meta.appMeta.appCity)
            .setMaCountryIso(event.meta.appMeta.countryIso)
            .setMaOperatorName(event.meta.appMeta.operatorName)
            .setMaDeviceIpv6(event.meta.appMeta.deviceIpv6)
            .setMaMcc(event.meta.appMeta.mcc)
            .setMaMnc(event.meta.appMeta.mnc)
            .setMaLaunchId(event.meta.appMeta.launchId)
            .setMaMcCacheLimit(event.meta.appMeta.mcCacheLimit)
            .setMaMaxMc(event.meta.appMeta.maxMc)
            .setMaAuthState(event.meta.appMeta.authState)
            .setMaDeviceIpv4(event.meta.appMeta.deviceIpv4)
            .setMaLaunchId(event.meta.appMeta.launchId)
            .build()
    )

    metaBuilder.setAppStatic(
        AppStatic.newBuilder()
            .setMaIfa(event.meta.appStatic.ifa)
            .setMaGaid(event.meta.appStatic.gaid)
            .setMaOaid(event.meta.appStatic.oaid)
            .setMaWaid(event.meta.appStatic.waid)
            .setMaIdfv(event.meta.appStatic.idfv)
            .setMaFingerprintTests(event.meta.appStatic.fingerprintTests)
            .setMaDeviceManufacturer(event.meta.appStatic.deviceManufacturer)
            .setMaDeviceModel(event.meta.appStatic.deviceModel)
            .setMaOsName(event.meta.appStatic.osName)
            .setMaOsVersion(event.meta.appStatic.osVersion)
            .setMaApplicationId(event.meta.appStatic.applicationId)
            .setMaAppPackageName(event.meta.appStatic.appPackageName)
            .setMaAppVersionName(event.meta.appStatic.appVersionName)
            .setMaAppInstallationId(event.meta.appStatic.appInstallationId)
            .setMaAppBuildNumber(event.meta.appStatic.appBuildNumber)
            .setMaClientVersion(event.meta.appStatic.clientVersion)
            .setMaDeviceFirmware(event.meta.appStatic.deviceFirmware)
            .setMaBrand(event.meta.appStatic.brand)
    )

    // `contentObject` and `ecosystemObject` keep only one level, with nested values sent as JSON
    // text. `eventData` keeps nested maps as structures down to the depth limit of 5.
    return MessageRequest.newBuilder()
        .setMmMeta(metaBuilder)
        .setMmEvent(
            MmEvent.newBuilder()
                .setMaTimestamp(event.mmEvent.timestamp)
                .setMaEvent(event.mmEvent.event)
                .setMaEventType(event.mmEvent.eventType)
                .setMaTitle(event.mmEvent.title)
                .setMaCrossLink(event.mmEvent.crossLink)
                .setStackTrace(event.mmEvent.stackTrace)
                .apply {
                    // The crash cause is copied only for the event types "error" and
                    // "custom_error"; for any other type the field stays unset even when the
                    // internal event holds a value.
                    when (event.mmEvent.eventType) {
                        "error" -> setMaCrashCause(event.mmEvent.crashCause)
                        "custom_error" -> setMaCrashCause(event.mmEvent.crashCause)
                    }
                }
                .setContentObject(event.mmEvent.contentObject.toMapField())
                .setMaEcosystemObject(event.mmEvent.ecosystemObject.toMapField())
                .setMaEventData(event.mmEvent.eventData.toMapFieldWithDepth(5))
        )
}

/**
 * Преобразует список событий в ListMessageRequest (контейнер из нескольких MessageRequest)
 */
internal fun List<EmitterEvent>.toListProto(): ListMessageRequest {
    // Messages are added in list order, and each carries only the `event` part of its
    // `EmitterEvent`; an empty list yields a request with no messages.
    val listBuilder = ListMessageRequest.newBuilder()
    for (event in this) {
        listBuilder.addMessageRequest(event.event.toProto())
    }
    val request = listBuilder.build()
    // The whole request, including every event payload, is written to the verbose log on each
    // conversion.
    Logger.v("MTSA_EMITTER", "Internal to proto request:$request")
    return request
}

/**
 * Parse proto from bytes
 */
@Throws(InvalidProtocolBufferException::class)
internal fun ByteArray.parseProto(): MessageRequest {
    // `parseFrom` throws `InvalidProtocolBufferException` on malformed bytes. The `@Throws`
    // annotation exposes it as a checked exception to Java callers; Kotlin callers must catch it
    // themselves.
    return MessageRequest.parseFrom(this)
}

/**
 * Convert proto MessageRequest to internal event
 */
internal fun MessageRequest.fromProto(): InternalEvent {
    // Convert MmEvent
    val protoEvent = mmEvent
    // Restored types can differ from those originally sent. Int values come back as Long and Float
    // as Double, values flattened to JSON stay strings, and nested structures come back as
    // `HashMap` or `List` of `HashMap`. `crashCause` is read whatever the event type.
    val event = InternalMmEvent(
        timestamp = protoEvent.maTimestamp,
        event = protoEvent.maEvent,
        eventType = protoEvent.maEventType,
        title = protoEvent.maTitle,
        crossLink = protoEvent.maCrossLink,
        stackTrace = protoEvent.stackTrace,
        crashCause = protoEvent.maCrashCause,
        contentObject = protoEvent.contentObject.fromMapField(),
        ecosystemObject = protoEvent.maEcosystemObject.fromMapField(),
        eventData = protoEvent.maEventData.fromMapField(),
    )

    // Convert mmMeta
    val protoMeta = mmMeta
    // Every meta field is read back directly; only `deeplinkMc` is converted, and text that is not
    // a number becomes null.
    val internalMeta = InternalMeta(
        clientId = protoMeta.maClientId,
        r = protoMeta.maR,
        sr = protoMeta.maSr,
        language = protoMeta.maLanguage,
        session = InternalMetaSession(
            sid = protoMeta.metaSession.maSid,
            mc = protoMeta.metaSession.maMc,
            sc = protoMeta.metaSession.maSc,
            devSc = protoMeta.metaSession.maDevSc,
            deeplinkMc = protoMeta.metaSession.maDeeplinkMc.toIntOrNull()
        ),
        appMeta = InternalAppMeta(
            fingerprintApp = protoMeta.appMeta.maFingerprintApp,
            attempt = protoMeta.appMeta.maAttempt,
            interactionType = protoMeta.appMeta.maInteractionType,
            connectionType = protoMeta.appMeta.maConnectionType,
            appCity = protoMeta.appMeta.maAppCity,
            countryIso = protoMeta.appMeta.maCountryIso,
            operatorName = protoMeta.appMeta.maOperatorName,
            deviceIpv6 = protoMeta.appMeta.maDeviceIpv6,
            mcc = protoMeta.appMeta.maMcc,
            mnc = protoMeta.appMeta.maMnc,
            mcCacheLimit = protoMeta.appMeta.maMcCacheLimit,
            maxMc = protoMeta.appMeta.maMaxMc,
            authState = protoMeta.appMeta.maAuthState,
            deviceIpv4 = protoMeta.appMeta.maDeviceIpv4,
            launchId = protoMeta.appMeta.maLaunchId,
        ),
        appStatic = InternalAppStatic(
            ifa = protoMeta.appStatic.maIfa,
            gaid = protoMeta.appStatic.maGaid,
            oaid = protoMeta.appStatic.maOaid,
            waid = protoMeta.appStatic.maWaid,
            idfv = protoMeta.appStatic.maIdfv,
            fingerprintTests = protoMeta.appStatic.maFingerprintTests,
            deviceManufacturer = protoMeta.appStatic.maDeviceManufacturer,
            deviceModel = protoMeta.appStatic.maDeviceModel,
            osName = protoMeta.appStatic.maOsName,
            osVersion = protoMeta.appStatic.maOsVersion,
            applicationId = protoMeta.appStatic.maApplicationId,
            appPackageName = protoMeta.appStatic.maAppPackageName,
            appVersionName = protoMeta.appStatic.maAppVersionName,
            appInstallationId = protoMeta.appStatic.maAppInstallationId,
            appBuildNumber = protoMeta.appStatic.maAppBuildNumber,
            clientVersion = protoMeta.appStatic.maClientVersion,
            deviceFirmware = protoMeta.appStatic.maDeviceFirmware,
            brand = protoMeta.appStatic.maBrand
        )
    )
    return InternalEvent(event, internalMeta)
}

/**
 * Each entry is mapped by its runtime type. Int is widened to a long value and Float to a double
 * value. Maps, lists and any other object are serialized with `toJsonString` into a string value.
 * A null value becomes `NULL_VALUE` rather than being dropped, so the key survives.
 */
private fun Map<String, Any?>.toMapField(): MapField.Builder {
    val builder = MapField.newBuilder()
    this.forEach {
        when (val value = it.value) {
            null -> builder.putMapOfValues(
                it.key,
                Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()
            )

            is String -> builder.putMapOfValues(it.key, value.toValue())
            is Long -> builder.putMapOfValues(it.key, Value.newBuilder().setLongValue(value).build())
            is Int -> builder.putMapOfValues(
                it.key,
                Value.newBuilder().setLongValue(value.toLong()).build()
            )

            is Boolean -> builder.putMapOfValues(
                it.key,
                Value.newBuilder().setBoolValue(value).build()
            )

            is Double -> builder.putMapOfValues(
                it.key,
                Value.newBuilder().setDoubleValue(value).build()
            )

            is Float -> builder.putMapOfValues(
                it.key,
                Value.newBuilder().setDoubleValue(value.toDouble()).build()
            )

            is Map<*, *> -> builder.putMapOfValues(
                it.key,
                value.toJsonString().toValue()
            )

            is List<*> -> builder.putMapOfValues(
                it.key,
                value.toJsonString().toValue()
            )

            else -> builder.putMapOfValues(
                it.key,
                value.toJsonString().toValue()
            )
        }
    }
    return builder
}

// Nested maps and lists of maps are kept as proto structures while depth remains, otherwise stored as strings
private fun Map<String, Any?>.toMapFieldWithDepth(depth: Int): MapField.Builder {
    val builder = MapField.newBuilder()
    // The depth drops once per nesting level, which bounds recursion even for deeply nested or
    // self-referencing structures of maps.
    val newDepth = depth - 1
    this.forEach { mapElement ->
        val key = mapElement.key
        when (val value = mapElement.value) {
            null -> builder.putMapOfValues(
                key,
                Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()
            )

            is String -> builder.putMapOfValues(key, value.toValue())
            is Long -> builder.putMapOfValues(key, Value.newBuilder().setLongValue(value).build())
            is Int -> builder.putMapOfValues(
                key,
                Value.newBuilder().setLongValue(value.toLong()).build()
            )

            is Boolean -> builder.putMapOfValues(key, Value.newBuilder().setBoolValue(value).build())
            is Double -> builder.putMapOfValues(
                key,
                Value.newBuilder().setDoubleValue(value).build()
            )

            is Float -> builder.putMapOfValues(
                key,
                Value.newBuilder().setDoubleValue(value.toDouble()).build()
            )

            is Map<*, *> -> {
                // The cast succeeds only for `HashMap` instances, including subclasses such as
                // `LinkedHashMap`. Any other `Map` throws `ClassCastException`, `runCatching`
                // turns it into null, and the value falls back to a JSON string. Key types are not
                // checked because of erasure.
                if (newDepth > 0) {
                    val mapField =
                        runCatching {
                            @Suppress("UNCHECKED_CAST")
                            value as HashMap<String, Any?>
                        }.getOrNull()
                    if (mapField != null) {
                        builder.putMapOfValues(
                            key, Value.newBuilder()
                                .setMapOfValues(mapField.toMapFieldWithDepth(newDepth)).build()
                        )
                    } else {
                        builder.putMapOfValues(key, value.toJsonString().toValue())
                    }
                } else {
                    builder.putMapOfValues(key, value.toJsonString().toValue())
                }
            }

            is List<*> -> {
                if (newDepth > 0) {
                    // Because of erasure, the cast checks only that the value is a List, so each
                    // element is first checked to be a Map before it is used as a
                    // Map<String, Any?> in the loop below.
                    val mapFieldList =
                        runCatching {
                            // `require` throws `IllegalArgumentException` when any element is not
                            // a `Map`, for example `[{"a":1}, 2]`, so the whole list becomes a
                            // JSON string. An empty list passes and is sent as an empty
                            // `ListMapsField`.
                            require(value.all { it is Map<*, *> })
                            @Suppress("UNCHECKED_CAST")
                            value as List<Map<String, Any?>>
                        }.getOrNull()
                    if (mapFieldList != null) {
                        val listMf = ListMapsField.newBuilder()
                        // Inserting at `index`, which always equals the current size here, appends
                        // each map, so list order is preserved.
                        mapFieldList.forEachIndexed { index, doubleMap ->
                            listMf.addMapFieldsList(
                                index,
                                doubleMap.toMapFieldWithDepth(newDepth)
                            )
                        }
                        builder.putMapOfValues(
                            key, Value.newBuilder().setMapOfValuesList(listMf).build()
                        )
                    } else {
                        builder.putMapOfValues(key, value.toJsonString().toValue())
                    }
                } else {
                    builder.putMapOfValues(key, value.toJsonString().toValue())
                }
            }

            else -> builder.putMapOfValues(
                key,
                value.toJsonString().toValue()
            )
        }
    }
    return builder
}

/**
 * The checks follow a fixed order over the value cases, and the first one present wins. A nested
 * map or list that fails to restore is logged, and its key is kept with a null value.
 */
private fun MapField.fromMapField(): HashMap<String, Any?> {
    val map = HashMap<String, Any?>()
    this.mapOfValuesMap.entries.forEach {
        val value = it.value
        map[it.key] = when {
            value.hasNullValue() -> null
            value.hasStringValue() -> value.stringValue
            value.hasLongValue() -> value.longValue
            value.hasBoolValue() -> value.boolValue
            value.hasDoubleValue() -> value.doubleValue
            value.hasMapOfValues() -> runCatching {
                value.mapOfValues.fromMapField()
            }.onFailure { Logger.v("MTSA_EMITTER", "Failed to restore to Map:$it") }
                .getOrNull()

            // Each element is restored with the same function, so nested lists come back as a
            // `List` of `HashMap`. A failure in any element makes the whole entry null.
            value.hasMapOfValuesList() -> runCatching {
                value.mapOfValuesList.mapFieldsListList.map { it.fromMapField() }
            }
                .onFailure { Logger.v("MTSA_EMITTER", "Failed to restore to ListMap:$it") }
                .getOrNull()

            else -> Unit
        }
    }
    return map
}

/**
 * Used for plain strings and for every JSON fallback, so on the receiving side a serialized map
 * and an ordinary string look alike.
 */
private fun String.toValue(): Value {
    return Value.newBuilder().setStringValue(this).build()
}
