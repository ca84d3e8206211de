/*
 * Starts Glide image work and tracks it per url. load and loadFileToCache each run a blocking
 * Glide download on the Rx io scheduler and deliver the result on the main thread. Each stores its
 * subscription in disposables, so a url with a live download is not started again, and cancel ends
 * an entry. loadImageToView instead binds a typed request straight to an ImageView, configured by
 * applyOptions. Its listeners cancel the url's entry on success.
 */
package com.norroria.welreza.client.android.base.view.images

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import ru.welreza.android.data.http.client.GlideApp

/**
 * Resolves a Glide model (a String or a GlideUrl) to its url string;
 * any other model type is rejected.
 */
inline fun <reified T> Any?.getUrl(): String = when (this) {
    is String -> this
    is GlideUrl -> toStringUrl()
    else -> throw IllegalStateException("Url type ${T::class.java.name} is not allowed")
}

class GlideImageLoader {

    /**
     * Maps each url string to the subscription of its download. The load calls write it, while
     * FileLoadCallable and the Glide listeners remove entries from other threads.
     */
    val disposables = ConcurrentHashMap<String, Disposable>()

    /**
     * Does nothing for a url with no entry, so a repeated call has no effect.
     */
    fun cancel(url: String) {
        disposables.remove(url)?.dispose()
    }

    /**
     * Blocks until Glide has the file, so it must run off the main thread; load calls it inside
     * fromCallable on the io scheduler.
     */
    private fun downloadFile(context: Context, imageUrl: String): File =
        GlideApp.withContext(context)
            .downloadOnly()
            .load(imageUrl)
            .submit()
            .get()

    private fun handleError(
        listener: GlideImageLoaderListener,
        loader: GlideImageLoader,
        imageUrl: String,
        throwable: Throwable
    ) {
        listener.onError(throwable)
        loader.cancel(imageUrl)
    }

    private fun notifySuccess(
        listener: GlideImageLoaderListener,
        imageUrl: String,
        file: File
    ) {
        listener.onSuccess(imageUrl, file)
    }

    fun load(
        context: Context,
        url: String,
        listener: GlideImageLoaderListener
    ) {
        // A finished RxJava lambda subscriber reports isDisposed as true, so only a download that
        // is still running blocks a new one. For example, a second load("a") made mid-download
        // returns at once, and its listener never hears of the result.
        if (disposables[url]?.isDisposed == false) return

        // subscribeOn puts the blocking download on an io thread, and observeOn brings both
        // callbacks back to the main thread.
        disposables[url] = Observable
            .fromCallable { downloadFile(context, url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { notifySuccess(listener, url, it) },
                { handleError(listener, this, url, it) }
            )
    }

    /**
     * Downloads model (a String or GlideUrl) into Glide's cache off the main thread; the listener
     * hears of the file or the failure. One live download per url, as in load.
     */
    fun loadFileToCache(
        model: Any?,
        context: Context,
        options: ImageOptions? = null,
        listener: GlideImageLoaderListener
    ) {
        // getUrl throws IllegalStateException here, on the caller's thread, for a null model or
        // for any type other than String or GlideUrl.
        val url = model.getUrl<Any>()
        if (disposables[url]?.isDisposed == false) return
        // With a no-op success consumer, the file reaches the listener only through
        // FileLoadCallable's Glide listener. The error handler covers exceptions thrown by the
        // callable.
        disposables[url] = Observable
            .fromCallable(FileLoadCallable(this, model, context, options, listener))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FileLoadedHandler, FileLoadErrorHandler(listener, this, model))
    }

    /**
     * Shows imageUrl in imageView as a T (a Drawable, a Bitmap...) with the given options. The
     * listener, if any, hears of the result with the model's url (a String or GlideUrl).
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> loadImageToView(
        context: Context,
        imageUrl: Any?,
        imageView: ImageView,
        imageOptions: ImageOptions? = null,
        listener: GlideImageLoaderListener? = null
    ) {
        // The reified T passes its class to Glide's as(), so the request decodes to that type, for
        // example Bitmap.
        val requestBuilder = GlideApp.withContext(context).`as`(T::class.java).load(imageUrl)
        imageOptions?.let { applyOptions(requestBuilder, it) }
        listener?.let {
            // A GlideUrl model gets ImageViewGlideUrlRequestListener and any other model gets
            // ImageViewRequestListener. On success, both cancel the model's url, which also
            // disposes any load or loadFileToCache subscription stored under it.
            val requestListener = if (imageUrl is GlideUrl) {
                ImageViewGlideUrlRequestListener(this, imageUrl, it)
            } else {
                ImageViewRequestListener(this, imageUrl, it)
            }
            requestBuilder.addListener(requestListener as RequestListener<T>)
        }
        requestBuilder.into(imageView)
    }

    /**
     * Unlike FileLoadCallable, this sets onlyRetrieveFromCache even when it is false, and it uses
     * AUTOMATIC rather than DATA for disk caching.
     */
    fun applyOptions(requestBuilder: RequestBuilder<*>, options: ImageOptions) {
        requestBuilder.onlyRetrieveFromCache(options.onlyFromCache)
        requestBuilder.skipMemoryCache(!options.cacheInMemory)
        requestBuilder.diskCacheStrategy(if (options.cacheOnDisk) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
        options.progressOptions?.let { requestBuilder.placeholder(it) }
        options.overrideSize?.let { requestBuilder.override(it.width, it.height) }
        options.transformation?.let { requestBuilder.transform(it) }
        options.scaleSize?.let { requestBuilder.transform(ScaleSizeTransformation(it)) }
        if (options.fitCenter) requestBuilder.fitCenter()
    }

    data class OverrideSize(
        val width: Int,
        val height: Int
    )

    data class ScaleSize(
        val transform: (Int, Int) -> Pair<Int, Int>
    )

    /**
     * Only the two cache flags are required; fitCenter defaults to true and the other options
     * default to off or null.
     */
    data class ImageOptions(
        val cacheOnDisk: Boolean,
        val cacheInMemory: Boolean,
        val onlyFromCache: Boolean = false,
        val progressOptions: CircularProgressDrawable? = null,
        val overrideSize: OverrideSize? = null,
        val scaleSize: ScaleSize? = null,
        val transformation: Transformation<Bitmap>? = null,
        val fitCenter: Boolean = true
    )

    /**
     * Every method has an empty default, so an implementer overrides only what it needs. onSuccess
     * gets a File from the download calls, or the decoded resource from loadImageToView. onFailure
     * comes from the Glide listeners and onError from the Rx error path.
     */
    interface GlideImageLoaderListener {
        fun onSuccess(imageUrl: String, resource: Any?) {}
        fun onFailure(imageUrl: String, e: GlideException?) {}
        fun onError(e: Throwable) {}
    }
}
