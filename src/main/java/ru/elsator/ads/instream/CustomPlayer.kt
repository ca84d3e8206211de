package ru.elsator.ads.instream

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * Calls must be made on the main thread. Colors are packed ARGB ints, and loader and background
 * are drawable resource ids.
 */
@Keep
@MainThread
interface CustomPlayer {
    /**
     * Set custom loader resource
     * @param loaderRes - loader
     * @param backgroundRes - background
     */
    fun setLoaderRes(@DrawableRes loaderRes: Int, @DrawableRes backgroundRes: Int)

    /**
     * Show or hide loader
     * @param isShown visibility
     */
    fun showProgressBar(isShown: Boolean)

    /**
     * Set custom color of progress bar
     */
    fun setProgressBarColor(@ColorInt color: Int)

    /**
     * Set custom background color of player
     */
    fun setBackground(@ColorInt color: Int)
}
