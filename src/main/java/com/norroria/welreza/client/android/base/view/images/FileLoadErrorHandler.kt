/*
 * Error consumer for the subscription that loadFileToCache creates. It passes the throwable to the
 * listener and then cancels the model's url, so the url's map entry is disposed and removed.
 */
package com.norroria.welreza.client.android.base.view.images

class FileLoadErrorHandler(
    private val listener: GlideImageLoader.GlideImageLoaderListener,
    private val loader: GlideImageLoader,
    private val model: Any?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }

    private fun handleError(throwable: Throwable) {
        listener.onError(throwable)
        loader.cancel(model.getUrl<Any>())
    }
}
