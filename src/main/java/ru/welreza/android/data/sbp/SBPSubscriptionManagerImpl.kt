/*
 * Provides SBP subscription operations. Create and status calls go straight to SBPSubscriptionApi,
 * while refreshStatus and reset drive an activation poller that writes into this class's two
 * subjects. Both are serialized BehaviorSubjects, so emissions from scheduler threads are ordered
 * and new observers get the latest value, starting at NOT_RUNNING and UNKNOWN. The poller's
 * callbacks turn final statuses into ACTIVATED or FAILED progress.
 */
package ru.welreza.android.data.sbp

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.welreza.android.data.provider.api.SBPSubscriptionApi
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionProgress
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sbp.SBPSubscriptionStatusData

class SBPSubscriptionManagerImpl(
    private val sbpSubscriptionApi: SBPSubscriptionApi,
    private val computationScheduler: Scheduler
): SBPSubscriptionManager {

    private val progressSubject: Subject<SBPSubscriptionProgress>
        = BehaviorSubject.createDefault(SBPSubscriptionProgress.NOT_RUNNING).toSerialized()

    private val statusSubject: Subject<SBPSubscriptionStatus>
        = BehaviorSubject.createDefault(SBPSubscriptionStatus.UNKNOWN).toSerialized()

    /**
     * Must stay below both subjects, because property initializers run in declaration order and
     * the subjects would otherwise still be null when passed in.
     */
    private val activationScheduler = SBPSubscriptionActivationStatusUpdateScheduler(
        progressSubject,
        statusSubject,
        sbpSubscriptionApi,
        computationScheduler,
        onSbpSubscriptionActivated = ::notifyActivated,
        onSbpSubscriptionFailed = ::notifyFailed
    )

    override fun activateSubscription(): Single<String> {
        return sbpSubscriptionApi.createSubscription()
    }

    override fun deactivateSubscription(): Single<SBPSubscriptionStatusData> {
        return sbpSubscriptionApi.getSubscriptionStatus()
    }

    /**
     * hide() stops callers from casting back to Subject and pushing values.
     */
    override fun observeProgress(): Observable<SBPSubscriptionProgress> {
        return progressSubject.hide()
    }

    override fun observeSubscriptionState(): Observable<SBPSubscriptionStatus> {
        return statusSubject.hide()
    }

    /**
     * Starts polling. If a poll loop is already running, the call has no effect.
     */
    override fun refreshStatus() {
        activationScheduler.start()
    }

    /**
     * Stops polling and sets progress back to NOT_RUNNING. The last status value stays in the
     * status subject.
     */
    override fun reset() {
        activationScheduler.reset()
    }

    private fun notifyActivated() {
        progressSubject.onNext(SBPSubscriptionProgress.ACTIVATED)
    }

    private fun notifyFailed() {
        progressSubject.onNext(SBPSubscriptionProgress.FAILED)
    }

}
