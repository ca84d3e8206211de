/*
 * Adapts a loaded SDK NativeAd to the mediation NativeAd interface. When the object is constructed
 * it copies text and image fields into assets. bindAd registers SDK callbacks, fills the
 * NativeAdView's subviews from the same source, hands the view to the SDK through targetAd.p, and
 * then reports the load. Image and icon bitmaps that are not yet present arrive later: the main
 * image through an SDK image listener, and the icon through a background download. A click arms a
 * one-shot window-focus watcher that reports leaving and returning to the app.
 */
package ru.elsator.mediation.mytarget2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.my.target.common.models.IAdLoadingError
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoBanner
import com.my.target.nativeads.views.MediaAdView

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.elsator.ads.common.BaseAd
import ru.elsator.ads.error.AdException
import ru.elsator.ads.nativeads.NativeAdAssets
import ru.elsator.ads.nativeads.NativeAdEventListener
import ru.elsator.ads.nativeads.NativeAdImage
import ru.elsator.ads.nativeads.NativeAdImageListener
import ru.elsator.ads.nativeads.NativeAdMedia
import ru.elsator.ads.nativeads.NativeAdType
import ru.elsator.ads.nativeads.Rating
import ru.elsator.ads.nativeads.view.NativeAdView
import ru.elsator.mediation.MediationAdListener
import ru.elsator.mediation.MediationNativeAdHelper

