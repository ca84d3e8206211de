package ru.welreza.android.data.provider.api.euv

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Singleton
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi

@Singleton
class ClearEUVCacheApiImpl(private val fileHelper: FileHelper) : ClearEUVCacheApi {
    override fun clearEuvCache(): Observable<Boolean> {
        // Runs on each subscription: emits a single true, then completes. A failure while clearing
        // temp files goes to onError instead of escaping.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            try {
                fileHelper.clearTempFiles()
                emitter.onNext(true)
                emitter.onComplete()
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        }
    }
}
