package ru.elsator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CountdownTimer(
    private val totalMs: Long,
    private val onTick: CountdownTickHandler,
    private val stepMs: Long
) : PeriodicTask() {

    /**
     * Rounded up. For example, 2500 ms with 1000 ms steps gives 3 ticks.
     */
    var ticksRemaining = Math.ceil((totalMs.toDouble() / stepMs.toDouble())).toInt()

    override fun execute() {
        // Example: totalMs 2500, periodMillis 1000 and stepMs 1000 pass 500 to the tick.
        var elapsed = (this.totalMs - this.periodMillis) % this.stepMs
        this.job = this.scope?.launch {
            // The first tick comes after the part of a step left over, then one a step; 0 is the
            // last.
            delay(elapsed)
            while (ticksRemaining > 0) {
                ticksRemaining--
                onTick(ticksRemaining)
                if (ticksRemaining > 0) delay(stepMs)
            }
        }
    }

    /** Stops the ticks; start() goes on from the ticks left. */
    fun pause() {
        job?.cancel()
        job = null
    }
}
