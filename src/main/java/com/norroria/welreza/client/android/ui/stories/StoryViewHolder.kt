/*
 * Binds one story thumbnail. It stores the story as the image view's tag, shows a shimmer
 * placeholder while Glide loads the image, and dims viewed stories. The holder is Glide's request
 * listener: both success and failure stop the shimmer, and failure also sets a rounded background.
 * The click listener is installed once in init, and bind does not replace it.
 */
package com.norroria.welreza.client.android.ui.stories

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemStoryBinding
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerDrawable
import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm

import com.bumptech.glide.RequestManager
import ru.welreza.android.utils.extensions.getColor

class StoryViewHolder(
    private val binding: ListItemStoryBinding,
    private val glideRequests: RequestManager,
    onClick: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root), RequestListener<Drawable> {

    /**
     * Each holder has one shimmer, colored from grayscale resources and cycling every 2000 ms.
     */
    private var shimmerDrawable = ShimmerDrawable().apply {
        setBaseColor(binding.image.getColor(R.color.grayscale_context))
        setHighlightColor(binding.image.getColor(R.color.grayscale_divider))
        setDuration(2000L)
    }

    init {
        binding.image.setOnClickListener(onClick)
    }

    private fun stopShimmer() = shimmerDrawable.stop()

    private fun showShimmer() {
        binding.image.setImageDrawable(shimmerDrawable)
        shimmerDrawable.start()
    }

    fun bind(data: StoriesSectionPm.StoryData?) {
        // The tag is set before the null check, so it always matches the item currently bound.
        binding.image.tag = data
        data?.let {
            // Clearing cancels the request left from the previous item bound to this recycled
            // view, so its late result cannot land here.
            glideRequests.clear(binding.image)

            // The shimmer shows until one of the listener callbacks below stops it.
            showShimmer()

            glideRequests.load(data.imageUrl)
                .listener(this)
                .into(binding.image)
        }
        // A viewed story gets alpha 0.4. Null data or an unviewed story resets to full opacity,
        // which matters because recycled views keep their old alpha.
        if(data?.viewed == true){
            binding.image.alpha = 0.4f
        } else {
            binding.image.alpha = 1f
        }

    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        stopShimmer()
        // Returning false lets Glide put the drawable into the image view itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        stopShimmer()
        binding.image.setImageResource(R.drawable.background_context_round_12)
        // Returning false lets Glide go on with its default failure handling on the target.
        return false
    }


    companion object {
        fun create(
            parent: ViewGroup,
            glideRequests: RequestManager,
            onClickListener: View.OnClickListener
        ): StoryViewHolder {
            return StoryViewHolder(
                ListItemStoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), glideRequests, onClickListener
            )
        }
    }
}
