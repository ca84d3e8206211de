/*
 * Loads the ad's media image and main image, then calls loadImages.
 */
package ru.elsator

internal suspend fun NativeAdImpl.checkAdCoroutine() {
    val loader = ImageLoader(info.id)
    loader.loadAll(
        (adData.media as? ImageItem),
        (adData.image)
    )
    loadImages()
}
