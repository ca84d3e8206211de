/*
 * Singleton model that passes a boolean state to the API's enablePep call and returns that
 * Completable unchanged.
 */
package ru.welreza.android.domain.model

import io.reactivex.Completable
import javax.inject.Singleton
import ru.welreza.android.domain.provider.api.PepApi

@Singleton
class PepModel(
        private val api: PepApi
) {
    fun setPepState(state: Boolean): Completable = api.enablePep(state)
}
