package ru.welreza.android.domain.provider.api.e22

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.android.domain.model.e22.E22Info

interface E22Api {
    /**
     * clearE22Cache may return null instead of a reactive source.
     */
    fun getE22Info(id: String): Single<E22Info>

    fun clearE22Cache(): Completable?
}
