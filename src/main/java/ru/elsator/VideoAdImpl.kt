package ru.elsator

import ru.elsator.ads.instream.VideoAd

/**
 * Info and events come from the video data, while size and timing fields stay mutable.
 */
internal class VideoAdImpl(
    val video: AdData3,
    override var duration: Float,
    override var skipOffset: Float,
    override val domain: String?,
    override val title: String?,
    override val description: String?,
    override var width: Int,
    override var height: Int
): AbstractAdImpl(video.info, video.events), VideoAd
