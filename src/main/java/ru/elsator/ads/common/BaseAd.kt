/*
 * Base for ad types, holding an identifier string that only the SDK module can change.
 */
package ru.elsator.ads.common

import androidx.annotation.Keep

@Keep
open class BaseAd internal constructor(id: String) {

    @Keep
    internal var id: String = id
}
