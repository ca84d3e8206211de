/*
 * Shows banners in a RecyclerView, one item per UiData, and loads each image through
 * GlideImageLoader. Every view holder tracks its image as LOADING, SUCCESS or ERROR. That state
 * decides what a tap does: nothing while loading, the banner callback after a success, and a fresh
 * load after an error. The adapter keeps the attached RecyclerView between attach and detach so
 * holders can size each banner to the list's inner width, with height at 136/328 of that width.
 */
package com.norroria.welreza.client.android.ui.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.DynamicSectionBannerSliderItemBinding
import ru.welreza.android.utils.extensions.changeLayoutParams
import ru.welreza.entities.home.Banner
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils

class DynamicSectionBannerSliderAdapter(
    private val glideImageLoader: GlideImageLoader,
    private val onBannerClickListener: (Banner) -> Unit
) : ListAdapter<DynamicSectionBannerSliderAdapter.UiData, DynamicSectionBannerSliderAdapter.BannerSliderViewHolder>(
    SingleDiffUtils()
) {

    /**
     * Set only while the adapter is attached; bind skips resizing when this is null.
     */
    private var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(holder: BannerSliderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerSliderViewHolder {
        val binding = DynamicSectionBannerSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the adapter's click callback and image loader.
        return BannerSliderViewHolder(binding, onBannerClickListener, glideImageLoader)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    inner class BannerSliderViewHolder(
        binding: DynamicSectionBannerSliderItemBinding,
        private val onBannerClickListener: (Banner) -> Unit,
        private val glideImageLoader: GlideImageLoader
    ) : BaseViewHolder<UiData, DynamicSectionBannerSliderItemBinding>(binding) {

        private val imageOptions = GlideImageLoader.ImageOptions(true, true)

        /**
         * Starts as LOADING and is reset by every loadBanner call; only the loader callbacks move
         * it to SUCCESS or ERROR, and onBannerClick reads it.
         */
        private var imageState: ImageState = ImageState.LOADING

        override fun bind(data: UiData?) {
            // A null item returns early, leaving the holder's previous views, click listener and
            // state in place.
            val banner = data?.banner ?: return
            binding.root.tag = data
            // Resizing needs the list's measured width, so it runs only while the adapter is
            // attached.
            recyclerView?.let { view ->
                binding.root.changeLayoutParams { adjustBannerHeight(data, view, binding, this) }
            }
            binding.bannerSlider.setOnClickListener { v -> onBannerClick(this, banner, v) }

            loadBanner(banner)
        }

        /**
         * The holder keeps one listener object; its callbacks turn load results into the state and
         * views that onBannerClick relies on.
         */
        private val glideImageLoaderListener = object : GlideImageLoader.GlideImageLoaderListener {

            override fun onSuccess(imageUrl: String, data: Any?) {
                super.onSuccess(imageUrl, data)

                showSuccess()
            }

            override fun onFailure(imageUrl: String, e: GlideException?) {
                super.onFailure(imageUrl, e)

                showError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                showError()
            }
        }

        /**
         * Clears the image and shows a plain background with error text and a retry icon, so a tap
         * now triggers a reload.
         */
        private fun showError() {
            imageState = ImageState.ERROR
            binding.bannerSlider.setImageDrawable(null)
            binding.bannerSlider.setBackgroundColor(
                ContextCompat.getColor(binding.bannerSlider.context, R.color.common_fantome)
            )
            binding.errorText.visibility = View.VISIBLE
            binding.retryImage.visibility = View.VISIBLE
        }

        /**
         * Hides only the error views; the placeholder background set in loadBanner is left as it
         * is.
         */
        private fun showSuccess() {
            imageState = ImageState.SUCCESS
            binding.errorText.visibility = View.GONE
            binding.retryImage.visibility = View.GONE
        }

        private fun loadBanner(banner: Banner) {
            // Reset before the request starts so that taps during the load are ignored.
            imageState = ImageState.LOADING
            binding.bannerSlider.setBackgroundColor(
                ContextCompat.getColor(binding.bannerSlider.context, R.color.grayscale_context)
            )
            binding.errorText.visibility = View.GONE
            binding.retryImage.visibility = View.GONE

            glideImageLoader.loadImageToView<Drawable>(
                itemView.context,
                GlideUrl(banner.imageUrl),
                binding.bannerSlider,
                imageOptions,
                glideImageLoaderListener
            )
        }

        private fun adjustBannerHeight(
            data: UiData,
            view: RecyclerView,
            binding: DynamicSectionBannerSliderItemBinding,
            params: ViewGroup.MarginLayoutParams
        ) {
            // extraPadding is a dimension resource id; null means nothing extra is subtracted.
            val scrollbarSize = data.extraPadding?.let { binding.root.resources.getDimensionPixelSize(it) } ?: 0
            // Worked example: with a measured width of 1080, padding of 16 on each side and no
            // extra padding, the width is 1048.
            params.width = view.measuredWidth - view.paddingStart - view.paddingEnd - scrollbarSize
            // Multiplying before dividing keeps integer precision: 1048 * 136 / 328 = 434 after
            // truncation.
            params.height = params.width * BANNER_ASPECT_RATIO_1 / BANNER_ASPECT_RATIO_2
        }

        private fun onBannerClick(holder: BannerSliderViewHolder, banner: Banner, view: View) {
            // The tap action depends on the holder's current image state.
            when (holder.imageState) {
                ImageState.LOADING -> {
                    // No op
                }
                ImageState.SUCCESS -> {
                    holder.onBannerClickListener(banner)
                }
                ImageState.ERROR -> {
                    // Retrying puts the state back to LOADING until the new request reports a
                    // result.
                    holder.loadBanner(banner)
                }
            }
        }
    }

    private enum class ImageState {
        LOADING, SUCCESS, ERROR
    }

    /**
     * extraPadding holds a dimension resource id, or null when only the list padding is taken from
     * the width.
     */
    data class UiData(
        val banner: Banner,
        @DimenRes val extraPadding: Int?
    )

    /**
     * Together these give a banner width-to-height ratio of 328 to 136.
     */
    companion object {
        const val BANNER_ASPECT_RATIO_1 = 136
        const val BANNER_ASPECT_RATIO_2 = 328
    }
}
