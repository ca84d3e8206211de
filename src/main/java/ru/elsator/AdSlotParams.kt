/*
 * Presents a slot index and its AdParams as an AdConfig, and keeps the Context alongside for
 * callers.
 */
package ru.elsator

import android.content.Context
import ru.elsator.domain.common.AdParams

internal class AdSlotParams(
    private val index: Int,
    private val params: AdParams,
    val context: Context
) : AdConfig {
    override fun getPosition(): Int = index
    override fun getAdParams(): AdParams = params
}
