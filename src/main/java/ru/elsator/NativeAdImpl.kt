package ru.elsator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.elsator.ads.nativeads.NativeAd
import ru.elsator.ads.nativeads.NativeAdAssets
import ru.elsator.ads.nativeads.NativeAdEventListener
import ru.elsator.ads.nativeads.NativeAdImage
import ru.elsator.ads.nativeads.NativeAdImageListener
import ru.elsator.ads.nativeads.NativeAdMedia
import ru.elsator.ads.nativeads.NativeAdType
import ru.elsator.ads.nativeads.view.MediaAdView
import ru.elsator.ads.nativeads.view.NativeAdView

/**
 * A native ad built from a mapped [AdResponse]: its assets for the host's layout, the binding into
 * a [NativeAdView] (texts, icon, image and click by the layout's ad ids), and the impression and
 * click reports.
 */
internal class NativeAdImpl(val adData: AdResponse) : AbstractAdImpl(adData.info, adData.events), NativeAd {

    internal var adEventListener: NativeAdEventListener? = null
    private var imageListener: NativeAdImageListener? = null
    private var view: NativeAdView? = null

    override val assets: NativeAdAssets
        get() = NativeAdAssets(
            title = adData.title,
            domain = adData.domain,
            age = adData.ageRating,
            description = adData.description,
            actionTitle = adData.brand,
            warning = null,
            sponsored = null,
            price = null,
            rating = null,
            reviewCount = null,
            media = NativeAdMedia(mediaAspectRatio()),
            image = (adData.media as? ImageItem)?.let { NativeAdImage(it.bitmap, it.bitmap?.width ?: 0, it.bitmap?.height ?: 0) },
            icon = adData.image?.let { NativeAdImage(it.bitmap, it.bitmap?.width ?: 0, it.bitmap?.height ?: 0) },
            favicon = null,
            extras = adData.extras,
        )

    override val meta: Map<String, Any>?
        get() = adData.customData

    override val type: NativeAdType
        get() = NativeAdType.CONTENT

    override fun setImageLoadingListener(listener: NativeAdImageListener?) {
        imageListener = listener
    }

    override fun setAdEventListener(listener: NativeAdEventListener?) {
        adEventListener = listener
    }

    /**
     * Fills the view's ad texts, makes it clickable and visible, and reports the impression once
     * it is fully shown. The images are downloaded first and set when they arrive.
     */
    override fun bindAd(view: NativeAdView) {
        this.view = view
        view.clean()
        view.findViewById<TextView>(R.id.adTitle)?.text = adData.title
        view.findViewById<TextView>(R.id.adDescription)?.text = adData.description
        view.findViewById<TextView>(R.id.adDomain)?.text = adData.domain
        view.findViewById<TextView>(R.id.adAge)?.text = adData.ageRating
        view.findViewById<TextView>(R.id.adActionBtn)?.text = adData.brand
        view.findViewById<TextView>(R.id.adLegal)?.text = adData.juristicInfo
        view.setOnClickListener { handleClick(it.context, view) }
        view.onShownChanged = ::onViewShownChanged
        view.visibility = View.VISIBLE
        eventSender.scope.launch {
            ImageLoader(info.id).loadAll(listOfNotNull(adData.media as? ImageItem, adData.image).toTypedArray())
            withContext(Dispatchers.Main) { loadImages() }
        }
        if (view.isFullyShown) onViewShownChanged(true)
    }

    /** Sets the downloaded icon and image into the bound view and tells the image listener. */
    fun loadImages() {
        val boundView = view ?: return
        adData.image?.bitmap?.let { boundView.findViewById<ImageView>(R.id.adIcon)?.setImageBitmap(it) }
        val image = adData.media as? ImageItem ?: return
        val bitmap = image.bitmap
        if (bitmap == null) {
            imageListener?.onImageLoadFailed()
            return
        }
        boundView.findViewById<MediaAdView>(R.id.adMedia)?.let { media ->
            media.removeAllViews()
            media.addView(ImageView(media.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(bitmap)
            })
        }
        imageListener?.onImageLoaded(null)
    }

    /** The first time the bound view is fully shown the impression is reported (later ones send nothing). */
    fun onViewShownChanged(isShown: Boolean) {
        if (!isShown || events.second == null) return
        eventSender.dispatchEvent(events, EventType.IMPRESSION, info)
        adEventListener?.onImpression(null)
    }

    /** Reports the click and opens the ad's link outside the app. */
    fun handleClick(context: Context, view: NativeAdView) {
        eventSender.dispatchEvent(events, EventType.CLICK, info)
        adEventListener?.onAdClicked()
        val url = adData.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        adEventListener?.onLeftApplication()
    }

    // The media's width to height, when its size is known (a video's from its file, an image's from its bitmap).
    private fun mediaAspectRatio(): Float? = when (val media = adData.media) {
        is MediaFileEvents -> media.mediaFile.takeIf { it.height > 0 }?.let { it.width.toFloat() / it.height }
        is ImageItem -> media.bitmap?.takeIf { it.height > 0 }?.let { it.width.toFloat() / it.height }
        else -> null
    }
}
