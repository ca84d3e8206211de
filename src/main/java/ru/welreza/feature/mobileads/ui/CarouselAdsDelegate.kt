/*
 * Renders a CarouselUiData item as a paging carousel of ads that scrolls on its own timer. Each
 * view holder owns a CarouselAdapter that routes ads to a Yandex delegate and an Elsator delegate,
 * both reporting failures through onFailureAd. On every bind, the holder restarts auto-scroll with
 * the item's interval, applies padding and replaces the page list. While the pager is still at
 * index 0, it also jumps to the adapter's virtual position for the first ad.
 */
package ru.welreza.feature.mobileads.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.welreza.core.ui.viewpager2.PageAutoScroll
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.feature.mobileads.impl.R
import ru.welreza.feature.mobileads.impl.databinding.ListItemCarouselAdsBinding
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm.CarouselUiData
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.CarouselAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class CarouselAdsDelegate(
    private val onFailureAd: (CarouselAd) -> Unit,
) : ViewHolderDelegate<CarouselUiData, ListItemCarouselAdsBinding> {

    override val viewType: Int = R.layout.list_item_carousel_ads

    override val diffCallback: SingleDiffUtils<CarouselUiData> = SingleDiffUtils()

    override fun isForItem(item: Any): Boolean = item is CarouselUiData

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup):
            BaseViewHolder<CarouselUiData, ListItemCarouselAdsBinding> {
        return ViewHolder(ListItemCarouselAdsBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ListItemCarouselAdsBinding,
    ) : BaseViewHolder<CarouselUiData, ListItemCarouselAdsBinding>(binding) {

        /**
         * Created lazily on first access, which happens in the init block, so every holder gets
         * its own adapter and child delegates.
         */
        private val adapter: CarouselAdapter<CarouselAd> by lazy {
            createAdapter()
        }

        /**
         * Null until the first bind. After that it holds the scroller currently registered on the
         * pager.
         */
        private var autoScroll: PageAutoScroll? = null

        private fun createAdapter(): CarouselAdapter<CarouselAd> {
            return CarouselAdapter<CarouselAd>(
                CarouselYandexAdDelegate(onFailureAd),
                CarouselElsatorAdDelegate(onFailureAd),
            )
        }

        private fun onPageChanged(position: Int) {
        }

        init {
            binding.carouselAds.adapter = adapter
            // Keeps one page on each side of the visible one laid out.
            binding.carouselAds.offscreenPageLimit = 1
            binding.carouselAds.setPageTransformer { page, f ->
                transformPage(page, f)
            }
        }

        private fun transformPage(page: View, f: Float) {
        }

        private fun setupAutoScroll(data: CarouselUiData) {
            // Stopping and unregistering the old scroller first keeps a rebound holder from
            // running two timers or keeping a stale interval.
            autoScroll?.let {
                it.stop()
                binding.carouselAds.unregisterOnPageChangeCallback(it)
            }
            // The new scroller is registered as a page change callback before it starts, using
            // this item's intervalMs as its delay.
            autoScroll = PageAutoScroll(
                binding.carouselAds,
                delayMillis = data.intervalMs,
                onAutoScroll = ::onPageChanged,
            ).also {
                binding.carouselAds.registerOnPageChangeCallback(it)
                it.start()
            }
        }

        override fun bind(data: CarouselUiData?) {
            // A null item leaves the holder as it was, including any running scroller.
            if (data == null) return
            setupAutoScroll(data)
            // A null padding id means 0 px on that side. Horizontal padding is always reset to 0.
            val paddingTop = data.topPaddingId?.let { binding.root.resources.getDimensionPixelSize(it) } ?: 0
            val paddingBottom = data.bottomPaddingId?.let { binding.root.resources.getDimensionPixelSize(it) } ?: 0
            binding.root.setPadding(0, paddingTop, 0, paddingBottom)
            // Submitting null first empties the adapter, so data.ads is applied to an empty list
            // rather than diffed against the previous ads.
            adapter.submitList(null)
            adapter.submitList(data.ads)
            // Only done while the pager is still at index 0, so a pager already moved by the user
            // or the scroller is not reset on rebind. Passing false turns off the scroll
            // animation.
            if (binding.carouselAds.currentItem == 0) {
                binding.carouselAds.setCurrentItem(
                    adapter.getVirtualPosition(0),
                    false,
                )
            }
        }
    }
}
