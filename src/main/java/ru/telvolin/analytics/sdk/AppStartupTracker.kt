/*
 * Tracks app startup timing and foreground state, keeping the result in an immutable
 * AppStartMetric that each update replaces with a copy. Construction reads the recorded start
 * uptime, or falls back to the SDK clock, and registers lifecycle callbacks that receive this
 * tracker. scheduleFrameCallback and updateMemoryImportance later add the first-frame delay and
 * start type, but only while currentState is non-null, so clearSession ends all further updates.
 * getCurrentSession hands out the metric only when settings enable it.
 */
package ru.telvolin.analytics.sdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.RestrictTo
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AppStartupTracker(
    val appContext: Context,
    upTimeSource: UptimeClock,
    val configProvider: SessionController
) : ForegroundState, SessionProvider {

    val upTimeSource: TimestampProvider = upTimeSource
    /**
     * Replays the last foreground value to new collectors; with no extra buffer the single slot
     * fills when a collector lags, and DROP_LATEST then discards the new value so tryEmit never
     * suspends.
     */
    val foregroundEvents = MutableSharedFlow<Boolean>(
        replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    private var isStartUptimeFallback = false
    private val foregroundFlow = foregroundEvents.asSharedFlow()
    private val lock = Any()
    private val isForeground = AtomicBoolean(false)
    var startUptimeMs: Long? = null
    private val defaultState = AppStartMetric()
    var currentState: AppStartMetric? = AppStartMetric()
    val isStarted = AtomicBoolean(false)
    val isPaused = AtomicBoolean(false)
    val isFirstFrame = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())
    val activeTags = CopyOnWriteArraySet<String>()

    init {
        val callbacks = ActivityLifecycleTracker(this)
        loadStartUptime(appContext)
        appContext.applicationContext?.also {
            // Callbacks are registered only when the application context is an Application;
            // otherwise no lifecycle events reach this tracker.
            if (it is Application) {
                it.registerActivityLifecycleCallbacks(callbacks)
            }
        }
    }

    override fun clearSession() {
        currentState = null
    }

    fun setForegroundFlag(value: Boolean) {
        // Acts as a plain set: if the flag already equals value, the compare fails and nothing
        // changes.
        isForeground.compareAndSet(!value, value)
    }

    override fun isForeground(): Boolean {
        return isForeground.get()
    }

    override fun observeState(): SharedFlow<Boolean> {
        return foregroundFlow
    }

    fun loadStartUptime(context: Context) {
        val timeMap = PerformanceDumps.readStartUptime(context.applicationContext)
        val sdkStartUptimeCache = upTimeSource.getTimestamp()
        synchronized(lock) {
            startUptimeMs = timeMap["ma_start_uptime_ts"]
            // With no start timestamp in the dump, the SDK clock reading taken above stands in and
            // the metric is flagged as a fallback, so sdkDiff then compares that reading with
            // itself.
            if (startUptimeMs == null) {
                isStartUptimeFallback = true
                startUptimeMs = sdkStartUptimeCache
            }
        }
        val startUptime = startUptimeMs
        val cpDiff = TimeDiffUtils.diffAbs(
            timeMap["ma_cp_start_uptime_ts"], startUptime
        )
        val sdkDiff = TimeDiffUtils.diffAbs(
            sdkStartUptimeCache,
            startUptime
        )
        Logger.v(
            "MTSA_PERFORMANCE",
            "StartUptimeMs:${startUptimeMs}, CpStartUptimeMs:$cpDiff, SDKStartUptimeMs:$sdkDiff"
        )
        currentState = currentState?.copy(
            startUptimeMs = startUptime,
            cpStartUptimeMs = cpDiff,
            sdkStartUptimeMs = sdkDiff,
            isFallbackStartTimeUsed = isStartUptimeFallback
        )
    }

    fun scheduleFrameCallback() {
        val choreographer = Choreographer.getInstance()
        // Choreographer.getInstance needs a Looper on the calling thread, and the posted callback
        // runs once, at the next frame.
        choreographer.postFrameCallback(::updateSdkUptime)
    }

    private fun updateSdkUptime(frameTimeNanos: Long) {
        // Ignores the frame time and measures from startUptimeMs to the clock's reading when the
        // callback fires.
        val sdkCollectUptimeForFirstFrame =
            TimeDiffUtils.diffAbs(
                upTimeSource.getTimestamp(), startUptimeMs
            )
        currentState = currentState?.copy(firstFrameUptimeMs = sdkCollectUptimeForFirstFrame)
    }

    fun dispatchForegroundState(foreground: Boolean) {
        // Emitted synchronously in call order; tryEmit never suspends, so it returns at once.
        foregroundEvents.tryEmit(foreground)
    }

    fun postMemoryUpdate(context: Context) {
        // Posting to the main looper defers the importance check until the current main-thread
        // work has finished.
        val handler = android.os.Handler(context.applicationContext.mainLooper)
        handler.post { updateMemoryImportance() }
    }

    fun updateMemoryImportance() {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)

        // 1: foreground process and resumed, 2: started but paused, 3: otherwise
        val code = if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            && isStarted.get() && !isPaused.get()) {
            1
        } else if (isStarted.get() && isPaused.get()) {
            2
        } else {
            3
        }

        currentState = currentState?.copy(appStartType = code.toString())
    }


    override fun getCurrentSession(): AppStartMetric? {
        return if (configProvider.getSettings().appStartMetricEnabled) {
            currentState
        } else {
            defaultState
        }
    }
}
