/*
 * Wraps one impression data string, readable but not settable by callers.
 */
package ru.elsator.ads.common

import androidx.annotation.Keep

@Keep
class ImpressionData internal constructor(data: String) {

    @Keep
    val data: String = data
}
