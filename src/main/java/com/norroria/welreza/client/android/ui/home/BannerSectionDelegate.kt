/*
 * Shows a single banner section with a title, an optional subtitle and an image, and reports taps
 * on the image through one callback with no arguments. The state is a sealed interface with three
 * shapes: full content, content without a subtitle, and no content. The holder's bind dispatches
 * to a matching bind method. The same click listener is set in init and again on each content
 * bind.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.BannerSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * The composite delegate for displaying complex RecyclerView items ([BannerSectionStateUi]).
 */

class BannerSectionDelegate(
    private val onBannerClickListener: () -> Unit
) : SingleViewHolderDelegate<BannerSectionDelegate.BannerSectionStateUi, BannerSectionBinding>() {
    override val viewType = R.layout.banner_section

    /**
     * The click callback is handed to the holder explicitly, even though the holder is inner and
     * could read it from the delegate.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BannerSectionStateUi, BannerSectionBinding> =
        ViewHolder(
            BannerSectionBinding.inflate(inflater, parent, false),
            onBannerClickListener
        )

    /**
     * The interface is sealed, so the when in bind covers every shape without an else branch.
     */
    sealed interface BannerSectionStateUi

    data class ContentStateUi(
        val title: String,
        val subtitle: String,
        val banner: Banner
    ) : BannerSectionStateUi

    /**
     * imageResource is a drawable resource id, passed as-is to setImageResource.
     */
    data class Banner(val imageResource: Int)

    object NoContentStateUi : BannerSectionStateUi

    data class NoSubtitleContentStateUi(
        val title: String,
        val banner: Banner
    ) : BannerSectionStateUi

    private inner class ViewHolder(
        binding: BannerSectionBinding,
        onBannerClickListener: () -> Unit
    ) : BaseViewHolder<BannerSectionStateUi, BannerSectionBinding>(binding) {
        /**
         * The listener is set before any bind, so the image reacts to taps even in the no-content
         * state.
         */
        init {
            binding.contentImage.setOnClickListener {
                onBannerClickListener()
            }
        }

        private fun bindContent(
            ui: ContentStateUi
        ) {
            binding.titleText.text = ui.title
            // Visibility is restored here because a recycled holder may last have been bound to
            // NoSubtitleContentStateUi, which hid the subtitle.
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = ui.subtitle
            binding.contentImage.setImageResource(ui.banner.imageResource)
            binding.contentImage.setOnClickListener {
                onBannerClickListener()
            }
        }

        private fun bindNoSubtitleContent(
            ui: NoSubtitleContentStateUi
        ) {
            binding.titleText.text = ui.title
            // GONE also frees the subtitle's space in the layout, not just hides its text.
            binding.subtitleText.visibility = View.GONE
            binding.contentImage.setImageResource(ui.banner.imageResource)
            binding.contentImage.setOnClickListener {
                onBannerClickListener()
            }
        }

        /**
         * The when is exhaustive over the sealed type plus null. The no-content and null cases
         * change no views, so those views keep whatever was last bound.
         */
        override fun bind(ui: BannerSectionStateUi?) {
            when (ui) {
                is ContentStateUi -> bindContent(ui)
                is NoSubtitleContentStateUi -> bindNoSubtitleContent(ui)
                NoContentStateUi -> {}
                null -> {}
            }
        }
    }
}
