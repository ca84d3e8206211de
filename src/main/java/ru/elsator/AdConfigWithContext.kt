/*
 * Implements AdConfig by returning a fixed position and AdParams, and also exposes the Context it
 * was given.
 */
package ru.elsator

import android.content.Context

import ru.elsator.domain.common.AdParams

internal class AdConfigWithContext(
    private val position: Int,
    private val adParams: AdParams,
    val context: Context,
)
: AdConfig {
    override fun getPosition(): Int = position

    override fun getAdParams(): AdParams = adParams
}
