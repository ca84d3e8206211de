package ru.elsator

import ru.elsator.domain.common.AdParams

/**
 * Ad config holding only position and params, without a Context.
 */
internal class AdConfigBasic(
    override val position: Int,
    override val adParams: AdParams,
) : AdConfig
