/*
 * Contract for a server access check as a Completable, with an abstract base exception.
 */
package ru.welreza.android.domain.access

import io.reactivex.Completable

interface ServerAccessService {


    fun checkServerAccess(): Completable

    abstract class ServerAccessError: Exception()
}
