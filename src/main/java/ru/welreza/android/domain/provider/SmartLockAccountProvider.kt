/*
 * Declares a sign-in whose result is only completion or failure.
 */
package ru.welreza.android.domain.provider

import io.reactivex.Completable

interface SmartLockAccountProvider {

    fun signIn(): Completable

    class Result
}
