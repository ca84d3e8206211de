/*
 * Drives a banner carousel: submitList stores the banners, and with two or more, getItemCount
 * reports Integer.MAX_VALUE and getItem wraps positions by modulo so scrolling never ends.
 * getInitialPosition picks a start near the middle that is aligned to the first banner. Each
 * holder resets to a shimmer on bind and starts a load through the shared loader and options. Its
 * listener then shows either the image or the error view.
 */
package com.norroria.welreza.client.android.ui.more.items

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.ListItemAdvBannerBinding
import ru.welreza.android.utils.extensions.setVisibleOrGone

/**
 * Адаптер для баннеров рекламы.
 */
class AdvBannerAdapter(
    private val glideImageLoader: GlideImageLoader,
    private val onBannerClick: (AdvBannerListItem) -> Unit
) : RecyclerView.Adapter<AdvBannerAdapter.AdvBannerViewHolder>() {

    /**
     * Only submitList replaces this list, and always as a whole. getItem takes the modulo of its
     * size, so it must not be called while the list is empty.
     */
    private var items: List<AdvBannerListItem> = emptyList()

    private val imageOptions = GlideImageLoader.ImageOptions(true, true)

    fun getItem(position: Int): AdvBannerListItem {
        // Maps a virtual position to a real banner: with 3 banners, position 7 gives index 1.
        return items[position % items.size]
    }

    // При нескольких баннерах список зациклен и прокручивается бесконечно.
    override fun getItemCount(): Int {
        return if (items.size > 1) {
            Integer.MAX_VALUE
        } else {
            items.size
        }
    }

    // Стартовая позиция в середине зацикленного списка, выровненная по первому баннеру.
    fun getInitialPosition(position: Int): Int {
        val centerPosition = (Integer.MAX_VALUE / 2)
        return if (items.size > 1) {
            // Subtracting the remainder lands on a multiple of the size, so adding position
            // selects that banner. With 4 banners, 1073741823 % 4 = 3, so the start is 1073741820
            // + position.
            val centerRemainder = centerPosition % items.size
            centerPosition - centerRemainder + position
        } else {
            // With zero or one banner the list is not looped, so the requested position is
            // ignored.
            0
        }
    }

    override fun onBindViewHolder(holder: AdvBannerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, glideImageLoader, imageOptions, onBannerClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_adv_banner, parent, false)
            .apply { layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT } // a page fills the pager
        return AdvBannerViewHolder(view)
    }

    fun submitList(items: List<AdvBannerListItem>) {
        // A list equal to the current one, compared element by element through the data class
        // equality, skips the full rebind.
        if (this.items != items) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class AdvBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding by lazy { ListItemAdvBannerBinding.bind(itemView) }

        /**
         * Each holder has one listener that every load reuses. Its callbacks decide whether the
         * image or the error view replaces the shimmer.
         */
        private val glideImageLoaderListener = object : GlideImageLoader.GlideImageLoaderListener {
            override fun onSuccess(imageUrl: String, resource: Any?) {
                super.onSuccess(imageUrl, resource)
                // A resource that is not a Drawable becomes null, which clears the image.
                displayImage(resource as? Drawable)
            }

            override fun onFailure(imageUrl: String, e: GlideException?) {
                super.onFailure(imageUrl, e)
                showErrorState()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showErrorState()
            }
        }

        private fun showErrorState() {
            binding.sllBannerItemShimmerContainer.setVisibleOrGone(false)
            binding.sllBannerItemShimmerContainer.setShimmerEnabled(false)

            // The image is made invisible rather than removed, so it keeps its place in the
            // layout.
            binding.ivBannerImage.isInvisible = true

            binding.includeBannerError.root.setVisibleOrGone(true)
        }

        private fun displayImage(drawable: Drawable?) {
            binding.ivBannerImage.setImageDrawable(
                drawable
            )

            binding.ivBannerImage.setVisibleOrGone(true)

            binding.includeBannerError.root.setVisibleOrGone(false)
            binding.sllBannerItemShimmerContainer.setVisibleOrGone(false)
            binding.sllBannerItemShimmerContainer.setShimmerEnabled(false)
        }

        fun bind(
            item: AdvBannerListItem,
            glideImageLoader: GlideImageLoader,
            imageOptions: GlideImageLoader.ImageOptions,
            onClick: (AdvBannerListItem) -> Unit
        ) {
            // Holders are recycled, so the loading state is restored first to hide a previous
            // banner's image or error.
            binding.ivBannerImage.isInvisible = true
            binding.sllBannerItemShimmerContainer.setVisibleOrGone(true)
            binding.sllBannerItemShimmerContainer.setShimmerEnabled(true)
            binding.includeBannerError.root.setVisibleOrGone(false)

            // The click listener captures this item and is replaced on every bind.
            binding.ivBannerImage.setOnClickListener { onClick(item) }

            glideImageLoader.loadImageToView<Drawable>(
                context = itemView.context,
                imageUrl = item.glideUrl,
                imageView = binding.ivBannerImage,
                listener = glideImageLoaderListener,
                imageOptions = imageOptions
            )
        }
    }

    companion object
}
