/*
 * Implements AdConfig by returning the position and AdParams it was built with, unchanged.
 */
package ru.elsator

import ru.elsator.domain.common.AdParams

internal class AdConfigBasic(
    private val position: Int,
    private val adParams: AdParams,
) 
: AdConfig {
    override fun getPosition(): Int = position

    override fun getAdParams(): AdParams = adParams
}
