package ru.elsator

import android.content.Context
import ru.elsator.domain.common.AdParams

class AdRequestParams(id: Int, adParams: AdParams, val width: Int, val height: Int, val context: Context) : AdSlot {
    /**
     * The id argument is exposed as the slot position.
     */
    override val position = id
    override val adParams = adParams
}
