/*
 * Renders one home-screen section as a list item with an optional title, an optional subtitle, an
 * optional "all" link and a horizontally paged strip of banners. The delegate creates a ViewHolder
 * for each inflated view and passes both click callbacks into it. Each holder owns its own
 * DynamicSectionBannerSliderAdapter, which is set up once in init. bind then only toggles
 * visibility, sets text and submits the banner list to that adapter. Banner taps go from the inner
 * adapter straight to onBannerClickListener. The "all" link is wired again on every bind because
 * its value comes from the bound item.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.DynamicSectionBinding
import com.norroria.welreza.client.android.ui.shared.decoration.HorizontalSpacesItemDecoration

import ru.welreza.entities.home.Banner
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class DynamicSectionDelegate(
    private val glideImageLoader: GlideImageLoader,
    private val onBannerClickListener: (Banner) -> Unit,
    private val onAllClickListener: (DynamicSectionsPm.Link) -> Unit,
) : SingleViewHolderDelegate<DynamicSectionDelegate.UiData, DynamicSectionBinding>() {

    /**
     * The layout id is also returned as the view type below.
     */
    private val layoutRes = R.layout.dynamic_section

    override val viewType: Int
        get() = layoutRes

    /**
     * Section data after mapping: a null title, subtitle or allButton hides the matching view in
     * bind, and banners go to the inner adapter unchanged.
     */
    data class UiData(
        val title: String?,
        val subtitle: String?,
        val allButton: DynamicSectionsPm.Link?,
        val banners: List<DynamicSectionBannerSliderAdapter.UiData>
    )

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<UiData, DynamicSectionBinding> {
        return ViewHolder(
            binding = DynamicSectionBinding.inflate(inflater, parent, false),
            onBannerClickListener = onBannerClickListener,
            onAllClickListener = onAllClickListener
        )
    }

    /**
     * It is an inner class so it can read glideImageLoader from the delegate. The banner callback
     * is only passed on to the adapter, so it stays a plain constructor parameter rather than a
     * property.
     */
    private inner class ViewHolder(
        binding: DynamicSectionBinding,
        onBannerClickListener: (Banner) -> Unit,
        private val onAllClickListener: (DynamicSectionsPm.Link) -> Unit
    ) : BaseViewHolder<UiData, DynamicSectionBinding>(binding) {

        private val bannerAdapter = DynamicSectionBannerSliderAdapter(glideImageLoader, onBannerClickListener)

        init {
            // Clips child views to the root's outline, so banners scrolled to the edge do not draw
            // past the root's shape.
            binding.root.clipToOutline = true
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The decoration adds spacing from a dimension resource between adjacent banners.
                addItemDecoration(HorizontalSpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.spacebar_8dp)))
                adapter = bannerAdapter
            }
            // Snaps the horizontal list so it settles on one banner at a time after a drag or
            // fling.
            PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        override fun bind(item: UiData?) {
            val binding = binding
            // A null item returns before anything is touched, so the holder keeps whatever it
            // showed before.
            if (item == null) return

            item?.title?. let {
                binding.title.visibility = View.VISIBLE
                binding.title.text = item.title
            } ?: run {
                binding.title.visibility = View.GONE
            }

            item?.subtitle?. let {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = item.subtitle
            } ?: run {
                binding.subtitle.visibility = View.GONE
            }

            // The listener is replaced on every bind, so a recycled holder opens the link of the
            // section it now shows. When there is no link the view is hidden, but the earlier
            // listener stays attached.
            item.allButton?. let { link ->
                binding.all.visibility = View.VISIBLE
                binding.all.setOnClickListener {
                    onAllClickListener(link)
                }
            } ?: run {
                binding.all.visibility = View.GONE
            }

            // The same adapter instance is reused across binds, so a recycled holder swaps in the
            // new banners instead of building a new adapter.
            bannerAdapter.submitList(item.banners)
        }
    }
}
