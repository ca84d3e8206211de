/*
 * Shows Yandex banner ads as carousel items inside an adapter built from view-holder delegates.
 * The delegate claims CarouselAd items of type YANDEX and inflates one holder per view. Each
 * holder registers a single banner listener when it is created, then starts a fresh banner load on
 * every bind. The bound ad is kept in the banner's tag, so a later load failure can hand that ad
 * back through onFailureAd.
 */
package ru.welreza.feature.mobileads.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.min
import ru.welreza.android.logger.Logger
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.impl.databinding.CarouselItemYandexBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class CarouselYandexAdDelegate(
    private val onFailureAd: (CarouselAd) -> Unit
) : ViewHolderDelegate<CarouselAd, CarouselItemYandexBinding> {

    override val viewType: Int = R.layout.carousel_item_yandex

    /**
     * Any item that is not a CarouselAd casts to null, so the comparison is false and another
     * delegate has to handle it.
     */
    override fun isForItem(item: Any): Boolean = (item as? CarouselAd)?.type == CarouselAd.Type.YANDEX

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CarouselAd, CarouselItemYandexBinding> {
        val binding: CarouselItemYandexBinding = CarouselItemYandexBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    private inner class ViewHolder(
        binding: CarouselItemYandexBinding
    ) : BaseViewHolder<CarouselAd, CarouselItemYandexBinding>(binding) {

        init {
            binding.adsBackground.clipToOutline = true
            // Registered once per holder rather than per bind, so this one listener serves every
            // ad the holder later shows.
            binding.adsBanner.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    Logger.info(TAG) { buildLoadedLog() }
                }

                // Reports whichever ad was last stored in the tag by bind; if no ad has been bound
                // yet, the cast gives null and nothing is reported.
                override fun onAdFailedToLoad(error: AdRequestError) {
                    Logger.info(TAG) { buildFailedLog(error) }
                    (binding.adsBanner.tag as? CarouselAd)?.let { ad ->
                        onFailureAd(ad)
                    }
                }

                override fun onImpression(data: ImpressionData?) {
                    Logger.info(TAG) { buildImpressionLog(data) }
                }

                override fun onAdClicked() {
                    // ignored
                }

                override fun onLeftApplication() {
                    // ignored
                }

                override fun onReturnedToApplication() {
                    // ignored
                }
            })
        }

        /**
         * Lazy, so it is computed on the first bind and then reused, even if the holder's width
         * changes later.
         */
        private val bannerSize: BannerAdSize by lazy {
            computeBannerSize(binding)
        }

        override fun bind(item: CarouselAd?) {
            if (item == null) return

            Logger.info(TAG) { buildLoadLog(item) }
            // Set before the load starts so that the failure callback can find the ad in the tag.
            binding.adsBanner.setTag(item)
            binding.adsBanner.setAdUnitId(item.code)
            binding.adsBanner.setAdSize(bannerSize)
            binding.adsBanner.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * A getter rather than an initializer, so it reads diffUtil at call time even though that
     * property is declared below.
     */
    override val diffCallback: DiffUtil.ItemCallback<CarouselAd> get() = diffUtil

    private val diffUtil = object : DiffUtil.ItemCallback<CarouselAd>() {
        override fun areItemsTheSame(oldItem: CarouselAd, newItem: CarouselAd): Boolean {
            // Items with equal codes count as the same ad; areContentsTheSame then uses equals to
            // decide whether that item must be rebound.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: CarouselAd, newItem: CarouselAd): Boolean {
            return oldItem == newItem
        }
    }

    private companion object {
        const val TAG = "ADS_Yandex"

        // Uses the screen width while the root view has not been laid out yet.
        fun computeBannerSize(binding: CarouselItemYandexBinding): BannerAdSize {
            val resources = binding.root.resources
            val deviceScreenWidth = binding.root.width.takeIf { width ->
                width != 0
            } ?: resources.displayMetrics.widthPixels
            // Example: root width 0, screen width 1176px, density 3 and a spacing dimension of
            // 48px give 1176 - 96 = 1080px. That is kept if the max-width dimension is at least
            // 1080px, which gives 360dp.
            val availableBannerWidthPx = min(
                deviceScreenWidth - resources.getDimension(R.dimen.spacebar_16dp) * 2,
                resources.getDimensionPixelSize(R.dimen.ads_carousel_max_width).toFloat()
            )
            val widthDp = availableBannerWidthPx / resources.displayMetrics.density
            // Height is a fixed fraction of the width and is truncated, so a width of 360dp gives
            // a height of 149dp.
            return BannerAdSize.inlineSize(
                binding.root.context,
                widthDp.toInt(),
                0.41463414634146f.times(widthDp).toInt(),
            )
        }

        fun buildLoadLog(ad: CarouselAd) = "CarouselYandexAd.loadAd: ${ad.code}"
        fun buildFailedLog(e: AdRequestError) = "CarouselYandexAd.onAdFailedToLoad: ${e.description}"
        fun buildLoadedLog() = "CarouselYandexAd.onAdLoaded"
        fun buildImpressionLog(data: ImpressionData?) = "CarouselYandexAd.onImpression: ${data?.rawData}"
    }
}
