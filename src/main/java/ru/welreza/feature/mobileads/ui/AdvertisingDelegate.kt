/*
 * Shows a Yandex Mobile Ads inline banner as a list row in the adapter-delegates framework.
 * Binding stores the row's UiData in the banner's tag and sets the ad unit ID. It then posts the
 * load, which sets a lazily computed size and requests an ad. The listener set up in the holder's
 * init adjusts the row's padding once the ad loads or fails.
 */
package ru.welreza.feature.mobileads.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.roundToInt
import ru.welreza.feature.mobileads.api.databinding.ListItemAdvertisingBinding
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm.UiData
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class AdvertisingDelegate : ViewHolderDelegate<UiData, ListItemAdvertisingBinding> {

    override val layoutRes: Int = R.layout.list_item_advertising
    override val diffUtils: SingleDiffUtils<UiData> = SingleDiffUtils()

    /**
     * Claims every item regardless of type, so this delegate must be the only one registered or be
     * checked last.
     */
    override fun isForItem(item: Any): Boolean = true

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<UiData, ListItemAdvertisingBinding> {
        val binding = ListItemAdvertisingBinding
            .inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ListItemAdvertisingBinding) :
        BaseViewHolder<UiData, ListItemAdvertisingBinding>(binding) {

        /**
         * Computed once per holder, on the first posted load; later rebinds reuse that size even
         * if the row's width has changed.
         */
        private val bannerSize by lazy {
            computeBannerSize(binding)
        }

        private fun computeBannerSize(binding: ListItemAdvertisingBinding): BannerAdSize {
            val res = binding.root.resources
            // Width is 0 before the first layout pass, so the screen width is used instead.
            val width = binding.root.width.takeIf { it != 0 } ?: res.displayMetrics.widthPixels
            val dpToPixels = res.displayMetrics.density
            val borderSize = res.getDimension(R.dimen.spacebar_16dp) * 2
            // Converts pixels to dp after removing the border twice. For example, 1080 px wide, an
            // 88 px doubled border and density 2.75 give 360.7 dp. That rounds to 361 wide, and
            // 360.7 / 328 * 136 ≈ 149.6 rounds to 150 tall.
            val bannerWidth = (width - borderSize) / dpToPixels
            // Height follows a 328:136 width-to-height ratio
            return BannerAdSize.inlineSize(binding.root.context, bannerWidth.roundToInt(), (bannerWidth / 328 * 136).roundToInt())
        }

        init {
            with(binding.adsBackground) {
                // Clips the background's drawing to its outline shape, such as rounded corners.
                clipToOutline = true
            }
            binding.adsBanner.setBannerAdEventListener(object : BannerAdEventListener {

                override fun onAdLoaded() {
                    // Reads the item stored by bind, so the padding always matches the most
                    // recently bound item.
                    val item: UiData = binding.adsBanner.tag as UiData
                    // A null padding resource means no inset on that side.
                    val topInset = item.topPaddingRes?.let { binding.adsBanner.resources.getDimensionPixelSize(it.toInt()) } ?: 0
                    val bottomInset = item.bottomPaddingRes?.let { binding.adsBanner.resources.getDimensionPixelSize(it.toInt()) } ?: 0
                    binding.root.setPadding(0, topInset, 0, bottomInset)
                }

                override fun onImpression(impressionData: ImpressionData?) = Unit
                override fun onAdFailedToLoad(error: AdRequestError) {
                    // A failed load clears all padding so the empty row takes no extra space.
                    binding.root.setPadding(0, 0, 0, 0)
                }

                override fun onAdClicked() = Unit
                override fun onLeftApplication() = Unit
                override fun onReturnedToApplication() = Unit
            })
        }

        override fun bind(item: UiData?) {
            val binding = binding
            // A null item leaves the previous tag, ad unit and ad in place.
            if (item == null) return
            binding.adsBanner.tag = item
            binding.adsBanner.setAdUnitId(item.adUnitId)
            // Posting defers the load until after layout, so computeBannerSize can usually see the
            // measured root width.
            binding.adsBanner.post { loadAd(binding, holder = this) }
        }

        private fun loadAd(binding: ListItemAdvertisingBinding, holder: ViewHolder) {
            // The size has to be set before loadAd, because the request uses it.
            binding.adsBanner.setAdSize(holder.bannerSize)

            val adRequest = AdRequest.Builder().build()
            binding.adsBanner.loadAd(adRequest)
        }
    }
}
