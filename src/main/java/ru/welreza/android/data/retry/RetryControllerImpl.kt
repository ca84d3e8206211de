/*
 * Reports how many milliseconds remain before a retry is allowed after the last reset, pushed on a
 * timer through a serialized BehaviorSubject. The shared stream starts the timer on its first
 * subscription and stops it when the last subscriber leaves, while markReset moves the reference
 * time.
 */
package ru.welreza.android.data.retry

import android.os.SystemClock
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import ru.welreza.android.domain.retry.RetryController
import ru.welreza.android.domain.usecase.base.EmptyDisposable

private val DEFAULT_CONFIG = RetryController.Config(60_000, 1_000)

internal class RetryControllerImpl : RetryController {

    private val stateSubject = BehaviorSubject.create<RetryController.PermissionState>()
        .toSerialized() as Subject<RetryController.PermissionState>

    private val observable: Observable<RetryController.PermissionState>

    private var timerDisposable: Disposable = EmptyDisposable()

    @Volatile
    private var lastResetTime: Long? = null

    private var config = DEFAULT_CONFIG

    init {
        // share keeps one upstream subscription, so startTimer and stopTimer run only for the
        // first and last subscriber; retry resubscribes after an upstream error.
        this.observable = stateSubject
            .doOnSubscribe { startTimer() }
            .doOnDispose { stopTimer() }
            .retry()
            .share()
    }

    private fun currentPermissionState(): RetryController.PermissionState {
        // With no reset yet, elapsed time is taken as retryDelay, so 0 remains. Example: delay
        // 60000, reset at 10000, now 25000 gives 45000 left; past the delay the value goes
        // negative.
        val timeSinceLastReset = lastResetTime?.let { SystemClock.elapsedRealtime() - it } ?: config.retryDelay
        val availableRemainingTime = config.retryDelay - timeSinceLastReset
        return RetryController.PermissionState(availableRemainingTime)
    }

    @Synchronized
    private fun startTimer() {
        stopTimer()
        timerDisposable = Observable.interval(config.tickInterval, TimeUnit.MILLISECONDS)
            .subscribe { emitPermissionState() }
    }

    private fun emitPermissionState() {
        stateSubject.onNext(currentPermissionState())
    }

    private fun stopTimer() {
        timerDisposable.dispose()
    }

    override fun observePermissionState(): Observable<RetryController.PermissionState> {
        // При подписке отправляем текущее состояние
        stateSubject.onNext(currentPermissionState())
        // The subject replays its latest value, so the state pushed above reaches the new
        // subscriber before the first tick.
        return observable
    }

    @Synchronized
    override fun setConfig(config: RetryController.Config) {
        this.config = config
        // Restarts the timer only when one is running, so that the new tick interval takes effect.
        if (!timerDisposable.isDisposed) {
            startTimer()
        }
    }

    @Synchronized
    override fun markReset(resetTime: Long?): Long {
        // A given resetTime must be on the elapsedRealtime clock, because currentPermissionState
        // subtracts it from that clock.
        lastResetTime = resetTime ?: SystemClock.elapsedRealtime()
        return lastResetTime!!
    }
}
