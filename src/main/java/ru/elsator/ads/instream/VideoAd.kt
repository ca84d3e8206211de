package ru.elsator.ads.instream

import androidx.annotation.Keep

/**
 * Duration and skip offset are fractional seconds. A skip offset of 0 means none was set in the
 * ad's settings.
 */
@Keep
interface VideoAd {

    /**
     * Ad width in pixels
     */
    @Keep
    fun getWidth(): Int

    /**
     * Ad height in pixels
     */
    @Keep
    fun getHeight(): Int

    /**
     * Ad duration in seconds
     */
    @Keep
    fun getDuration(): Float

    /**
     * Ad Title returns from server or null
     */
    @Keep
    fun getTitle(): String?

    /**
     * Ad Description returns from server or null
     */
    @Keep
    fun getDescription(): String?

    /**
     * Ad Domain returns from server or null
     */
    @Keep
    fun getDomain(): String?

    /**
     * Returns skip offset specified in ad's settings or 0
     */
    @Keep
    fun getSkipOffset(): Float
}
