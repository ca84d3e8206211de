package ru.elsator.mediation

import android.graphics.Bitmap
import android.view.View

import androidx.annotation.Keep

import kotlin.Unit
import kotlin.reflect.KMutableProperty0

import ru.elsator.ads.nativeads.view.NativeAdView

/**
 * Interface for native container mediation API in Elsator SDK (helper).
 */
@Keep
interface MediationNativeAdHelper {
    /**
     * Unbind ad from the view associated.
     */
    fun unbindAd(view: NativeAdView, unbinder: (NativeAdView) -> Unit)

    /**
     * Get main color from image.
     */
    fun getMainColor(drawable: Bitmap): Int

    /**
     * Find View by prop (use for databindings)
     */
    fun <T : View?> findView(view: View, prop: KMutableProperty0<Int>, forceClickable: Boolean): T?

    /**
     * Load and decode image by url.
     */
    suspend fun loadImage(url: String, ctaTitle: String): Bitmap?
}
