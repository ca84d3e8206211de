/*
 * Listener that loadImageToView attaches when the model is a GlideUrl. On failure it logs the
 * exception with its causes and reports it with the model's url. On success it cancels that url in
 * the loader and then reports the resource. Both callbacks return false, so Glide still delivers
 * to the ImageView.
 */
package com.norroria.welreza.client.android.base.view.images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.welreza.android.logger.Logger

class ImageViewGlideUrlRequestListener(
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
        listener?.onFailure(this.model.getUrl<GlideUrl>(), e)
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
        // The cancel also disposes any load or loadFileToCache subscription stored under the same
        // url; the type argument to getUrl only changes the type named in its exception message.
        loader.cancel(this.model.getUrl<GlideUrl>())
        listener?.onSuccess(this.model.getUrl<GlideUrl>(), resource)
        return false
    }
}
