/*
 * Creates, deletes and reads a key through reactive calls.
 */
package ru.welreza.android.domain.safety

import io.reactivex.Completable
import io.reactivex.Single

interface KeyManager {
    fun createKey(): Completable
    fun deleteKey(): Completable
    fun getKey(): Single<Any?>
}
