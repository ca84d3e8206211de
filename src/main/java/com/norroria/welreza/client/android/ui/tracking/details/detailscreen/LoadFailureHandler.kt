/*
 * Error callback that reports the throwable to the listener, then cancels the loader's entry for
 * the model, keyed by the String itself or by the GlideUrl's URL string. For any other model type
 * error() throws IllegalStateException, after onError has already run.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.bumptech.glide.load.model.GlideUrl
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader

internal class LoadFailureHandler(
    private val listener: GlideImageLoader.GlideImageLoaderListener,
    private val loader: GlideImageLoader,
    private val model: Any
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        listener.onError(e)

        loader.cancel(

            when (model) {
                is String -> model
                is GlideUrl -> model.toStringUrl()
                else -> error(
                    "Url type ${GlideUrl::class.java.name} is not allowed"
                )
            }
        )
    }
}
