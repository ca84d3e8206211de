/*
 * Runs as the body of GlideImageLoader.loadFileToCache on an Rx io thread. It builds a
 * download-only Glide request for the model and applies the optional ImageOptions to it. It then
 * blocks until Glide hands back the cached File, which becomes the Observable's value. A Glide
 * RequestListener reports failure or success to the caller's listener, always with the url of the
 * constructor model.
 */
package com.norroria.welreza.client.android.base.view.images

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.concurrent.Callable
import ru.welreza.android.data.http.client.GlideApp
import ru.welreza.android.logger.Logger

class FileLoadCallable(
    private val loader: GlideImageLoader,
    private val model: Any?,
    private val context: Context,
    private val options: GlideImageLoader.ImageOptions?,
    private val listener: GlideImageLoader.GlideImageLoaderListener?
) : Callable<File> {

    /**
     * Blocks the calling thread until Glide finishes. On a failed request get() throws, so the
     * Observable errors and FileLoadErrorHandler runs after onFailure has already been called.
     */
    override fun call(): File {

        val requestBuilder = GlideApp
            .withContext(context)
            .downloadOnly()
            .load(model)

        options?.also { options ->

            if (options.onlyFromCache) {
                // The flag is only set when the option is true; a false option leaves the
                // builder's own setting as it is.
                requestBuilder.onlyRetrieveFromCache(true)
            }

            requestBuilder
                .skipMemoryCache(!options.cacheInMemory)

            if (options.cacheOnDisk) {
                // DATA keeps the downloaded source bytes on disk, unlike the AUTOMATIC strategy
                // that applyOptions uses for views.
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
            } else {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
            }

            options.progressOptions?.let {
                requestBuilder.placeholder(it)
            }

            options.overrideSize?.also {
                requestBuilder.override(it.width, it.height)
            }

            options.transformation?.also {
                requestBuilder.transform(it)
            }

            options.scaleSize?.also {
                requestBuilder.transform(ScaleSizeTransformation(it))
            }

            if (options.fitCenter) {
                requestBuilder.fitCenter()
            }
        }

        return requestBuilder
            .addListener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.debug { GlideErrorLogMessage() }
                    Logger.error(e)
                    e?.causes?.forEach { Logger.error(it) }
                    // The url comes from the constructor model, not from Glide's callback
                    // argument. loadFileToCache has already run getUrl on that model, so this call
                    // cannot throw here.
                    listener?.onFailure(this@FileLoadCallable.model.getUrl<Any>(), e)
                    // Returning false lets Glide go on to notify the future, which is what makes
                    // get() throw.
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.debug { GlideSuccessLogMessage() }
                    listener?.onSuccess(this@FileLoadCallable.model.getUrl<Any>(), resource)
                    return false
                }
            })
            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
            .get()
            .also {
                // The loader's entry is freed once get() has returned on this thread.
                loader.cancel(model.getUrl<Any>())
            }
    }
}
