/*
 * Polls the subscription status endpoint during activation. A one-second tick on
 * computationScheduler is filtered so a request goes out only when none is in flight and the
 * backoff time has passed. Each result goes to the status subject; a final status also fires a
 * callback and stops polling. The wait between polls starts at DELAY and grows by RETRY_BACKOFF
 * after every request, whether it succeeds or fails.
 */
package ru.welreza.android.data.sbp

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import ru.welreza.android.data.provider.api.SBPSubscriptionApi
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionProgress
import ru.welreza.android.logger.Logger
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sbp.SBPSubscriptionStatusData

class SBPSubscriptionActivationStatusUpdateScheduler(
    private val sbpSubscriptionProgressSubject: Subject<SBPSubscriptionProgress>,
    private val sbpSubscriptionStatusSubject: Subject<SBPSubscriptionStatus>,
    private val sbpSubscriptionApi: SBPSubscriptionApi,
    private val computationScheduler: Scheduler,
    private val onSbpSubscriptionActivated: () -> Unit,
    private val onSbpSubscriptionFailed: () -> Unit
) {

    @Volatile
    private var requestInFlight = false

    @Volatile
    private var subscription: Disposable? = null

    @Volatile
    private var nextAttemptTime: Long = System.currentTimeMillis()

    @Volatile
    private var retryDelayMillis: Int = DELAY

    /**
     * nextAttemptTime is set into the past so the first tick after start polls at once. start
     * calls this before subscribing, which also resets the backoff.
     */
    fun reset() {
        nextAttemptTime = System.currentTimeMillis() - 1
        retryDelayMillis = DELAY
        sbpSubscriptionProgressSubject.onNext(SBPSubscriptionProgress.NOT_RUNNING)
        subscription?.dispose()
    }

    fun start() {
        // Does nothing while a live subscription exists, so repeated calls never stack a second
        // poll loop.
        subscription?.let { if (!it.isDisposed) return }
        reset()
        sbpSubscriptionProgressSubject.onNext(SBPSubscriptionProgress.ACTIVATING)
        // Ticks arriving while downstream is busy are dropped. On an error, retry() resubscribes
        // the whole chain with a fresh interval. The isPollDue filter plus the in-flight flag keep
        // at most one request running.
        subscription = Flowable.interval(1000, TimeUnit.MILLISECONDS, computationScheduler).onBackpressureDrop()
            .filter { isPollDue() }
            .doOnEach { requestInFlight = true }
            .flatMapSingle { fetchStatusSingle() }
            .retry()
            .subscribe { handleStatus(it) }
    }

    private fun fetchStatusSingle(): Single<SBPSubscriptionStatusData> {
        return sbpSubscriptionApi.getSubscriptionStatus().doOnError {
            Logger.error { "scheduleSubscriptionStatusUpdate error: $it" }
        }.doFinally {
            requestInFlight = false
            // doFinally runs after success or error. The delay grows 5000, 6000, 7200, 8640 ms,
            // truncated to Int each time. The next poll waits at least that long from now.
            retryDelayMillis = (retryDelayMillis * RETRY_BACKOFF).toInt()
            nextAttemptTime = System.currentTimeMillis() + retryDelayMillis
        }
    }

    private fun isPollDue(): Boolean {
        return !requestInFlight && nextAttemptTime < System.currentTimeMillis()
    }

    private fun handleStatus(data: SBPSubscriptionStatusData) {
        sbpSubscriptionStatusSubject.onNext(data.status)
        Logger.debug { "SBP subscription activation status: ${data.status}" }
        // CREATED keeps polling. NONE, ACTIVE, FAILED, CANCELED and UNKNOWN each fire a callback
        // and dispose the loop.
        when (data.status) {
            SBPSubscriptionStatus.NONE -> {
                onSbpSubscriptionFailed.invoke()
                subscription?.dispose()
            }
            SBPSubscriptionStatus.CREATED -> Unit
            SBPSubscriptionStatus.ACTIVE -> {
                onSbpSubscriptionActivated.invoke()
                subscription?.dispose()
            }
            SBPSubscriptionStatus.FAILED,
            SBPSubscriptionStatus.CANCELED,
            SBPSubscriptionStatus.UNKNOWN -> {
                onSbpSubscriptionFailed.invoke()
                subscription?.dispose()
            }
        }
    }

    companion object {
        private const val DELAY: Int = 5000
        private const val RETRY_BACKOFF: Double = 1.2
    }
}
