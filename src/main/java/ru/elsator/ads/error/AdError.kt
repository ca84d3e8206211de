/*
 * Closed set of ad failure kinds, each carrying an optional message; only ResponseError adds a
 * numeric code, and internal constructors keep creation inside the SDK.
 */
package ru.elsator.ads.error

import androidx.annotation.Keep

@Keep
sealed class AdError(
    open val message: String?
) {

    @Keep
    class NetworkError internal constructor(
        @Keep override val message: String?
    ) : AdError(message)

    /**
     * InstreamAdLoader reports an unexpected ad type with code 0.
     */
    @Keep
    class ResponseError internal constructor(
        @Keep val code: Int,
        @Keep override val message: String?
    ) : AdError(message)

    @Keep
    class InternalError internal constructor(
        @Keep override val message: String?
    ) : AdError(message)

    @Keep
    class UnknownError internal constructor(
        @Keep override val message: String?
    ) : AdError(message)

    @Keep
    class NoAds internal constructor(
        @Keep override val message: String?
    ) : AdError(message)
}
