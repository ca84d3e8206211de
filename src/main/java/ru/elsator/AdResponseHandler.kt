package ru.elsator

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Turns the mapped ad response into ready-to-use [AbstractAdImpl] instances for the requested slot.
 *
 * Native ads read the dimensions of their video media, banners are rendered in a [WebView],
 * interstitial and rewarded ads download their images or cache their video first. On success
 * every ad gets the slot's night-mode setting.
 */
internal class AdResponseHandler(private val mapResponse: AdResponseMapper) : AdResponseProcessor {

    /**
     * Maps the payload using the slot's format name, builds the ads for that slot type, and on
     * success copies the slot's night-mode flag into each ad's `shown`. A failure is returned
     * unchanged.
     */
    override suspend fun processAd(
        payload: AdPayload2,
        slot: AdSlot,
    ): Result<List<AbstractAdImpl>> {
        val adFormat = slot.formatName()
        val responses = mapResponse.mapResponse(payload, adFormat)
        // The first matching branch wins; a slot of another type has no ads to build.
        val result: Result<List<AbstractAdImpl>> = when (slot) {
            is AdConfigBasic -> handleNative(responses)
            is AdRequestParams -> handleBanner(responses, slot)
            is AdConfigWithContext -> handleInterstitial(responses)
            is AdSlotParams -> handleRewarded(responses)
            is AdLoadRequest -> handleVideo(responses)
            else -> throw IllegalArgumentException("Unknown slot ${slot.javaClass.name}")
        }
        // Runs only on success. A failed result carries no ads to update.
        result.onSuccess { impls -> impls.forEach { it.shown = slot.adParams.isNightMode } }
        return result
    }

    /**
     * Every AdResponse becomes a native ad. Video media gets its width and height written into its
     * MediaFile before the ad is built; other media is used as it is.
     */
    private fun handleNative(responses: List<AdMarkupSource>): Result<List<AbstractAdImpl>> {
        val ads = responses.filterIsInstance<AdResponse>().map { ad ->
            (ad.media as? MediaFileEvents)?.let { readMediaDimensions(it.mediaFile) }
            NativeAdImpl(ad)
        }
        // Responses containing no AdResponse give NoContentException rather than an empty list.
        return if (ads.isEmpty()) Result.failure(NoContentException("No content")) else Result.success(ads)
    }

    // The WebView has to be created and loaded on the main thread.
    private suspend fun handleBanner(responses: List<AdMarkupSource>, slot: AdSlot): Result<List<AbstractAdImpl>> = withContext(Dispatchers.Main) {
        // This cast holds because processAd only routes AdRequestParams slots here.
        val request = slot as AdRequestParams
        prepareBanner(responses, request.context, request.width, request.height)
    }

