/*
 * Holds one Retrofit proxy for RecipientService, built on first use of the object, and passes
 * getEntity through to it unchanged.
 */
package ru.welreza.android.rptransfer.data.repositories

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.data.retrofitOpt

internal object RecipientRepository {
    private val service = with(TransfersContract.retrofitBuilder) {
        createService(RecipientService::class.java, retrofitOpt)
    }

    suspend fun getEntity(body: GetEntityBody) = service.getEntity(body)
}
