/*
 * Location stream contract, plus the exception types it can fail with.
 */
package ru.welreza.android.repository

import io.reactivex.Observable

interface GeolocationRepository {
    open class ApiProviderException(e: Throwable? = null) : IllegalStateException(e)

    /**
     * A singleton object, so callers match it by identity.
     */
    object NoPermissionException : IllegalStateException()

    fun observeLocation(withSlowChanges: Boolean): Observable<*>
}
