/*
 * Renders a banner block with a title, an optional subtitle, an "all" button and a horizontally
 * paged set of banners. The delegate inflates BannerSliderBinding and hands both click callbacks
 * to its ViewHolder. The holder sets up the pager once in init, then on each bind picks by the
 * sealed state which views to fill and gives the banners to its nested BannerSliderAdapter.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.BannerSliderBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class BannerSliderDelegate(
    private val onBannerClickListener: (link: String) -> Unit,
    private val onAllClickListener: () -> Unit,
    override val viewType: Int
) : SingleViewHolderDelegate<BannerSliderDelegate.BannerSliderStateUi, BannerSliderBinding>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BannerSliderStateUi, BannerSliderBinding> =
        BannerSliderBinding.inflate(inflater, parent, false)
            .let { binding ->
                ViewHolder(binding, onBannerClickListener, onAllClickListener)
            }

    /**
     * Варианты состояния отображения блока баннеров
     */
    sealed interface BannerSliderStateUi

    /**
     * Полноценное отображение заголовка и содержания
     */
    data class ContentStateUi(
        val title: String,
        val subtitle: String,
        val banners: List<BannerSliderAdapter.Banner>
    ) : BannerSliderStateUi

    /**
     * Отображение заголовка и содержания без подзаголовка
     */
    data class NoSubtitleContentStateUi(
        val title: String,
        val banners: List<BannerSliderAdapter.Banner>
    ) : BannerSliderStateUi

    /**
     * Состояние без содержимого
     */
    object NoContentStateUi : BannerSliderStateUi

    private inner class ViewHolder(
        binding: BannerSliderBinding,
        onBannerClickListener: (link: String) -> Unit,
        onAllClickListener: () -> Unit
    ) : BaseViewHolder<BannerSliderStateUi, BannerSliderBinding>(binding) {

        /**
         * One nested adapter per holder, kept across binds; each bind only swaps its list through
         * submitList.
         */
        private val adapter = BannerSliderAdapter(onBannerClickListener)

        init {
            binding.root.clipToOutline = true
            binding.all.setOnClickListener { onAllClickListener.invoke() }
            binding.contentViewPager.adapter = adapter

            val pager = binding.contentViewPager
            // With clipping off, neighbouring pages shifted into the padding area are still drawn.
            pager.clipToPadding = false
            pager.clipChildren = false
            // Keeps up to three pages on each side laid out, so shifted neighbours already exist
            // before they are scrolled to.
            pager.offscreenPageLimit = OFFSCREEN_PAGES
            // смещение соседних страниц относительно текущей
            val pageTranslationX = pager.resources.getDimension(R.dimen.banner_slider_page_between_view_pager_margin) * 2 -
                pager.resources.getDimension(R.dimen.banner_slider_page_between_other_page_margin)
            // The shift is computed once from two dimensions in pixels; if they resolved to 16 and
            // 8, it would be 2*16-8 = 24, applied per page by applyPageTransform.
            pager.setPageTransformer { page, position ->
                applyPageTransform(pageTranslationX, pager, page, position)
            }
        }

        private fun showContent(contentState: ContentStateUi) {
            binding.title.text = contentState.title

            // Made visible again because the same holder may earlier have been bound to a
            // no-subtitle state that hid it.
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = contentState.subtitle

            adapter.submitList(contentState.banners)
        }

        private fun showNoSubtitleContent(contentState: NoSubtitleContentStateUi) {
            binding.title.text = contentState.title

            binding.subtitle.visibility = View.GONE

            adapter.submitList(contentState.banners)
        }

        private fun applyPageTransform(pageTranslationX: Float, pager: ViewPager2, page: View, position: Float) {
            // Position is the page offset from the current one: 0 stays put, 1 (the next page)
            // moves left by pageTranslationX, -1 moves right by it, and partial positions move in
            // proportion.
            val translation = position * -pageTranslationX
            // In right-to-left layout the next page lies on the left, so the sign is flipped to
            // still move neighbours toward the current page.
            if (ViewCompat.getLayoutDirection(pager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -translation
            } else {
                page.translationX = translation
            }
        }

        override fun bind(item: BannerSliderStateUi?) {
            when (item) {
                is ContentStateUi -> showContent(item)
                is NoSubtitleContentStateUi -> showNoSubtitleContent(item)
                // The no-content and null states change no views, so the holder keeps whatever an
                // earlier bind showed.
                NoContentStateUi -> Unit
                null -> Unit
            }
        }
    }

    companion object {
        private const val OFFSCREEN_PAGES = 3
    }
}
