/*
 * Records first-frame timing for an AppStartupTracker once. The first invocation stores the time
 * since startup as firstDrawStartUptimeMs. It then posts applyUpdate to the front of the main
 * handler's queue, which stores firstDrawEndUptimeMs.
 */
package ru.telvolin.analytics.sdk

/** Первый draw кадр — только первый раз */
internal class FrameUpdateAction(private val owner: AppStartupTracker) : () -> Unit {
    override fun invoke() = execute()
    private fun execute() {
        // compareAndSet lets only the first caller through; every later call does nothing.
        if (owner.isFirstFrame.compareAndSet(false, true)) {
            val diff = TimeDiffUtils.diffAbs(owner.upTimeSource.getTimestamp(), owner.startUptimeMs)
            owner.currentState = owner.currentState?.copy(
                firstDrawStartUptimeMs = diff
            )
            owner.mainHandler.postAtFrontOfQueue { applyUpdate(owner) }
        }
    }

    companion object {
        @JvmStatic
        fun applyUpdate(owner: AppStartupTracker) {
            val diff = TimeDiffUtils.diffAbs(owner.upTimeSource.getTimestamp(), owner.startUptimeMs)
            owner.currentState = owner.currentState?.copy(
                firstDrawEndUptimeMs = diff
            )
        }
    }
}
