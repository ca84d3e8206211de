package ru.welreza.android.domain.sbpsubscription

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Activation and deactivation return Single; state and progress are observed as streams.
 */
interface SBPSubscriptionManager {

    fun activateSubscription(): Single<*>

    fun deactivateSubscription(): Single<*>

    fun reset()

    fun refreshStatus()

    fun observeSubscriptionState(): Observable<*>

    fun observeProgress(): Observable<*>
}
