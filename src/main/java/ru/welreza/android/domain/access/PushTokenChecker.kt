/*
 * Contract for a push token check reported as a Completable.
 */
package ru.welreza.android.domain.access

import io.reactivex.Completable

interface PushTokenChecker {

    fun checkPushToken(): Completable
}
