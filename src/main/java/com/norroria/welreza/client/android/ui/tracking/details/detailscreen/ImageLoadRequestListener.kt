/*
 * Glide listener for file downloads that logs each outcome and passes it on to the optional
 * GlideImageLoaderListener, keyed by the constructor's model as a URL string. On success it first
 * cancels that key in the loader, then reports the file. Both callbacks return false, so Glide
 * still hands the result or failure to its target. A model that is neither String nor GlideUrl
 * makes error() throw IllegalStateException when the key is built.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import java.io.File
import ru.welreza.android.logger.Logger

internal class ImageLoadRequestListener(
    private val loader: GlideImageLoader,
    private val model: Any,
    private val listener: GlideImageLoader.GlideImageLoaderListener?
) : RequestListener<File> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>?,
        isFirstResource: Boolean
    ): Boolean {
        Logger.debug { "onLoadFailed" }

        Logger.error(e)
        e?.f()?.forEach { Logger.error(it) }

        // The key comes from this.model, not Glide's model parameter; with a null listener the
        // argument is never evaluated, so an unsupported model type does not throw here.
        listener?.onFailure(
            when (this.model) {
                is String -> this.model
                is GlideUrl -> this.model.toStringUrl()
                else -> error(
                    "Url type ${GlideUrl::class.java.name} is not allowed"
                )
            },
            e
        )

        return false
    }

    override fun onResourceReady(
        resource: File?,
        model: Any?,
        target: Target<File>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        Logger.debug { "onResourceReady" }

        // Unlike onFailure, this key is built even with no listener, so an unsupported model type
        // throws here in any case.
        loader.cancel(
            when (this.model) {
                is String -> this.model
                is GlideUrl -> this.model.toStringUrl()
                else -> error(
                    "Url type ${GlideUrl::class.java.name} is not allowed"
                )
            }
        )

        listener?.onSuccess(
            when (this.model) {
                is String -> this.model
                is GlideUrl -> this.model.toStringUrl()
                else -> error(
                    "Url type ${GlideUrl::class.java.name} is not allowed"
                )
            },
            resource
        )

        return false
    }
}
