package ru.elsator

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.elsator.ads.banner.BannerAd
import ru.elsator.ads.banner.BannerAdEventListener

/**
 * Banner ad implementation that renders HTML content inside a [WebView].
 *
 * The WebView is wrapped in a [FrameLayout] on creation. When the ad is hidden, the FrameLayout's
 * background is recolored and the WebView is replaced with hidden-state UI (ad-hidden text and a
 * close button).
 *
 * [result] is set to [AdStatus.NOT_STARTED] when [destroy] is called after the creative reported
 * an impression from JS that was never sent because the banner was not displayed.
 *
 * @property juristicInfo    Juridical/legal string displayed in the ad info dialog.
 * @property bannerView      The [WebView] that renders the HTML banner markup.
 * @property jsInterface     JavaScript bridge injected into [bannerView].
 */
internal class BannerAdImpl(
    info: ElsatorAd,
    val juristicInfo: String,
    val bannerView: WebView,
    private val jsInterface: AdJsBridge,
) : AbstractAdImpl(info, ListTriple(emptyList<String>(), emptyList<String>(), emptyList<String>())), BannerAd {

    var infoDialog: AdInfoDialog? = null
    val webViewCleaner = lazy { WindowFocusWatcher() }

    /**
     * Until a listener is set, callbacks resolve to null and are dropped.
     */
    var listenerProvider: () -> BannerAdEventListener? = { null }

    /**
     * The container takes the WebView's layout params, so it keeps the banner's dp size and
     * centering. Because getBanner returns the container, the hidden state can swap out the
     * WebView inside it.
     */
    val container: FrameLayout = FrameLayout(bannerView.context).apply {
        layoutParams = bannerView.layoutParams
        addView(bannerView)
    }

    override fun setup() {
        listenerProvider()?.onAdLoaded()
        eventSender.dispatchEvent(events, EventType.LOAD, info)

        // If the page already reported an impression through JS, it is sent now and the flag is
        // cleared. Otherwise it waits for the deferred handler.
        if (jsInterface.tracking) {
            jsInterface.tracking = false
            listenerProvider()?.onImpression(null)
            eventSender.dispatchEvent(events, EventType.IMPRESSION, info)
        } else {
            jsInterface.impressionHandler = DeferredAdAction(this)
        }

        jsInterface.adChoiceHandler = PostDelayedAction(this)
        bannerView.webViewClient = BannerWebViewClient(this)
    }

    fun showHiddenState(context: Context) {
        // `shown` holds the slot's night-mode flag, so true picks the dark background.
        val colorRes = if (shown) {
            R.color.buzz_ads_hide_banner_background_dark
        } else {
            R.color.buzz_ads_hide_banner_background_light
        }
        val backgroundColor = ContextCompat.getColor(container.context, colorRes)
        container.setBackgroundColor(backgroundColor)
        // This only detaches the WebView; it is destroyed in destroy().
        container.removeView(bannerView)

        val text = TextView(context)
        text.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
        text.setText(R.string.buzz_ads_ad_hidden)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        text.setTextColor(ContextCompat.getColor(context, R.color.buzz_ads_text_tertiary))
        text.typeface = ResourcesCompat.getFont(
            context,
            R.font.buzz_ads_tt_fors_medium,
        )
        container.addView(text)

        val imageView = ImageView(context)
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewUtils.dpToPx(24),
            ViewUtils.dpToPx(24),
        ).apply {
            gravity = Gravity.END or Gravity.TOP
        }
        val padding = ViewUtils.dpToPx(4)
        imageView.setPadding(padding, padding, padding, padding)
        imageView.cropToPadding = true
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                AdUtils2.createThemedContext(context, true),
                R.drawable.buzz_ads_ic_ad_close,
            ),
        )
        // The close icon destroys the banner.
        ViewUtils.setOnClickListener(
            imageView,
            BannerDestroyAction(this),
        )
        container.addView(imageView)
    }

    override fun destroy() {
        // tracking still being true means the page reported an impression that setup never
        // consumed.
        if (jsInterface.tracking && events.second != null) {
            result = AdStatus.NOT_STARTED.apply {
                message = "Impression was called from js but the banner was not displayed"
            }
        }
        // Turning off JS and loading a blank page before destroy stops the page's scripts.
        bannerView.settings.javaScriptEnabled = false
        bannerView.loadUrl("about:blank")
        bannerView.destroy()

        webViewCleaner.value.stopObservingWindowFocus(bannerView)
    }

    override val banner: View
        get() = container

    override fun setAdEventListener(adEventListener: BannerAdEventListener?) {
        // Each call replaces the previous listener.
        listenerProvider = { adEventListener }
    }
}
