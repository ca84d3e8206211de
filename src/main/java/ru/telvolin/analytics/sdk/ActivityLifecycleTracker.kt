/*
 * Tracks which activities are resumed to switch the owner's foreground state, and arms app-start
 * measurement when an activity is created. Resume and pause add and remove the activity's class
 * name in owner.activeTags. The first resumed activity and the last paused one call
 * setForegroundFlag and dispatchForegroundState. When the app-start metric is enabled,
 * pre-creation outside the foreground posts a memory update and schedules a frame callback.
 * Creation records whether the first activity was restored from saved state and, until the owner
 * reports a first frame, hooks the first draw through the window's decor view.
 */
package ru.telvolin.analytics.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ru.telvolin.analytics.sdk.logger.Logger

internal class ActivityLifecycleTracker(
    private val owner: AppStartupTracker
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        val componentName = activity.componentName.className
        // Entries are keyed by class name, so the same name must reach both add and remove for the
        // background transition to happen.
        owner.activeTags.remove(componentName)

        Logger.v("MTSA_LIFECYCLE", "Activities:${owner.activeTags}")
        // An empty set means the last visible activity has paused, so the app is reported as no
        // longer in the foreground.
        if (owner.activeTags.isEmpty()) {
            Logger.v("MTSA_LIFECYCLE", "Visible -> NotVisible")
            owner.setForegroundFlag(false)
            owner.dispatchForegroundState(false)
            val appContext = owner.appContext.applicationContext
            // The log carries only the result of hasPerformanceReports for the application
            // context.
            Logger.v(
                "MTSA_PERFORMANCE",
                "Start App timestamps cleared:${PerformanceDumps.hasPerformanceReports(appContext)}"
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val componentName = activity.componentName.className
        owner.activeTags.add(componentName)


        Logger.v("MTSA_LIFECYCLE", "Activities:${owner.activeTags}")
        // A size of exactly 1 after adding means the app has just become visible. For example,
        // when A resumes the size is 1 and foreground is signalled; when B then resumes the size
        // is 2 and nothing is sent.
        if (owner.activeTags.size == 1) {
            Logger.v("MTSA_LIFECYCLE", "NotVisible -> Visible")
            owner.setForegroundFlag(true)
            owner.dispatchForegroundState(true)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Memory and frame measurement are armed only while the app is not yet in the foreground.
        if (!owner.isForeground()) {
            updateMemory(owner.appContext, owner, owner.configProvider)
        }
    }

    private fun updateMemory(
        context: Context,
        self: AppStartupTracker,
        configProvider: SessionController,
    ) {
        if (configProvider.settings.appStartMetricEnabled) {
            self.postMemoryUpdate(context)
            self.scheduleFrameCallback()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // compareAndSet lets only the first created activity store in isPaused whether it was
        // recreated from a non-null saved state.
        if (owner.isStarted.compareAndSet(false, true)) {
            if (owner.configProvider.settings.appStartMetricEnabled) {
                owner.isPaused.getAndSet(savedInstanceState != null)
            }
        }
        if (owner.configProvider.settings.appStartMetricEnabled) {
            // Each new activity is hooked again until the owner records a first frame.
            if (!owner.isFirstFrame.get()) {
                measureFirstDrawStarts(activity)
            }
        }
    }

    private fun measureFirstDrawStarts(activity: Activity) {
        val window = activity.window
        val firstDrawCallback = DecorViewInstaller(window, owner)
        if (window.peekDecorView() == null) {
            // No decor view yet: wait until the window content is set
            val block = DecorViewReadyCallback(firstDrawCallback)
            val currentCallback = window.callback
            // An existing WindowDelegateCallback is reused so that later activities do not wrap
            // the window callback a second time.
            val delegateCallback = if (currentCallback is WindowDelegateCallback) {
                currentCallback
            } else {
                WindowDelegateCallback(currentCallback).also { window.callback = it }
            }
            delegateCallback.contentChangedCallbacks.add(block)
        } else {
            // The decor view already exists, so the draw hook is installed at once.
            firstDrawCallback.invoke()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
