/*
 * Downloads images over HTTP and decodes them into bitmaps. loadAll starts one coroutine per item
 * on the default dispatcher, each running an ImageLoadCoroutine with this loader, and suspends
 * until all finish. loadBitmap fetches one url with up to two attempts and returns null if both
 * fail.
 */
package ru.elsator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ImageLoader(val loaderId: String) {
    suspend fun loadAll(items: Array<ImageItem>) {
        items.map {
            CoroutineScope(Dispatchers.Default).async {
                ImageLoadCoroutine(it, this@ImageLoader).run()
            }
        }.awaitAll()
    }

    companion object {
        // Two attempts; a failure is reported only on the last one
        fun loadBitmap(loader: ImageLoader, url: String): Bitmap? {
            var bitmap: Bitmap? = null

            // The return inside repeat leaves loadBitmap at once, so the second attempt runs only
            // when the first yields no bitmap, including when decoding returns null without an
            // exception.
            repeat(2) {
                var connection: HttpURLConnection? = null
                try {
                    connection = URL(url).openConnection() as HttpURLConnection
                    connection.apply {
                        connectTimeout = 2500
                        readTimeout = 2500
                        useCaches = false
                        connect()
                    }

                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("Connection failed with status: ${connection.responseCode}")
                    }
                    val byteArray = connection.inputStream.readBytes()
                    connection.inputStream.close()

                    // A negative contentLength means the length is unknown, so the check is
                    // skipped; otherwise a short read counts as a failed attempt.
                    if (connection.contentLength >= 0 && byteArray.size != connection.contentLength) {
                        throw UnknownError("Bytes are not fully read: ${byteArray.size} / ${connection.contentLength}")
                    }

                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                } catch (e: Throwable) {
                    // A failure on the first attempt is only logged; on the second it is also
                    // reported when the network is available, with a timeout wrapped in a message
                    // naming the 2500 ms limit.
                    if (it == 1 && AdUtils2.isNetworkAvailable()) {
                        val error = if (e is SocketTimeoutException) {
                            Exception("Image load timeout - 2500 ms", e)
                        } else e
                        Analytics2.reportError(
                            error,
                            "imageLoader",
                            "url: $url, id: ${loader.loaderId}"
                        )
                    }
                    AdLogger.log(3, null, e)
                } finally {
                    connection?.disconnect()
                }

                if (bitmap != null) return bitmap
            }

            return bitmap
        }
    }
}
