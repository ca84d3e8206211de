/*
 * Declares one call that sets a flag and completes without emitting a value.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Completable

interface PepApi {

    fun enablePep(isEnabled: Boolean): Completable
}
