package ru.welreza.android.domain.provider.api.e22

import io.reactivex.Completable
import io.reactivex.Single

interface E22Api {
    /**
     * Both methods may return null instead of a reactive source.
     */
    fun getE22Info(id: String): Single<*>?

    fun clearE22Cache(): Completable?
}
