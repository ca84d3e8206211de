/*
 * Loads the holder's bitmap from its URL only when it has none yet, so running it again does not
 * reload the image.
 */
package ru.elsator

internal class ImageLoadCoroutine(
    private val holder: ImageItem,
    private val provider: ImageLoader
) {

    fun run() {
        if (holder.bitmap == null) {
            holder.bitmap = ImageLoader.loadBitmap(provider, holder.url)
        }
    }
}
