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
        postKey: String?,
    ) = ImageLoader(url).let { loader ->
        withContext(Dispatchers.IO) { loader.execute(postKey) }
    }

    @MediationApi
    override fun findView(
        view: View,
        id: KMutableProperty0<Int>,
        usePrevState: Boolean,
    ): View? = view.findView(id, usePrevState)

    @MediationApi
    override fun getMainColor(bitmap: Bitmap): Int = bitmap.getDominantColor()

    /**
     * onUnbind is wrapped in NativeAdViewAction and handed to the view's clean.
     */
    @MediationApi
    override fun unbindAd(
        view: NativeAdView,
        onUnbind: (Any?) -> Unit,
    ) = view.clean(NativeAdViewAction(view, onUnbind))
}
