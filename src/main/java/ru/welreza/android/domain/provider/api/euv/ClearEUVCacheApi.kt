package ru.welreza.android.domain.provider.api.euv

import io.reactivex.Observable

interface ClearEUVCacheApi {

    /**
     * Signals completion through an Observable of Unit, not a Completable.
     */
    fun clearEuvCache(): Observable<Unit>
}
