/*
 * Wraps the EUV cache-clearing API call so it runs on a background pool and its result is observed
 * on the Android main thread.
 */
package ru.welreza.android.domain.usecase.ti.euv

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi

/**
 * Данный класс отвечает за сброс кэша ЕУВ
 */
class ClearEUVCache(private val api: ClearEUVCacheApi) {

    fun clear(): Observable<*> {
        // Each call builds a fresh cached thread pool for the subscription.
        return api.clearEuvCache()
            .subscribeOn(Schedulers.from(Executors.newCachedThreadPool()))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
