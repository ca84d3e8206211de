/*
 * Shows one ELSATOR carousel ad by loading a native ad from the Elsator SDK into the item's view.
 * bind destroys the holder's previous loader, stores the ad as the view's tag and starts a new
 * request keyed by the ad's numeric code. The load listener binds the first returned ad to the
 * view. Both load failures and display failures pass the tagged CarouselAd to onFailureAd, so the
 * owner learns which ad failed.
 */
package ru.welreza.feature.mobileads.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdError
import ru.elsator.ads.error.AdException
import ru.elsator.ads.nativeads.NativeAd
import ru.elsator.ads.nativeads.NativeAdEventListener
import ru.elsator.ads.nativeads.NativeAdLoader
import ru.elsator.ads.nativeads.NativeAdsLoadListener
import ru.welreza.android.logger.Logger
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.impl.databinding.CarouselItemElsatorBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * onFailureAd receives the CarouselAd whose load or display failed. It is called from SDK
 * callbacks, not from bind.
 */
class CarouselElsatorAdDelegate(
    private val onFailureAd: (CarouselAd) -> Unit,
) : ViewHolderDelegate<CarouselAd, CarouselItemElsatorBinding> {

    override val viewType: Int = R.layout.carousel_item_elsator

    /**
     * Two ads are the same item when their codes match, and their contents are unchanged when they
     * are equal as whole objects.
     */
    override val diffCallback: DiffUtil.ItemCallback<CarouselAd> =
        object : DiffUtil.ItemCallback<CarouselAd>() {
            override fun areItemsTheSame(
                oldItem: CarouselAd,
                newItem: CarouselAd,
            ): Boolean =
                oldItem.code == newItem.code

            override fun areContentsTheSame(
                oldItem: CarouselAd,
                newItem: CarouselAd,
            ): Boolean = oldItem == newItem
        }

    /**
     * Accepts only CarouselAd items whose type is ELSATOR. Any other object fails the safe cast
     * and gives false.
     */
    override fun isForItem(item: Any): Boolean = (item as? CarouselAd)?.type == CarouselAd.Type.ELSATOR

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup):
            BaseViewHolder<CarouselAd, CarouselItemElsatorBinding> {
        return ViewHolder(CarouselItemElsatorBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(
        binding: CarouselItemElsatorBinding,
    ) : BaseViewHolder<CarouselAd, CarouselItemElsatorBinding>(binding) {

        /**
         * Loader of the current request. It is kept so the next bind can destroy it before
         * starting another.
         */
        private var nativeAdLoader: NativeAdLoader? = null

        /**
         * Each call builds a fresh loader whose listener closes over this holder's binding.
         * Callbacks therefore always write to this holder's view.
         */
        private fun createNativeAdLoader(): NativeAdLoader {
            return NativeAdLoader(
                object : NativeAdsLoadListener {
                    override fun onAdsLoaded(ads: List<NativeAd>) {
                        // Only the first returned ad is used. An empty list gives null, and
                        // nothing is bound.
                        val ad = ads.firstOrNull()
                        // The event listener is attached before bindAd, so events raised while
                        // binding are not lost.
                        ad?.setAdEventListener(object : NativeAdEventListener {
                            override fun onAdLoaded() {
                                Logger.info(TAG_ADS_ELSATOR) {
                                    "CarouselElsatorAd.onAdLoaded"
                                }
                            }

                            override fun onAdClicked() {
                            }

                            override fun onLeftApplication() {
                                // Пользователь покинул приложение
                            }

                            override fun onReturnedToApplication() {
                                // Пользователь вернулся в приложение
                            }

                            override fun onImpression(data: ImpressionData?) {
                                Logger.info(TAG_ADS_ELSATOR) {
                                    "CarouselElsatorAd.onImpression: ${data?.data}"
                                }
                            }

                            override fun onCloseAd() {
                                // Реклама закрыта
                            }

                            // A display failure is reported for whatever ad is in the view tag
                            // when the failure arrives, which is the ad this holder was most
                            // recently bound to.
                            override fun onAdFailed(adException: AdException) {
                                Logger.info(TAG_ADS_ELSATOR) {
                                    "CarouselElsatorAd.onAdFailed: ${adException.message}"
                                }
                                (binding.elsatorAd.tag as? CarouselAd)?.let {
                                    onFailureAd(it)
                                }
                            }
                        })
                        // Renders the loaded native ad into the elsatorAd view.
                        ad?.bindAd(binding.elsatorAd)
                    }

                    // Failing to load any ad reports the tagged ad the same way as a display
                    // failure.
                    override fun onAdsFailed(adError: AdError) {
                        Logger.info(TAG_ADS_ELSATOR) {
                            "CarouselElsatorAd.onAdsFailed ${adError.message}"
                        }
                        (binding.elsatorAd.tag as? CarouselAd)?.let {
                            onFailureAd(it)
                        }
                    }
                },
            )
        }

        init {
            // Clips the background to its outline, so its content follows the outline's shape.
            binding.adsBackground.clipToOutline = true
            // The title inside the ad view auto-sizes uniformly between 6 and 24, in steps of 1.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.elsatorAd.findViewById<TextView>(R.id.adTitle),
                6, 24, 1, 1
            )
        }

        override fun bind(ad: CarouselAd?) {
            // The old loader is destroyed even when the new item is null, so a recycled holder
            // stops its previous request.
            nativeAdLoader?.destroy()
            if (ad == null) return
            // A request is made only when the code parses as an Int. A null or non-numeric code
            // starts no load and sets no tag.
            ad.code?.toIntOrNull()?.let {
                Logger.info(TAG_ADS_ELSATOR) {
                    "CarouselElsatorAd.load: ${ad.code}"
                }
                // The tag is set before loading because the failure callbacks read the ad from it.
                binding.elsatorAd.tag = ad
                val adRequest: AdRequest = AdRequest.Builder(it).build()
                // The loader is stored before its result arrives, so a quick rebind can still
                // destroy it.
                nativeAdLoader = createNativeAdLoader().also {
                        loader -> loader.load(adRequest)
                }
            }
        }
    }

    private companion object {
        /**
         * Log tag shared by every message from this delegate.
         */
        private const val TAG_ADS_ELSATOR = "ADS_Elsator"
    }
}
