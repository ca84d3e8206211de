/*
 * Carries a request's position id, ad parameters, target size and context, and exposes the first
 * two through AdConfig.
 */
package ru.elsator

import android.content.Context
import ru.elsator.domain.common.AdParams

class AdRequestParams(private val id: Int, private val adParams: AdParams, val width: Int, val height: Int, val context: Context) : AdConfig {
    override fun getPosition(): Int = id
    override fun getAdParams(): AdParams = adParams
}
