package ru.elsator

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.elsator.ads.nativeads.view.NativeAdView
import ru.elsator.mediation.MediationNativeAdHelper
import kotlin.reflect.KMutableProperty0

@MediationApi
internal class MediationNativeAdHelperImpl : MediationNativeAdHelper {

    /**
     * Loading runs on Dispatchers.IO, so callers can suspend here from the main thread.
     */
    @MediationApi
    override suspend fun loadImage(
        url: String,
        ctaTitle: String,
    ): Bitmap? = withContext(Dispatchers.IO) { ImageLoader.loadBitmap(ImageLoader(ctaTitle), url) }

    /**
     * The view held under the id the property reads; with [forceClickable] it is made clickable.
     */
    @MediationApi
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findView(
        view: View,
        prop: KMutableProperty0<Int>,
        forceClickable: Boolean,
    ): T? = view.findViewById<View>(prop.get())?.also { if (forceClickable) it.isClickable = true } as T?

    @MediationApi
    override fun getMainColor(drawable: Bitmap): Int = ColorExtractor.getDominantColor(drawable)

    /**
     * The unbinder is wrapped in NativeAdViewAction and handed to the view's clean.
     */
    @MediationApi
    override fun unbindAd(
        view: NativeAdView,
        unbinder: (NativeAdView) -> Unit,
    ) = view.clean(NativeAdViewAction(view, unbinder))
}
