package ru.elsator

import android.content.Context

import ru.elsator.domain.common.AdParams

/**
 * Ad config carrying a Context together with position and params.
 */
internal class AdConfigWithContext(
    override val position: Int,
    override val adParams: AdParams,
    val context: Context,
): AdConfig
