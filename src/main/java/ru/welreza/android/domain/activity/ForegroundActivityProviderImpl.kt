/*
 * Tracks the started activity through activity lifecycle callbacks and republishes it to
 * observers. Only the start and stop callbacks act. Start pushes a weak reference to the activity.
 * Stop resets the value to the shared empty reference, but only if the stopping activity is the
 * current one.
 */
package ru.welreza.android.domain.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import javax.inject.Singleton
import ru.welreza.android.logger.Logger

/**
 * ВАЖНО! Этот провайдер будет полезен, пока в приложении используется только одна Activity
 * иначе работа провайдера не гарантируется
 */
@Singleton
class ForegroundActivityProviderImpl : ForegroundActivityProvider,
    Application.ActivityLifecycleCallbacks {

    override fun observeForegroundActivity(): Observable<WeakReference<Activity?>> {
        // hide() stops callers from pushing values into the subject. New subscribers get the
        // latest reference at once, which starts out empty.
        return activitySubject.hide()
    }

    private val activitySubject =
        BehaviorSubject.createDefault(
            emptyRef
        )

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.error { "onActivityStarted: $activity" }
        activitySubject.onNext(WeakReference(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.error { "onActivityStopped: $activity" }
        // A stop for an activity already replaced by a newer start leaves the newer one in place.
        if (activitySubject.value?.get() == activity) {
            activitySubject.onNext(emptyRef)
        }
    }

    companion object {
        private val emptyRef = WeakReference<Activity?>(null)
    }

}
