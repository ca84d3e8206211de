/*
 * Reads and writes the adFavicon view id through R.id.adFavicon.
 */
package ru.elsator

import androidx.annotation.IdRes

internal object AdFaviconProperty {
    @get:IdRes
    var adFavicon: Int
        get() = R.id.adFavicon
        set(value) {
            R.id.adFavicon = value
        }
}
