/*
 * Each timer tick posts a PlaybackProgressTask with the shared counter to the handler's thread
 * instead of running it on the timer thread.
 */
package ru.elsator

import android.os.Handler
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class TickTask(
    private val handler: Handler,
    private val ticker: VideoPlayerController,
    private val counter: Ref.IntRef
) : TimerTask() {
    override fun run() {
        handler.post(PlaybackProgressTask(ticker, counter))
    }
}
