/*
 * Declares one read of data by id with an unspecified type, and a clear.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Single

interface EuvRepository {
    fun getEuvData(euvId: String): Single<*>
    fun clear()
}