    // Picks the first banner in the slot response and sizes the WebView to it.
    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun prepareBanner(
        responses: List<AdMarkupSource>,
        context: Context,
        maxWidth: Int,
        maxHeight: Int,
    ): Result<List<AbstractAdImpl>> {
        // Only the first AdMarkup is used; any further banners in the response are ignored.
        val first = responses.filterIsInstance<AdMarkup>().firstOrNull()
            ?: return Result.failure(NoContentException("No content"))

        // Both sides are in dp, and an equal size passes. For example, a 320x50 banner fits a
        // 320x100 slot, but a 728x90 one is rejected.
        if (first.width > maxWidth || first.height > maxHeight) {
            return Result.failure(AdLoadException("The size of the uploaded banner is larger than the requested one"))
        }

        // The WebView constructor can throw when no WebView is available on the device, so
        // Throwable is caught to cover errors as well as exceptions.
        val webView = try {
            WebView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewUtils.dpToPx(first.width),
                    ViewUtils.dpToPx(first.height),
                ).apply { gravity = Gravity.CENTER }
            }
        } catch (_: Throwable) {
            return Result.failure(Exception("Web view not supported"))
        }
        // The same bridge object is handed to the ad, so that it sees the tracking state the page
        // sets through "BazarADS".
        val adJsBridge = AdJsBridge()
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(adJsBridge, "BazarADS")
        webView.webChromeClient = SilentChromeClient()

        // A load failure is returned as is, and no ad is built.
        BannerLoader().load(webView, first.info.creativeId, first.markup)
            .onFailure {
                webView.destroy()
                return Result.failure(it)
            }

        return Result.success(listOf(BannerAdImpl(first.info, first.juristicInfo, webView, adJsBridge)))
    }

    /**
     * Only the first AdResponse is used. Its image must load before the ad is returned.
     */
    private suspend fun handleInterstitial(responses: List<AdMarkupSource>): Result<List<AbstractAdImpl>> {
        val interstitial = responses.filterIsInstance<AdResponse>().firstOrNull()
            ?: return Result.failure(NoContentException("No content"))
        return prefetchImage(interstitial).map { listOf(InterstitialAdImpl(it)) }
    }

    private suspend fun handleRewarded(responses: List<AdMarkupSource>): Result<List<AbstractAdImpl>> {
        val rewarded = responses.filterIsInstance<AdResponse>().firstOrNull()
            ?: return Result.failure(NoContentException("No content"))
        return prefetchImage(rewarded).map { listOf(RewardedAdImpl(it)) }
    }

    /**
     * Every VideoAdData becomes a video ad. Skip delays and VAST size are fixed at zero.
     */
    private suspend fun handleVideo(responses: List<AdMarkupSource>): Result<List<AbstractAdImpl>> {
        val ads = responses.filterIsInstance<VideoAdData>()
        if (ads.isEmpty()) return Result.failure(NoContentException("No content"))
        return Result.success(ads.map { adResponse ->
            VideoAdImpl(
                video = adResponse,
                duration = 0f,
                skipOffset = 0f,
                domain = adResponse.brand,
                title = adResponse.caption,
                description = adResponse.disclaimer,
                width = 0,
                height = 0,
            )
        })
    }

    // Interstitial and rewarded ads need their images downloaded, or their video cached, before
    // the ad is returned to the caller. A missing image bitmap fails the load.
    @OptIn(UnstableApi::class)
    private suspend fun prefetchImage(response: AdResponse): Result<AdResponse> {
        val media = response.media
        // Runs the loader only if there is a media image or an icon; the array may hold a null
        // when only one of them exists.
        if (media is ImageItem || response.image != null) {
            val tasks =
                listOfNotNull((media as? ImageItem), response.image).toTypedArray()
            ImageLoader(response.info.id).loadAll(tasks)
        }
        when (media) {
            is ImageItem -> {
                // Only the media image is required. A missing icon bitmap does not fail the load.
                if (media.bitmap == null) {
                    return Result.failure(AdLoadException("Failed to load image"))
                }
            }

            is MediaFileEvents -> {
                readMediaDimensions(media.mediaFile)
                val url = media.mediaFile.url
                val cache = ServiceLocator.getSdk().get(Cache::class)
                val context = ServiceLocator.getSdk().get(Context::class)
                val upstream = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
                // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes reads bypass the cache
                // instead of failing.
                val source = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(upstream)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    .createDataSource()
                // Suspends until the caching job on IO finishes or fails. Clearing `pending` keeps
                // the continuation from being resumed twice.
                suspendCoroutine<Unit> { continuation ->
                    var pending: Continuation<Unit>? = continuation
                    CoroutineScope(Dispatchers.IO).launch {
                        // Caching is best-effort; the ad still loads if it fails.
                        try {
                            // With no temporary buffer and no progress listener, this writes the
                            // whole resource into the cache.
                            CacheWriter(source, DataSpec(Uri.parse(url)), null, null).cache()
                        } catch (_: Exception) {
                        }
                        pending?.resume(Unit)
                        pending = null
                    }
                }
            }
        }
        // A video ad reaches here whether or not caching succeeded.
        return Result.success(response)
    }

    // Reads the video width and height of the media file; failures are only logged.
    private fun readMediaDimensions(media: MediaFile) {
        try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(media.url)
                // Missing or non-numeric metadata gives 0.
                media.width = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toIntOrNull() ?: 0
                media.height = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toIntOrNull() ?: 0
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            // Logged at debug only; if setDataSource throws, width and height keep their previous
            // values.
            AdLogger.log(Log.DEBUG, null, e)
        }
    }
}
