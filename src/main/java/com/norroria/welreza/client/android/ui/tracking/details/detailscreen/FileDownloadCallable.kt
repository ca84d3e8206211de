/*
 * Downloads a Glide model to a local File and returns it, blocking the calling thread on get()
 * until the load ends. call builds a download-only request, applies the optional ImageOptions, and
 * attaches an ImageLoadRequestListener that reports the result to the loader and listener for this
 * same model.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.Context
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import java.io.File
import java.util.concurrent.Callable
import ru.welreza.android.data.http.client.GlideApp

internal class FileDownloadCallable(
    private val loader: GlideImageLoader,
    private val model: Any,
    private val context: Context,
    private val options: GlideImageLoader.ImageOptions?,
    private val listener: GlideImageLoader.GlideImageLoaderListener?
) : Callable<File> {

    override fun call(): File {
        val requestBuilder = GlideApp
            .withContext(context)
            .downloadOnly()
            .load(model)
            .apply {
                // With null options none of the calls in this block run, and the request keeps
                // Glide's defaults.
                options?.let { localOptions ->

                    if (localOptions.onlyFromCache) {
                        R(true)
                    }

                    // h0 is given the negation of cacheInMemory, so it receives true when memory
                    // caching is off.
                    h0(!localOptions.cacheInMemory)


                    // Once options exist, one of the two DiskCacheStrategy values is always
                    // applied, chosen by cacheOnDisk.
                    if (localOptions.cacheOnDisk) {
                        k(DiskCacheStrategy.d)
                    } else {
                        k(DiskCacheStrategy.b)
                    }

                    localOptions.progressOptions?.let { Y(it) }
                    localOptions.overrideSize?.let { X(it.width, it.height) }
                    localOptions.transformation?.let { i0(it) }
                    localOptions.scaleSize?.let { i0(ScaleSizeTransformation(it)) }

                    if (localOptions.fitCenter) {
                        m()
                    }
                }
            }

        return requestBuilder
            .A0(ImageLoadRequestListener(loader, model, listener))
            .H0(
                SIZE_ORIGINAL,
                SIZE_ORIGINAL
            )
            .get()
    }
}
