/*
 * Exception carrying an optional message, constructible only inside the SDK module.
 */
package ru.elsator.ads.error

import androidx.annotation.Keep

@Keep
class AdException internal constructor(message:String?) : Exception(message)
