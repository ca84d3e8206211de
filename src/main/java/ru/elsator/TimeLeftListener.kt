/*
 * Passes the remaining time divided by 1000 to the listener, so 2500 gives 2.5.
 */
package ru.elsator

internal class TimeLeftListener(private val state: AdBreakState) : (Long) -> Unit {
    override fun invoke(time: Long) {
        state.currentVideo?.let {
            state.listener?.onVideoAdTimeLeftChange(it, time / 1000f)
        }
    }
}
