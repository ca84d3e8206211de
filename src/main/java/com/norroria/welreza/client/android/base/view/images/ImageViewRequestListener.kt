package com.norroria.welreza.client.android.base.view.images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.welreza.android.logger.Logger

/**
 * Listener that loadImageToView attaches for any model that is not a GlideUrl, normally a String.
 * It logs a failure with its causes and reports it with the model's url. On success it cancels
 * that url in the loader, then reports the resource. Both callbacks return false, so Glide still
 * delivers to the ImageView.
 */
class ImageViewRequestListener(
    private val loader: GlideImageLoader,
    private val model: Any?,
    private val listener: GlideImageLoader.GlideImageLoaderListener?
) : RequestListener<Any> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        Logger.debug { GlideErrorLogMessage() }
        Logger.error(e)
        e?.causes?.forEach { Logger.error(it) }
        listener?.onFailure(this.model.getUrl<String>(), e)
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        Logger.debug { GlideSuccessLogMessage() }
        // getUrl accepts a GlideUrl here too; the type argument only names a type in its exception
        // message.
        loader.cancel(this.model.getUrl<String>())
        listener?.onSuccess(this.model.getUrl<String>(), resource)
        return false
    }
}
