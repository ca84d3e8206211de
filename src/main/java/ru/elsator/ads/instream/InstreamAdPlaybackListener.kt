/*
 * Receives playback events for an instream ad: start, completion and failure for the whole
 * session, plus per-video events that pass the affected VideoAd, including remaining time in
 * seconds and error messages.
 */
package ru.elsator.ads.instream

import androidx.annotation.Keep
import androidx.annotation.MainThread

import ru.elsator.ads.error.AdException

@Keep
@MainThread
interface InstreamAdPlaybackListener {
    fun onStarted()
    fun onComplete()
    fun onFailed(exception: AdException)

    fun onVideoAdStarted(videoAd: VideoAd)
    fun onVideoAdPaused(videoAd: VideoAd)
    fun onVideoAdResumed(videoAd: VideoAd)
    fun onVideoAdCompleted(videoAd: VideoAd)
    fun onVideoAdError(videoAd: VideoAd, errorMessage: String)
    fun onVideoAdTimeLeftChange(videoAd: VideoAd, timeLeftSecs: Float)
    fun onVideoAdClicked(videoAd: VideoAd)
    fun onVideoAdImpression(videoAd: VideoAd)

}
