@file:JvmName("SynchronizationUnitKt")

package ru.welreza.android.domain.provider

import io.reactivex.Single

/**
 * Wraps [SynchronizationUnit.get] into a [Single] that calls it on subscription.
 */
fun <T> SynchronizationUnit<T>.toSingle(): Single<T> {
    // Each subscription calls get again; an exception from get becomes the Single's error.
    return Single.fromCallable {
        this.get()
    }
}
