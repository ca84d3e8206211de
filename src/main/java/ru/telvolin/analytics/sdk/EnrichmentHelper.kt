/*
 * Each function awaits one deferred result for an event and never lets its failure escape: the
 * error is logged at verbose level and a fallback is used. Metadata falls back to a fresh
 * InternalMeta; parameter and app-start maps fall back to leaving the caller's map untouched.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import kotlinx.coroutines.Deferred
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object EnrichmentHelper {

    suspend fun enrichMetaData(
        metaDeferred: Deferred<InternalMeta>
    ): InternalMeta {
        // Any exception from await(), including cancellation, is caught here, so callers always
        // receive an InternalMeta.
        return metaDeferred.runCatching {
            await()
        }.onFailure {
            Logger.v("MTSA_TRACKER", "Enrich meta data error:$it")
        }.getOrDefault(InternalMeta())
    }

    suspend fun enrichEventParams(
        userProperties: HashMap<String, Any>,
        eventParamsDeferred: Deferred<HashMap<String, Any>>,
    ): HashMap<String, Any> {
        val params = eventParamsDeferred.runCatching {
            await()
        }.onFailure {
            Logger.v("MTSA_TRACKER", "Enrich eventParams error:$it")
        }.getOrNull()
        // On failure params is null and userProperties comes back unchanged.
        if (params != null) {
            // The caller's map is changed in place and returned; keys present in both keep the
            // awaited value, e.g. {a=1} plus {a=2} gives {a=2}.
            userProperties.putAll(params)
        }

        return userProperties
    }

    suspend fun enrichAppStart(
        userProperties: HashMap<String, Any>,
        appStartMetricDeferred: Deferred<HashMap<String, Any>>
    ): HashMap<String, Any> {
        val params = appStartMetricDeferred.runCatching {
            await()
        }.onFailure {
            Logger.v("MTSA_TRACKER", "Enrich appStartMetric error:$it")
        }.getOrNull()
        if (params != null) {
            // Same in-place merge as enrichEventParams: awaited app-start values overwrite
            // duplicate keys in userProperties.
            userProperties.putAll(params)
        }

        return userProperties
    }

}
