/*
 * Exposes one video ad through the VideoAd getters, built on the info and events of its
 * VideoAdData.
 */
package ru.elsator

import ru.elsator.ads.instream.VideoAd

internal class VideoAdImpl(
    val video: VideoAdData,
    private var duration: Float,
    private var skipOffset: Float,
    private val domain: String?,
    private val title: String?,
    private val description: String?,
    private var width: Int,
    private var height: Int
): AbstractAdImpl(video.info, video.events), VideoAd {
    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun getDuration(): Float = duration
    override fun getTitle(): String? = title
    override fun getDescription(): String? = description
    override fun getDomain(): String? = domain
    override fun getSkipOffset(): Float = skipOffset
}
