/*
 * Passes the PEP enable flag straight to PepRequestApi and returns its Completable unchanged,
 * without adding a scheduler or any mapping.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import javax.inject.Singleton
import ru.welreza.android.data.retrofit.api.PepRequestApi
import ru.welreza.android.domain.provider.api.PepApi

@Singleton
class PepApiImpl(
    private val api: PepRequestApi
) : PepApi {
    override fun enablePep(isEnabled: Boolean): Completable = api.completePep(isEnabled)
}