class NativeAdController(
    ad: NativeAd,
    private val mediationAdListener: MediationAdListener,
    private val mediationNativeAdHelper: MediationNativeAdHelper,
) : BaseAd(mediationAdListener.id), ru.elsator.ads.nativeads.NativeAd {
    private val targetAd: NativeAd = ad
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    private var adEventListener: NativeAdEventListener? = null
    private var imageListener: NativeAdImageListener? = null
    /**
     * targetAd is declared above, so it is already assigned when this initializer runs. Only
     * bindMedia replaces assets, adding the main image once its bitmap exists.
     */
    override var assets: NativeAdAssets = createAssets()
        private set
    override val type: NativeAdType = NativeAdType.CONTENT
    override val meta: Map<String, *>?
        get() = null

    /**
     * Every field is read null-safely, so if targetAd.k() returns null, every field comes out
     * null. The image gets a NativeAdImage with its defaults, while the icon copies bitmap, width
     * and height.
     */
    private fun createAssets(): NativeAdAssets = with(targetAd.k()) {
        NativeAdAssets(
            title = this?.n(),
            domain = this?.i(),
            age = this?.d(),
            description = this?.f(),
            actionButton = this?.e(),
            warning = this?.g(),
            price = null,
            sponsored = null,
            rating = this?.l(),
            reviews = this?.o()?.toString(),
            media = if (this?.v() == true) NativeAdMedia() else null,
            image = this?.t()?.let { NativeAdImage() },
            icon = this?.j()?.let{NativeAdImage(
                bitmap = it.h(),
                width = it.e(),
                height = it.c(),
            )},
            video = null,
            ageRestrictions = null,
        )
    }

    override fun setAdEventListener(listener: NativeAdEventListener?) {
        adEventListener = listener
    }

    override fun setImageLoadingListener(listener: NativeAdImageListener?) {
        imageListener = listener
    }

    override fun bindAd(nativeAdView: NativeAdView) {
        // Hands the helper unbindInternal as the block for this view, so the focus watcher can be
        // removed on unbind.
        mediationNativeAdHelper.unbindAd(adView = nativeAdView, block = { unbindInternal(nativeAdView) })
        targetAd.w(object : NativeAd.NativeAdListener {
            override fun onLoad(ad: NativeAd) = Unit

            // A no-ad after binding only removes the focus watcher and leaves the bound views as
            // they are.
            override fun onNoAd(error: IAdLoadingError, ad: NativeAd) {
                unbindInternal(nativeAdView)
            }

            override fun onAdShow(ad: NativeAd) {
                mediationAdListener.onImpression()
                adEventListener?.onImpression(null)
            }

            // The watcher is armed before the listeners are notified, so a focus loss caused by
            // the click is caught.
            override fun onAdClick(ad: NativeAd) {
                addWindowFocusListener(nativeAdView)
                mediationAdListener.onAdClicked()
                adEventListener?.onAdClicked()
            }
        })
        targetAd.t(object : NativeAd.NativeAdChoicesListener {
            override fun onAdChoicesClick(ad: NativeAd) = Unit
        })

        // Order matters: fill subviews, show the view, hand it to the SDK, then report the load.
        // If any step throws, the later steps are skipped, the app listener gets the failure and
        // the view is hidden, and mediation is not told.
        try {
            bindViews(nativeAdView)
            nativeAdView.visibility = View.VISIBLE
            targetAd.p(nativeAdView)
            mediationAdListener.onAdLoaded()
            adEventListener?.onAdLoaded()
        } catch (e: Exception) {
            // Other exceptions are wrapped using their message, which may be null.
            val error = e as? AdException ?: AdException(e.message)
            adEventListener?.onAdFailed(error)
            nativeAdView.visibility = View.GONE
        }
    }

    private fun unbindInternal(view: NativeAdView) {
        removeWindowFocusListener(view)
    }

    private fun bindViews(adView: NativeAdView): Unit = with(mediationNativeAdHelper) {
        // A null result throws here, and bindAd's catch turns that into onAdFailed and a hidden
        // view.
        val nativeAd = targetAd.k() ?: throw AdException("MyTarget internal error. Skip this ad and reload.")
        adView.findView<TextView>(AdTitleIdProperty, isRequired = true)?.text = nativeAd.n()
        adView.findView<TextView>(AdDomainIdProperty, isRequired = true)?.apply {
            val domain = nativeAd.i()
            // Optional texts hide their view on null rather than showing it empty.
            if (domain == null) this.visibility = View.GONE else this.text = domain
        }
        adView.findView<TextView>(AdAgeIdProperty, isRequired = true)?.apply {
            val age = nativeAd.d()
            if (age == null) this.visibility = View.GONE else this.text = age
        }
        adView.findView<TextView>(AdBadgeIdProperty, isRequired = true)?.text = nativeAd.c()
        adView.findView<TextView>(AdWarningIdProperty, isRequired = true)?.apply {
            val warning = nativeAd.g()
            if (warning == null) this.visibility = View.GONE else this.text = warning
        }
        adView.findView<TextView>(AdActionBtnIdProperty, isRequired = true)?.apply {
            val cta = nativeAd.e()
            if (cta == null) this.visibility = View.GONE else this.text = cta
        }
        adView.findView<ImageView>(AdInfoIdProperty, isRequired = true)?.visibility = View.GONE

        // The SDK MediaAdView fills the mediation media container, centred. mediaView holds that
        // container (the value returned by apply), not the SDK view, and bindMedia colours it.
        val mediaView = MediaAdView(adView.context).apply {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            ).apply { gravity = Gravity.CENTER }
            this.layoutParams = params
        }.let { mediaAdView ->
            adView.findView<ru.elsator.ads.nativeads.view.MediaAdView>(AdMediaIdProperty, isRequired = true).apply{
                this?.addView(mediaAdView)
            }
        }
        val iconView = adView.findView<View>(AdIconProperty, isRequired = false)

        adView.findView<TextView>(AdDescriptionIdProperty, isRequired = false)?.text = nativeAd.f()
        adView.findView<ImageView>(AdFaviconIdProperty, isRequired = false)?.visibility = View.GONE
        adView.findView<TextView>(AdPriceIdProperty, isRequired = false)?.visibility = View.GONE
        adView.findView<View>(AdRatingProperty, isRequired = false).let{ temp ->
            adView.findView<TextView>(AdReviewsProperty, isRequired = false).let{ temp1 ->
                // rating and reviews are shown only for store ads
                if (nativeAd.k() != "store") {
                    temp?.visibility = View.GONE
                    temp1?.visibility = View.GONE
                } else {
                    (temp as? Rating)?.rating = nativeAd.l()
                    temp1?.text = nativeAd.o().toString()
                }
            }
        }

        (assets.image?.bitmap ?: targetAd.k()?.t()?.h()).let{ temp ->
            temp?.let { bindMedia(it, mediaView) } ?: run{
                // When neither assets nor the SDK has a main-image bitmap yet, binding waits for
                // the SDK's image callback. Load failures are ignored, which leaves the container
                // uncoloured.
                targetAd.x(object : NativeAd.NativeImageAdListener {
                    override fun onImageLoaded(banner: NativePromoBanner?, ad: NativeAd?) {
                        banner?.t()?.h()?.let{ bitmap ->
                            bindMedia(bitmap, mediaView)
                        }
                    }

                    override fun onImageLoadFailed(error: String?, banner: NativePromoBanner?, ad: NativeAd?) = Unit
                })
            }
        }

        // An icon bitmap already in assets is shown at once. Otherwise, if a URL string is
        // available, the icon is downloaded off the main thread and then set on the main thread. A
        // failed download sets a null bitmap.
        assets.icon?.bitmap?.let{
            bindIcon(iconView as ImageView?)
        } ?: run{
            targetAd.k()?.j()?.d()?.let{ url ->
                val iconImageView = iconView as ImageView?
                CoroutineScope(Dispatchers.Default).launch {
                    val bitmap = IconBitmapLoader.load(url)
                    withContext(Dispatchers.Main) {
                        iconImageView?.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    /**
     * This is only reached when assets.icon has a bitmap, so the view ends up visible.
     */
    private fun bindIcon(view: ImageView?) {
        val bitmap = assets.icon?.bitmap
        view?.visibility = if (bitmap == null) View.GONE else View.VISIBLE
        view?.setImageBitmap(bitmap)
    }

    /**
     * Every call colours the container with the bitmap's main colour. Only a call that finds no
     * image bitmap in assets rebuilds assets.image from the SDK and passes the accent to
     * imageListener.
     */
    private fun bindMedia(bitmap: Bitmap, mediationAdView: ru.elsator.ads.nativeads.view.MediaAdView?) {
        mediationNativeAdHelper.getMainColor(bitmap).let { accent ->
            mediationAdView?.setBackgroundColor(accent)
            if (assets.image?.bitmap == null) {
                assets = assets.copy(
                    image = targetAd.k()?.t()?.let { data ->
                        NativeAdImage(
                            bitmap = data.h(),
                            width = data.e(),
                            height = data.c(),
                        )
                    },
                )
                imageListener?.onImageLoaded(accentColor = accent)
            }
        }
    }

    fun addWindowFocusListener(view: NativeAdView) {
        if (focusListener != null) return
        focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                view.viewTreeObserver.apply {
                    removeOnWindowFocusChangeListener(focusListener)
                }
                focusListener = null
                adEventListener?.onReturnedToApplication()
            } else adEventListener?.onLeftApplication()
        }
        view.viewTreeObserver.apply {
            addOnWindowFocusChangeListener(focusListener)
        }
    }

    /**
     * Clears the field so a later click can register a watcher again.
     */
    private fun removeWindowFocusListener(view: NativeAdView) {
        view.viewTreeObserver.apply {
            removeOnWindowFocusChangeListener(focusListener)
        }
        focusListener = null
    }

    private object IconBitmapLoader {
        /**
         * The blocking read and decode run on the IO dispatcher. An IOException yields null, and
         * decodeStream also returns null for data it cannot decode.
         */
        suspend fun load(imageUrl: String): Bitmap? = withContext(Dispatchers.IO) {
            try {
                URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        }
    }
}
