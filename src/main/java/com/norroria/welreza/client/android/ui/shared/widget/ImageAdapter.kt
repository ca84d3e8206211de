/*
 * Binds ImageModel items to image preview rows, loading each item's uri into the row's image view
 * through an optional GlideImageLoader. Delete taps go to an optional listener, and only when the
 * tapped position is still valid and deletion is enabled. The loader, the listener and the enabled
 * flag can all be replaced after construction through setters. Load failures are written to the
 * debug log.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.engine.GlideException
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.ListItemImagePreviewBinding
import ru.welreza.android.logger.Logger

class ImageAdapter constructor(
    private val context: Context,
    private var imageOptions: GlideImageLoader.ImageOptions,
    private var imageLoader: GlideImageLoader? = null,
    private var deleteListener: ImagePreviewView.OnDeleteClickListener? = null
) : ListAdapter<ImageModel>(),
    GlideImageLoader.GlideImageLoaderListener {

    override val comparator: Comparator<ImageModel>? = null
    override fun getLayoutRes(viewType: Int): Int = R.layout.list_item_image_preview
    override fun getBindingInflater(viewType: Int): ((View) -> ViewBinding)? = ListItemImagePreviewBinding::bind
    override fun onBindItem(item: ImageModel, position: Int, viewBinding: ViewBinding) {
        with(viewBinding as ListItemImagePreviewBinding) {

            // The position is captured when the row is bound but checked only when tapped.
            // isValidPosition rejects a position that no longer exists in the list by then.
            deleteImage.setOnClickListener {
                if (isValidPosition(position) && deleteEnabled) {
                    deleteListener
                        ?.onDelete(getItem(position))
                }
            }
            // With no loader set, the row is bound without loading any image.
            imageLoader?.let { imageLoader ->
                imageLoader.loadImageToView<Drawable>(context, item.uri, image, imageOptions)
            }
        }
    }

    /**
     * onSuccess and onError only defer to the interface defaults; onFailure is the one callback
     * that adds behavior.
     */
    override fun onSuccess(imageUrl: String, data: Any?) {
        super<GlideImageLoader.GlideImageLoaderListener>.onSuccess(imageUrl, data)
    }

    override fun onError(throwable: Throwable) {
        super<GlideImageLoader.GlideImageLoaderListener>.onError(throwable)
    }

    override fun onFailure(imageUrl: String, e: GlideException?) {
        Logger.debug { e.stackTraceString() }
    }

    fun setOnDeleteClickListener(listener: ImagePreviewView.OnDeleteClickListener) {
        this.deleteListener = listener
    }

    /**
     * Starts true, so deletes work until ImagePreviewView turns them off through setClickable.
     */
    private var deleteEnabled = true

    private fun GlideException?.stackTraceString(): String = Log.getStackTraceString(this)

    fun setDeleteEnabled(enabled: Boolean) {
        this.deleteEnabled = enabled
    }

    fun setImageLoader(loader: GlideImageLoader) {
        this.imageLoader = loader
    }

}
