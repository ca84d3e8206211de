/*
 * Adapter delegate that shows a Yandex banner for YandexUiData items. Each view holder registers
 * one banner listener when it is created. bind stores the item in the banner's tag, sets the ad
 * unit id, then posts setting the size and loading the ad. Later the listener reads the tag to
 * apply the item's padding once the ad loads, or clears the padding on failure. Each holder
 * computes the banner size only once, from its width.
 */
package ru.welreza.feature.mobileads.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.min
import kotlin.math.roundToInt
import ru.welreza.android.logger.Logger
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.impl.databinding.ListItemAdvertisingBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

internal class YandexAdDelegate : ViewHolderDelegate<MobileAdsSectionPm.YandexUiData, ListItemAdvertisingBinding> {
    override val viewType: Int = R.layout.list_item_advertising

    override fun isForItem(item: Any): Boolean = item is MobileAdsSectionPm.YandexUiData

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MobileAdsSectionPm.YandexUiData, ListItemAdvertisingBinding> {
        return ViewHolder(ListItemAdvertisingBinding.inflate(inflater, parent, false))
    }

    override val diffCallback: SingleDiffUtils<MobileAdsSectionPm.YandexUiData> = SingleDiffUtils()

    private inner class ViewHolder(binding: ListItemAdvertisingBinding) : BaseViewHolder<MobileAdsSectionPm.YandexUiData, ListItemAdvertisingBinding>(binding) {

        // Computed on first access and then kept for the life of the holder, so a later width
        // change does not resize banners that this holder binds again.
        private val adSizeLazy = lazy { computeAdSize(binding) }

        private val adSize: BannerAdSize
            get() = adSizeLazy.value

        init {
            // Clips the banner to the background's outline, so any shape that outline has, such as
            // rounded corners, also applies to the ad.
            binding.adsBackground.clipToOutline = true
            binding.adsBanner.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdClicked() = Unit
                override fun onLeftApplication() = Unit
                override fun onReturnedToApplication() = Unit
                override fun onAdLoaded() {
                    Logger.debug("ADS_Yandex") { "YandexAd.onAdLoaded" }
                    with(binding) {
                        // Relies on bind having stored this item in the tag before the load
                        // finishes. Padding comes from the item's dimension ids and is zero where
                        // an id is null.
                        val data = adsBanner.tag as MobileAdsSectionPm.YandexUiData
                        val topPadding = data.topPaddingId?.let { adsBanner.resources.getDimensionPixelSize(it) } ?: 0
                        val bottomPadding = data.bottomPaddingId?.let { adsBanner.resources.getDimensionPixelSize(it) } ?: 0
                        root.setPadding(0, topPadding, 0, bottomPadding)
                    }
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Logger.debug("ADS_Yandex") { "YandexAd.onAdFailedToLoad: ${error.description}" }
                    with(binding) {
                        // A failed banner keeps no padding, so the item adds no extra spacing.
                        root.setPadding(0, 0, 0, 0)
                    }
                }

                override fun onImpression(impressionData: ImpressionData?) {
                    Logger.debug("ADS_Yandex") { "YandexAd.onImpression: ${impressionData?.rawData}" }
                }
            })
        }

        private fun computeAdSize(binding: ListItemAdvertisingBinding): BannerAdSize {
            val resources = binding.root.resources
            // Width is 0 before layout, and the screen width is used then. Example: 1080 px wide,
            // 44 px margin per side and a larger cap give 992 px. At density 2.75 that is about
            // 360.7 dp, rounded to 361, and the height is 0.41463414 × 360.7 ≈ 149.6, rounded to
            // 150.
            val displayWidth = binding.root.width.takeIf { it != 0 } ?: resources.displayMetrics.widthPixels
            val widthDip = displayWidth - 2 * resources.getDimension(R.dimen.spacebar_16dp)
            val maxWidthDip = resources.getDimensionPixelSize(R.dimen.ads_carousel_max_width).toFloat()
            val adWidthDip = min(widthDip, maxWidthDip) / resources.displayMetrics.density
            val adHeightDip = (0.41463414f * adWidthDip).roundToInt()
            return BannerAdSize.inlineSize(binding.root.context, adWidthDip.roundToInt(), adHeightDip)
        }

        override fun bind(data: MobileAdsSectionPm.YandexUiData?) {
            with(binding) {
                // A null item leaves the banner untouched and starts no load.
                val data = data ?: return
                Logger.debug("ADS_Yandex") { "YandexAd.loadAd: ${data.adUnitId}" }
                adsBanner.run {
                    setTag(data)
                    setAdUnitId(data.adUnitId)
                    // Posted so the size is computed after the current layout pass, when the root
                    // width is more likely known. The load always follows setting the size.
                    post {
                        adsBanner.setAdSize(adSize)
                        adsBanner.loadAd(AdRequest.Builder().build())
                    }
                }
            }
        }
    }
}
