/*
 * Resolves a deep link by sending an HTTPS copy of the URI, with extra query parameters and the
 * cached token, to EventApi and turning the payload into a DeepLinkResult. The suspending overload
 * runs in the caller's coroutine. The callback overload launches in a scope owned by this class
 * and cancels the previous launch first, so a new call supersedes one still pending. Every
 * failure, including an invalid URL, comes back as DeepLinkResult.Error instead of being thrown.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class DeepLinkResolverImpl(
    private val autoDataRepositoryCache: AnalyticsDataSource,
    private val networkRepository: EventApi,
    dispatchers: DispatcherProvider
) : DeepLinkResolver {

    private val scope: CoroutineScope = DelayUtils.createCoroutineScope(dispatchers.getDispatcher())

    private var job: Job = Job()

    override suspend fun resolveLink(uri: Uri): DeepLinkResult = fetchDeepLink(uri)

    override fun resolveLink(url: Uri, block: (DeepLinkResult) -> Unit) {
        // On the first call this cancels the never-started placeholder Job, which has no effect.
        // After that it cancels the previous request before its replacement is stored.
        job.cancel()

        job = scope.launch {
            if (isActive) {
                val result = fetchDeepLink(url)
                block(result)
            }
        }
    }

    private suspend fun fetchDeepLink(uri: Uri): DeepLinkResult {
        return try {
            // check throws IllegalStateException for a non-URL string, and the catch below turns
            // it into an Error result.
            check(UriUtils.isUrl(uri.toString())) {
                "Url is not valid"
            }

            Logger.v("MTSA_LINK_MANAGER", "Get deeplink data url:$uri")

            val enrichedUri = uri.buildUpon()
                .scheme("https")
                .appendQueryParameter("maAppInstalled", "true")
                .appendQueryParameter("maOsName", "android")
                .build()

            val token = autoDataRepositoryCache.getToken()

            val downloadFile = networkRepository.downloadFile(token, enrichedUri)

            // Only a result whose fromCache flag is true yields a payload. A null result or any
            // other result falls through to the Error branch.
            val deepLinkPayload = downloadFile?.takeIf {
                it.fromCache
            }?.value

            deepLinkPayload?.mapToSuccess()
                ?: DeepLinkResult.Error(IllegalStateException("Error getting deeplink data"))
        } catch (e: Throwable) {
            Logger.e("MTSA_LINK_MANAGER", "Get deeplink data error:" + e.message)
            DeepLinkResult.Error(IllegalStateException("Error getting deeplink data"))
        }
    }
}
