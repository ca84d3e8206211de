package ru.elsator

import ru.elsator.domain.common.AdParams

/**
 * The slot of an instream (video) ad request: position and params only.
 */
internal class AdLoadRequest(
    private val position: Int,
    private val adParams: AdParams,
) : AdConfig {
    override fun getPosition(): Int = position

    override fun getAdParams(): AdParams = adParams
}
