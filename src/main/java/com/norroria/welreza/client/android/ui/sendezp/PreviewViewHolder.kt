/*
 * Shows one attachment preview with delete, retry and progress controls. The click listeners are
 * set up once in init and read the current `item`, so a recycled holder always reports the data it
 * last bound. bind switches the progress and retry views by status, then picks the image source. A
 * PDF shows its rendered bitmap or an icon fallback. Other files are decoded from a content URI,
 * by a method that depends on the SDK level, or are handed to the image loader by file path.
 * refreshProgress updates only the spinner from the stored status.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.ItemEzpPreviewBinding
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.media.FileType

internal class PreviewViewHolder(
    itemView: View,
    attachClick: (PreviewData) -> Unit,
    retryClick: (PreviewData) -> Unit,
    removeClick: (PreviewData) -> Unit,
    private val imageLoader: GlideImageLoader
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Lazy, but the init block touches it at once, so the binding is created during construction.
     */
    val binding by lazy { ItemEzpPreviewBinding.bind(itemView) }
    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    private var item: PreviewData? = null

    init {
        binding.image.setOnClickListener { item?.let(attachClick) }
        // Retry acts only in ERROR status, which is checked again at click time rather than
        // trusting that the button is visible.
        binding.retry.setOnClickListener { if (item?.status == Status.ERROR) item?.let(retryClick) }
        binding.delete.setOnClickListener { item?.let(removeClick) }
    }

    fun bind(item: PreviewData) {
        this.item = item

        binding.progress.setVisibleOrGone(item.status == Status.LOADING)
        binding.retry.setVisibleOrGone(item.status == Status.ERROR)

        if (item.attachInfo.fileType == FileType.PDF) {
            // A PDF with a rendered page shows it on the steel background and hides the icon.
            item.attachInfo.pdfPreview?.let {
                binding.image.setImageBitmap(it)
                binding.image.setBackgroundResource(R.color.grayscale_steel)
                binding.ivIcon.makeGone()
            } ?: run {
                binding.image.setImageDrawable(null)
                // With no rendered page, a SUCCESS item shows the icon on a clear background, and
                // any other status shows the empty steel background.
                if (item.status == Status.SUCCESS) {
                    binding.image.setBackgroundResource(0)
                    binding.ivIcon.makeVisible()
                } else {
                    binding.image.setBackgroundResource(R.color.grayscale_steel)
                    binding.ivIcon.makeGone()
                }
            }
        } else {
            binding.image.setBackgroundResource(R.color.grayscale_steel)
            binding.ivIcon.makeGone()
            item.attachInfo.originalFileUri?.let { uri ->
                try {
                    // On Q and newer a 60 dp square thumbnail is requested. For example, at
                    // density 3 that is 180 × 180 px.
                    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        itemView.context.contentResolver.loadThumbnail(
                            uri,
                            Size(
                                UiUtils.dpToPx(itemView.context, 60F).toInt(),
                                UiUtils.dpToPx(itemView.context, 60F).toInt()
                            ), null
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(itemView.context.contentResolver, uri)
                        // On P, ImageDecoder decodes the full image with no target size.
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        MediaStore.Images.Media.getBitmap(itemView.context.contentResolver, uri)
                    }
                    binding.image.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    binding.image.setImageDrawable(null)
                    e.printStackTrace()
                }
            } ?: run {
                // With no content URI, the image loader loads from filePath instead.
                imageLoader.loadImageToView<Drawable>(
                    itemView.context,
                    item.attachInfo.filePath,
                    binding.image,
                    imageOptions = GlideImageLoader.ImageOptions(false, true)
                )
            }
        }
    }

    fun refreshProgress() {
        if (item?.status == Status.LOADING) {
            // Lets a status change update the spinner without rebinding and redecoding the image.
            binding.progress.show()
        } else {
            binding.progress.hide()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            attachClick: (PreviewData) -> Unit,
            retryClick: (PreviewData) -> Unit,
            removeClick: (PreviewData) -> Unit,
            imageLoader: GlideImageLoader
        ): PreviewViewHolder {
            // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
            return PreviewViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ezp_preview, parent, false),
                attachClick,
                retryClick,
                removeClick,
                imageLoader
            )
        }
    }
}
