/*
 * Shows a horizontal strip of image previews in the recycler from layout_image_preview, backed by
 * ImageAdapter. Callers supply a loader, a delete listener and lists of uri strings. Each
 * setImages call diffs the new list against the adapter's current copy and dispatches only the
 * differences. The clickable state also decides whether delete taps are honored.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import ru.welreza.android.utils.extensions.disableChangeAnimations

class ImagePreviewView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : FrameLayout(context, set, i) {

    /**
     * The image options are fixed here. The adapter starts with no loader, so no image loads until
     * setImageLoader is called.
     */
    private val adapter: ImageAdapter = ImageAdapter(context, GlideImageLoader.ImageOptions(true, true))

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_preview, this)?.run {
            findViewById<RecyclerView>(R.id.recycler).apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setAdapter(this@ImagePreviewView.adapter)
                disableChangeAnimations()
            }
        }
    }

    override fun setClickable(clickable: Boolean) {
        // Turning clickability off also stops the adapter from reporting delete taps.
        adapter.setDeleteEnabled(clickable)
        super.setClickable(clickable)
    }

    fun setImageLoader(imageLoader: GlideImageLoader) {
        adapter.setImageLoader(imageLoader)
    }

    fun setImages(uri: List<String>) {
        val items = uri.map { ImageModel(it) }
        // The diff must be computed before setItems replaces the list, while itemsCopy still holds
        // the old items.
        val result =
            DiffUtil.calculateDiff(ImageModelDiffCallback(oldItems = adapter.itemsCopy, newItems = items))
        adapter.setItems(items)
        result.dispatchUpdatesTo(adapter)
    }

    fun setOnDeleteListener(listener: OnDeleteClickListener) {
        adapter.setOnDeleteClickListener(listener)
    }

    interface OnDeleteClickListener {
        fun onDelete(item: ImageModel)
    }
}
