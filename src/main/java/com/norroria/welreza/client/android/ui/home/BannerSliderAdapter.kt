/*
 * Feeds a list of banners, each an image resource and a link, into a RecyclerView list adapter.
 * Every item is inflated from BannerSliderItemBinding and bound by BannerSliderViewHolder, which
 * shows the image and passes the banner's link to the adapter's listener when the image is
 * clicked.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter

import com.norroria.welreza.client.android.databinding.BannerSliderItemBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils

class BannerSliderAdapter(
    private val onBannerClickListener: (bannerLink: String) -> Unit
) : ListAdapter<BannerSliderAdapter.Banner, BannerSliderAdapter.BannerSliderViewHolder>(SingleDiffUtils()) {

    override fun onBindViewHolder(holder: BannerSliderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every holder receives the same click listener the adapter was built with, so clicks from any
     * page reach one callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerSliderViewHolder =
        BannerSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                BannerSliderViewHolder(binding, onBannerClickListener)
            }

    data class Banner(
        @DrawableRes
        val imageResource: Int,
        val link: String
    )

    class BannerSliderViewHolder(
        binding: BannerSliderItemBinding,
        private val onBannerClickListener: (link: String) -> Unit
    ) : BaseViewHolder<Banner, BannerSliderItemBinding>(binding) {

        override fun bind(item: Banner?) {
            // A null item leaves the view as it was, including any earlier image and click
            // listener.
            item?.let { banner ->
                binding.image.setImageResource(banner.imageResource)
                // The listener is set again on every bind so a recycled view reports the link of
                // the banner it now shows, not an earlier one.
                binding.image.setOnClickListener { onBannerClicked(banner, it) }
            }
        }

        private fun onBannerClicked(banner: Banner, view: View) {
            onBannerClickListener.invoke(banner.link)
        }
    }
}
