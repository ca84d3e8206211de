/*
 * Declares the SBP subscription contract: one-shot activation and deactivation as Single results,
 * reset and status refresh calls, and streams of subscription status and activation progress.
 */
package ru.welreza.android.domain.sbpsubscription

import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sbp.SBPSubscriptionStatusData

interface SBPSubscriptionManager {

    fun activateSubscription(): Single<String>

    fun deactivateSubscription(): Single<SBPSubscriptionStatusData>

    fun reset()

    fun refreshStatus()

    fun observeSubscriptionState(): Observable<SBPSubscriptionStatus>

    fun observeProgress(): Observable<SBPSubscriptionProgress>
}
